/*
 * Wires the app's object graph with Dagger and Hilt and hands the finished objects to activities,
 * fragments, receivers, the widget, the worker and ViewModels. Builder collects the application
 * context module and creates AppComponentImpl, the root. The root keeps one caching provider per
 * app-wide binding, and each provider builds its object through an id switch on first request.
 * Child components form a chain: activity-retained, activity, fragment, plus a ViewModel component
 * per builder, and each reads the root's providers rather than keeping copies. No provider may be
 * asked for an object before the root's initialize has assigned every field, because the factories
 * read those fields only when get() runs.
 */
package app.di;

import static dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication;
import static dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext;
import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.WorkManager;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;

import com.talsarex.stockmarket.ticker.StocksApp;
import com.talsarex.stockmarket.ticker.UpdateReceiver;
import com.talsarex.stockmarket.ticker.debug.DbViewerActivity;
import com.talsarex.stockmarket.ticker.debug.DbViewerViewModel;
import com.talsarex.stockmarket.ticker.debug.DbViewerViewModelKeyProvider;
import com.talsarex.stockmarket.ticker.home.HomeFragment;
import com.talsarex.stockmarket.ticker.home.HomeFragment_MembersInjector;
import com.talsarex.stockmarket.ticker.home.HomeViewModel;
import com.talsarex.stockmarket.ticker.home.HomeViewModelKeyProvider;
import com.talsarex.stockmarket.ticker.home.MainActivity;
import com.talsarex.stockmarket.ticker.home.MainActivity_MembersInjector;
import com.talsarex.stockmarket.ticker.home.MainNavigator;
import com.talsarex.stockmarket.ticker.home.SplashActivity;
import com.talsarex.stockmarket.ticker.model.AlarmScheduler;
import com.talsarex.stockmarket.ticker.model.HistoryProvider;
import com.talsarex.stockmarket.ticker.model.RefreshWorker;
import com.talsarex.stockmarket.ticker.model.RefreshWorker_MembersInjector;
import com.talsarex.stockmarket.ticker.model.StocksProvider;
import com.talsarex.stockmarket.ticker.news.GraphActivity;
import com.talsarex.stockmarket.ticker.news.GraphViewModel;
import com.talsarex.stockmarket.ticker.news.GraphViewModelKeyProvider;
import com.talsarex.stockmarket.ticker.news.NewsFeedFragment;
import com.talsarex.stockmarket.ticker.news.NewsFeedViewModel;
import com.talsarex.stockmarket.ticker.news.NewsFeedViewModelKeyProvider;
import com.talsarex.stockmarket.ticker.news.QuoteDetailActivity;
import com.talsarex.stockmarket.ticker.news.QuoteDetailViewModel;
import com.talsarex.stockmarket.ticker.news.QuoteDetailViewModelKeyProvider;
import com.talsarex.stockmarket.ticker.notifications.DailySummaryNotificationReceiver;
import com.talsarex.stockmarket.ticker.portfolio.AddAlertsActivity;
import com.talsarex.stockmarket.ticker.portfolio.AddNotesActivity;
import com.talsarex.stockmarket.ticker.portfolio.AddPositionActivity;
import com.talsarex.stockmarket.ticker.portfolio.AddPositionViewModel;
import com.talsarex.stockmarket.ticker.portfolio.AddPositionViewModelKey;
import com.talsarex.stockmarket.ticker.portfolio.AlertsViewModel;
import com.talsarex.stockmarket.ticker.portfolio.AlertsViewModelKey;
import com.talsarex.stockmarket.ticker.portfolio.NotesViewModel;
import com.talsarex.stockmarket.ticker.portfolio.NotesViewModelKey;
import com.talsarex.stockmarket.ticker.portfolio.PortfolioFragment;
import com.talsarex.stockmarket.ticker.portfolio.PortfolioViewModel;
import com.talsarex.stockmarket.ticker.portfolio.PortfolioViewModelKey;
import com.talsarex.stockmarket.ticker.portfolio.search.SearchActivity;
import com.talsarex.stockmarket.ticker.portfolio.search.SearchFragment;
import com.talsarex.stockmarket.ticker.portfolio.search.SearchViewModel;
import com.talsarex.stockmarket.ticker.portfolio.search.SearchViewModelKey;
import com.talsarex.stockmarket.ticker.repo.QuoteDao;
import com.talsarex.stockmarket.ticker.repo.QuotesDB;
import com.talsarex.stockmarket.ticker.repo.StocksStorage;
import com.talsarex.stockmarket.ticker.settings.PreferenceFragment;
import com.talsarex.stockmarket.ticker.settings.PreferenceFragmentFieldInjector;
import com.talsarex.stockmarket.ticker.settings.SettingsDetailFragment;
import com.talsarex.stockmarket.ticker.settings.SettingsFragment;
import com.talsarex.stockmarket.ticker.settings.SettingsFragmentFieldInjector;
import com.talsarex.stockmarket.ticker.settings.WebViewActivity;
import com.talsarex.stockmarket.ticker.settings.WidgetSettingsActivity;
import com.talsarex.stockmarket.ticker.widget.RefreshReceiver;
import com.talsarex.stockmarket.ticker.widget.StockWidget;
import com.talsarex.stockmarket.ticker.widget.WidgetClickReceiver;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import app.inject.AppModule;
import inject.AppWidgetManagerFactory;
import inject.CoroutineScopeFactory;
import inject.HomeNavigatorFactory;
import inject.PropertiesFactory;
import inject.QuoteDaoFactory;
import inject.QuotesDatabaseFactory;
import inject.SharedPreferencesFactory;
import app.inject.TimeSource;
import inject.TimeSourceFactory;
import inject.WorkManagerFactory;

import app.injection.FragmentInjector;
import app.injection.QuoteAdapter;
import app.injection.QuoteData;
import app.injection.RefreshReceiverInjector;
import app.injection.SettingsInjector;
import app.injection.SettingsRepository;
import app.injection.StockWidgetInjector;
import app.injection.StocksServiceInjector;
import app.injection.WidgetClickReceiverInjector;
import app.injection.WidgetsFragment;

import core.Properties;
import core.PortfolioRepository;

import pa.BindingActivityInjector;
import pa.BindingFragmentInjector;

import summary.CacheStore;
import summary.DailySummaryInjector;

import provider.AnalyticsProviderFactory;
import provider.AssetDetailsService;
import provider.ClientProviderFactory;
import provider.ComponentProviderFactory;
import provider.ConfigProviderFactory;
import provider.CacheProviderFactory;
import provider.CrumbService;
import provider.DispatcherProviderFactory;
import provider.ExecutorProviderFactory;
import provider.GithubApi;
import provider.GithubRepository;
import provider.HandlerProviderFactory;
import provider.HistoricalDataService;
import provider.InMemoryCookieJar;
import provider.LoggerProviderFactory;
import provider.MostActiveService;
import provider.NewsFeedRepository;
import provider.NewsFeedService;
import provider.ReporterProviderFactory;
import provider.RssIndexService;
import provider.SchedulerProviderFactory;
import provider.SessionProviderFactory;
import provider.StocksRemote;
import provider.StorageProviderFactory;
import provider.TrackerProviderFactory;
import provider.TrendingService;
import provider.UpdaterProviderFactory;
import provider.UserAgentInterceptor;
import provider.WebPageService;
import provider.CacheService;
import provider.QuoteService;
import provider.YahooHeaderInterceptor;
import provider.ComponentHolder;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The factory class to wire dependencies for this application.
 */
public final class AppComponent {

    /**
     * Return the builder for the root component.
     */
    public static Builder builder() {
        // Each call returns a new Builder. Each Builder's build() produces an independent graph
        // with its own singleton caches, so two components built this way never share a
        // StocksProvider or OkHttpClient.
        return new Builder();
    }

    /**
     * The builder for the root component.
     */
    public static final class Builder {

        /**
         * Passed as the module argument to the static factory methods behind ids 0, 3, 10, 11, 20,
         * 22, 23, 24 and 35.
         */
        private AppModule appModule;

        /**
         * Passed as the first argument to every *ProviderFactory.provide call: ids 6, 7, 13, 14,
         * 15, 16, 17, 18, 27, 28, 31, 32, 33, 34 and 37.
         */
        private ComponentHolder componentHolder;

        /**
         * Source of both the Context and the Application handed to bindings. Unlike the other two
         * modules it has no fallback and must be set before build().
         */
        private ApplicationContextModule contextModule;

        /**
         * Create an instance of the root component.
         */
        public AppInjector build() {
            // When no module was given, build() creates the app module and the component holder
            // itself. Only the context module must come from the caller.
            if (appModule == null) {
                appModule = new AppModule();
            }
            if (componentHolder == null) {
                componentHolder = new ComponentHolder();
            }
            // The context module has no default. build() throws IllegalStateException if
            // applicationContextModule(...) was never called.
            checkBuilderRequirement(contextModule, ApplicationContextModule.class);
            // Calling build() twice on one Builder reuses the same AppModule, ComponentHolder and
            // context module, but each resulting component still builds its own singletons.
            return new AppComponentImpl(appModule, componentHolder, contextModule);
        }

        /**
         * Add the application context module to the builder, providing the
         * application context instance needed to create the injector.
         */
        public Builder applicationContextModule(ApplicationContextModule contextModule) {
            // A null argument fails here with NullPointerException, not later in build(). A second
            // call replaces the module set by the first.
            this.contextModule = checkNotNull(contextModule);
            return this;
        }

        /**
         * Private, so the only way to get a Builder is AppComponent.builder().
         */
        private Builder() {
        }
    }

    /**
     * Root component. Each Provider field below is a DoubleCheck wrapper around a
     * QuoteCache_Factory id, except portfolioRepositoryProvider. The first get() builds the object
     * and later calls return the cached one. The inject* methods copy these singletons into
     * objects that the platform creates. The child components reach the same fields through their
     * componentImpl reference.
     */
    private static final class AppComponentImpl extends AppInjector {

        private final AppModule appModule;

        /**
         * provideContext and provideApplication read from this module on every call, with no
         * caching provider in between, so every binding receives the context the Builder was
         * given.
         */
        private final ApplicationContextModule contextModule;

        private final ComponentHolder componentHolder;

        /**
         * Handed to every QuoteCache_Factory so each id can read the sibling provider fields when
         * it builds its object.
         */
        private final AppComponentImpl self = this;

        /**
         * Unscoped, so every get() would build a new PortfolioRepository. In this component only
         * id 0 requests it, through DoubleCheck.lazy, and id 0 itself is cached, so at most one
         * repository is built per component.
         */
        private Provider<PortfolioRepository> portfolioRepositoryProvider;

        /**
         * Read by every activity and fragment injector and by StocksApp and WidgetClickReceiver.
         * Building it does not build the PortfolioRepository, which stays deferred behind the Lazy
         * in id 0.
         */
        private Provider<Properties> propertiesProvider;

        private Provider<AppWidgetManager> appWidgetManagerProvider;

        private Provider<TimeSource> timeSourceProvider;

        /**
         * One SharedPreferences instance. AppPreferences (id 9) wraps it, and StocksProvider,
         * StocksStorage, QuoteAdapter and PreferenceFragment also receive it directly, so all of
         * them see the same preference file object.
         */
        private Provider<SharedPreferences> providesSharedPreferencesProvider;

        /**
         * Hub of the graph. Its first get() pulls in ids 5 through 24, as traced in case 4, so the
         * first consumer to ask for it pays for building the network, storage and scheduling
         * objects.
         */
        private Provider<StocksProvider> providesStocksProvider;

        /**
         * Built from the shared SharedPreferences and TimeSource. Read by the network layer (id
         * 8), the scheduler, storage, CacheStore, several ViewModels and every
         * BindingActivityInjector target.
         */
        private Provider<AppPreferences> appPreferencesProvider;

        private Provider<QuotesDB> providesQuotesDatabaseProvider;

        /**
         * Id 23 builds the DAO from providesQuotesDatabaseProvider.get(), so the DAO and every
         * holder of QuotesDB (StocksStorage, PreferenceFragment) work against the same database
         * object.
         */
        private Provider<QuoteDao> providesQuoteDaoProvider;

        private Provider<WorkManager> providesWorkManagerProvider;

        private Provider<SettingsRepository> settingsRepositoryProvider;

        private Provider<AlarmScheduler> alarmSchedulerProvider;

        /**
         * One scope for StocksProvider, CacheStore, GithubRepository, NewsFeedRepository,
         * StockWidget, RefreshReceiver and UpdateReceiver. Anything they launch in it shares its
         * lifetime.
         */
        private Provider<CoroutineScope> providesCoroutineScopeProvider;

        /**
         * Read by StocksProvider, CacheStore and the Alerts and Notes ViewModels. It depends on
         * the database, DAO, Gson and SharedPreferences singletons.
         */
        private Provider<StocksStorage> stocksStorageProvider;

        /**
         * Only id 7 receives this jar, so the user-agent client (id 28) is built without it.
         */
        private Provider<InMemoryCookieJar> inMemoryCookieJarProvider;

        private Provider<UserAgentInterceptor> userAgentInterceptorProvider;

        /**
         * Built from AppPreferences (id 8) and fed only to the client at id 7.
         */
        private Provider<YahooHeaderInterceptor> yahooHeaderInterceptorProvider;

        /**
         * Two singletons of the same type exist. Id 7 is built with YahooHeaderInterceptor and
         * InMemoryCookieJar, and id 28 with UserAgentInterceptor. Ids 6, 13, 14, 17, 18, 32, 34
         * and 37 receive this one, and ids 27, 31 and 33 receive userAgentOkHttpClientProvider.
         * Moving a consumer from one field to the other changes which instance and which
         * interceptors it gets.
         */
        private Provider<OkHttpClient> okHttpClientProvider;

        private Provider<WebPageService> webPageServiceProvider;

        private Provider<CrumbService> crumbServiceProvider;

        private Provider<QuoteService> quoteServiceProvider;

        /**
         * Id 15 builds it from the Gson singleton. Ids 14, 17, 18, 27, 33 and 37 all receive this
         * one factory.
         */
        private Provider<GsonConverterFactory> gsonConverterFactoryProvider;

        private Provider<Gson> gsonProvider;

        private Provider<AssetDetailsService> assetDetailsServiceProvider;

        private Provider<CacheService> cacheServiceProvider;

        /**
         * Shared by StocksProvider, NewsFeedRepository, QuoteDetailViewModel and SearchViewModel.
         * Its six dependencies are all singletons that hang off the id 7 client.
         */
        private Provider<StocksRemote> stocksRemoteProvider;

        /**
         * Its first get() also builds StocksProvider (id 25 needs id 4). Injecting StocksApp,
         * DailySummaryNotificationReceiver, MainActivity or PreferenceFragment can therefore
         * trigger most of the graph.
         */
        private Provider<CacheStore> cacheStoreProvider;

        private Provider<GithubApi> githubApiProvider;

        /**
         * Separate from okHttpClientProvider, built by id 28 from UserAgentInterceptor.
         */
        private Provider<OkHttpClient> userAgentOkHttpClientProvider;

        private Provider<GithubRepository> githubRepositoryProvider;

        /**
         * Needs the coroutine scope, four services (ids 31 to 34) and StocksRemote. It therefore
         * spans both OkHttpClient instances: ids 31 and 33 use the user-agent client, ids 32 and
         * 34 the id 7 client.
         */
        private Provider<NewsFeedRepository> newsFeedRepositoryProvider;

        private Provider<NewsFeedService> newsFeedServiceProvider;

        private Provider<RssIndexService> rssIndexServiceProvider;

        private Provider<TrendingService> trendingServiceProvider;

        private Provider<MostActiveService> mostActiveServiceProvider;

        private Provider<MainNavigator> homeNavigatorProvider;

        private Provider<HistoricalDataService> historicalDataServiceProvider;

        /**
         * Built from HistoricalDataService (id 37), which uses the id 7 client and the shared
         * converter factory.
         */
        private Provider<HistoryProvider> historyProvider;

        private AppComponentImpl(AppModule appModule, ComponentHolder componentHolderParam,
            ApplicationContextModule contextModuleParam) {
            // The module fields must be set before initialize, because the factories read
            // componentImpl.appModule, contextModule and componentHolder when they build.
            this.appModule = appModule;
            this.contextModule = contextModuleParam;
            this.componentHolder = componentHolderParam;
            // initialize only wraps factories and never calls get(), so constructing the component
            // builds no app object. Everything is created on first request.
            initialize(appModule, componentHolderParam, contextModuleParam);

        }

        /**
         * Receivers injected here get the same StocksProvider and CoroutineScope singletons as every
         * other consumer. Injecting one instance twice reassigns the same objects.
         */
        @SuppressWarnings("unchecked")

        private RefreshReceiver refreshReceiverMembers(RefreshReceiver instance) {
            RefreshReceiverInjector.injectStocksProvider(instance, providesStocksProvider.get());
            RefreshReceiverInjector.injectCoroutineScope(instance, providesCoroutineScopeProvider.get());
            return instance;
        }

        @SuppressWarnings("unchecked")

        private RefreshWorker refreshWorkerMembers(RefreshWorker instance) {
            // The worker receives only StocksProvider. The first injection, if nothing else asked
            // earlier, builds ids 4 to 24.
            RefreshWorker_MembersInjector.injectStocksProvider(instance, providesStocksProvider.get());
            return instance;
        }

        @SuppressWarnings("unchecked")

        private DailySummaryNotificationReceiver dailySummaryNotificationReceiverMembers(
            DailySummaryNotificationReceiver instance) {
            // CacheStore is requested first, and building it also builds StocksProvider. The
            // AppPreferences and TimeSource fetched next are already cached by then.
            DailySummaryInjector.injectCacheStore(instance, cacheStoreProvider.get());
            DailySummaryInjector.injectPreferences(instance, appPreferencesProvider.get());
            DailySummaryInjector.injectClock(instance, timeSourceProvider.get());
            return instance;
        }

        @SuppressWarnings("unchecked")

        private StockWidget stockWidgetMembers(StockWidget instance) {
            // Four singletons. StocksProvider is fetched first, so by the time SettingsRepository
            // and AppPreferences are asked for they already exist as its dependencies.
            StockWidgetInjector.injectStocksProvider(instance, providesStocksProvider.get());
            StockWidgetInjector.injectRepository(instance, settingsRepositoryProvider.get());
            StockWidgetInjector.injectAppPreferences(instance, appPreferencesProvider.get());
            StockWidgetInjector.injectCoroutineScope(instance, providesCoroutineScopeProvider.get());
            return instance;
        }

        @SuppressWarnings("unchecked")

        private StocksApp stocksAppMembers(StocksApp instance) {
            // Example on a fresh component: Properties builds id 0 only. AppPreferences builds ids
            // 9, 10 and 11. CacheStore builds id 25 and through id 4 everything from 5 to 24.
            // SettingsRepository is already cached from id 4.
            StocksAppInjector.injectProperties(instance, propertiesProvider.get());
            StocksAppInjector.injectPreferences(instance, appPreferencesProvider.get());
            StocksAppInjector.injectCacheStore(instance, cacheStoreProvider.get());
            StocksAppInjector.injectRepository(instance, settingsRepositoryProvider.get());
            return instance;
        }

        @SuppressWarnings("unchecked")

        private QuoteData quoteDataMembers(QuoteData instance) {
            StocksServiceInjector.injectStocksProvider(instance, providesStocksProvider.get());
            // The context is taken from the module directly, not through a cached provider.
            StocksServiceInjector.injectContext(instance, provideContext(contextModule));
            StocksServiceInjector.injectRepository(instance, settingsRepositoryProvider.get());
            StocksServiceInjector.injectAppPreferences(instance, appPreferencesProvider.get());
            return instance;
        }

        @SuppressWarnings("unchecked")

        private WidgetClickReceiver widgetClickReceiverMembers(WidgetClickReceiver instance) {
            WidgetClickReceiverInjector.injectRepository(instance, settingsRepositoryProvider.get());
            // The Properties singleton is passed through injectAnalytics. The receiver gets no
            // StocksProvider, so this injection does not build the network graph.
            WidgetClickReceiverInjector.injectAnalytics(instance, propertiesProvider.get());
            return instance;
        }

        @SuppressWarnings("unchecked")

        private QuoteAdapter quoteAdapterMembers(QuoteAdapter instance) {
            SettingsInjector.injectRepository(instance, settingsRepositoryProvider.get());
            SettingsInjector.injectContext(instance, provideContext(contextModule));
            // Receives the raw SharedPreferences (id 10), the same object AppPreferences wraps,
            // rather than AppPreferences itself.
            SettingsInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
            return instance;
        }

        @SuppressWarnings("unchecked")

        private UpdateReceiver updateReceiverMembers(UpdateReceiver instance) {
            // Gets the same StocksProvider and CoroutineScope pair as RefreshReceiver, through the
            // DetailsBinding helper.
            DetailsBinding.injectStocksProvider(instance, providesStocksProvider.get());
            DetailsBinding.injectCoroutineScope(instance, providesCoroutineScopeProvider.get());
            return instance;
        }

        @SuppressWarnings("unchecked")

        private SplashActivity splashActivityMembers(SplashActivity instance) {
            // SplashActivity is injected from the root component, with the same three
            // BindingActivityInjector values that ActivityComponentImpl gives the other
            // activities.
            BindingActivityInjector.injectProperties(instance, propertiesProvider.get());
            BindingActivityInjector.injectStocksProvider(instance, providesStocksProvider.get());
            BindingActivityInjector.injectPreferences(instance, appPreferencesProvider.get());
            return instance;
        }

        @SuppressWarnings("unchecked")
        private void initialize(final AppModule appModule, final ComponentHolder componentHolderParam,
            final ApplicationContextModule contextModuleParam) {
            // Assignment order is free because every factory reads sibling fields only inside
            // get(). What matters is that every field here is assigned before any get() runs. A
            // new binding needs a field, an assignment here and a matching case in
            // QuoteCache_Factory.
            this.appWidgetManagerProvider = DoubleCheck.provider(new QuoteCache_Factory<AppWidgetManager>(self, 3));

            this.settingsRepositoryProvider = DoubleCheck.provider(new QuoteCache_Factory<SettingsRepository>(self, 2));

            this.providesSharedPreferencesProvider = DoubleCheck.provider(new QuoteCache_Factory<SharedPreferences>(self, 10));

            this.timeSourceProvider = DoubleCheck.provider(new QuoteCache_Factory<TimeSource>(self, 11));

            this.appPreferencesProvider = DoubleCheck.provider(new QuoteCache_Factory<AppPreferences>(self, 9));

            this.yahooHeaderInterceptorProvider = DoubleCheck.provider(new QuoteCache_Factory<YahooHeaderInterceptor>(self, 8));

            this.inMemoryCookieJarProvider = DoubleCheck.provider(new QuoteCache_Factory<InMemoryCookieJar>(self, 12));

            // Id 7 client: YahooHeaderInterceptor plus InMemoryCookieJar, from
            // SchedulerProviderFactory.
            this.okHttpClientProvider = DoubleCheck.provider(new QuoteCache_Factory<OkHttpClient>(self, 7));

            this.webPageServiceProvider = DoubleCheck.provider(new QuoteCache_Factory<WebPageService>(self, 6));

            this.crumbServiceProvider = DoubleCheck.provider(new QuoteCache_Factory<CrumbService>(self, 13));

            // Gson (id 16) has no app dependencies; only the component holder goes in.
            this.gsonProvider = DoubleCheck.provider(new QuoteCache_Factory<Gson>(self, 16));

            this.gsonConverterFactoryProvider = DoubleCheck.provider(new QuoteCache_Factory<GsonConverterFactory>(self, 15));

            this.quoteServiceProvider = DoubleCheck.provider(new QuoteCache_Factory<QuoteService>(self, 14));

            this.assetDetailsServiceProvider = DoubleCheck.provider(new QuoteCache_Factory<AssetDetailsService>(self, 17));

            this.cacheServiceProvider = DoubleCheck.provider(new QuoteCache_Factory<CacheService>(self, 18));

            // StocksRemote is wrapped after its six dependencies, but any order would work here.
            this.stocksRemoteProvider = DoubleCheck.provider(new QuoteCache_Factory<StocksRemote>(self, 5));

            this.providesWorkManagerProvider = DoubleCheck.provider(new QuoteCache_Factory<WorkManager>(self, 20));

            this.alarmSchedulerProvider = DoubleCheck.provider(new QuoteCache_Factory<AlarmScheduler>(self, 19));

            this.providesQuotesDatabaseProvider = DoubleCheck.provider(new QuoteCache_Factory<QuotesDB>(self, 22));

            // The DAO's factory takes the database through its provider, so asking for the DAO
            // first still builds the database once and reuses it.
            this.providesQuoteDaoProvider = DoubleCheck.provider(new QuoteCache_Factory<QuoteDao>(self, 23));

            this.stocksStorageProvider = DoubleCheck.provider(new QuoteCache_Factory<StocksStorage>(self, 21));

            this.providesCoroutineScopeProvider = DoubleCheck.provider(new QuoteCache_Factory<CoroutineScope>(self, 24));

            this.providesStocksProvider = DoubleCheck.provider(new QuoteCache_Factory<StocksProvider>(self, 4));

            // Not scoped: a new instance on every request.
            this.portfolioRepositoryProvider = new QuoteCache_Factory<PortfolioRepository>(self, 1);

            this.propertiesProvider = DoubleCheck.provider(new QuoteCache_Factory<Properties>(self, 0));

            this.cacheStoreProvider = DoubleCheck.provider(new QuoteCache_Factory<CacheStore>(self, 25));

            this.userAgentInterceptorProvider = DoubleCheck.provider(new QuoteCache_Factory<UserAgentInterceptor>(self, 29));

            // Second OkHttpClient, id 28. Because it is a separate DoubleCheck, it is a distinct
            // instance from okHttpClientProvider even though the type is the same.
            this.userAgentOkHttpClientProvider = DoubleCheck.provider(new QuoteCache_Factory<OkHttpClient>(self, 28));

            this.githubApiProvider = DoubleCheck.provider(new QuoteCache_Factory<GithubApi>(self, 27));

            this.githubRepositoryProvider = DoubleCheck.provider(new QuoteCache_Factory<GithubRepository>(self, 26));

            this.newsFeedServiceProvider = DoubleCheck.provider(new QuoteCache_Factory<NewsFeedService>(self, 31));

            this.rssIndexServiceProvider = DoubleCheck.provider(new QuoteCache_Factory<RssIndexService>(self, 32));

            this.trendingServiceProvider = DoubleCheck.provider(new QuoteCache_Factory<TrendingService>(self, 33));

            this.mostActiveServiceProvider = DoubleCheck.provider(new QuoteCache_Factory<MostActiveService>(self, 34));

            this.newsFeedRepositoryProvider = DoubleCheck.provider(new QuoteCache_Factory<NewsFeedRepository>(self, 30));

            this.homeNavigatorProvider = DoubleCheck.provider(new QuoteCache_Factory<MainNavigator>(self, 35));

            this.historicalDataServiceProvider = DoubleCheck.provider(new QuoteCache_Factory<HistoricalDataService>(self, 37));

            // Last assignment. After this every field is non-null and any provider may be called.
            this.historyProvider = DoubleCheck.provider(new QuoteCache_Factory<HistoryProvider>(self, 36));

        }

        @Override
        public Gson gson() {
            // Gives callers outside injection the same Gson that StocksStorage and the converter
            // factory use. The first call builds id 16 only.
            return gsonProvider.get();
        }

        @Override
        public void injectSplashActivity(SplashActivity splashActivity) {
            // Each inject* override delegates to its *Members method and discards the returned
            // instance.
            splashActivityMembers(splashActivity);
        }

        @Override
        public void injectStocksApp(StocksApp stocksApp) {
            // Typically the first injection into the app. See stocksAppMembers for what it builds.
            stocksAppMembers(stocksApp);
        }

        @Override
        public void injectQuoteData(QuoteData quoteData) {
            quoteDataMembers(quoteData);
        }

        @Override
        public void injectRefreshReceiver(RefreshReceiver refreshReceiver) {
            refreshReceiverMembers(refreshReceiver);
        }

        @Override
        public void injectRefreshWorker(RefreshWorker refreshWorker) {
            refreshWorkerMembers(refreshWorker);
        }

        @Override
        public void injectDailySummaryNotificationReceiver(DailySummaryNotificationReceiver receiver) {
            dailySummaryNotificationReceiverMembers(receiver);
        }

        @Override
        public void injectStockWidget(StockWidget stockWidget) {
            stockWidgetMembers(stockWidget);
        }

        @Override
        public void injectWidgetClickReceiver(WidgetClickReceiver widgetClickReceiver) {
            widgetClickReceiverMembers(widgetClickReceiver);
        }

        @Override
        public void injectQuoteAdapter(QuoteAdapter quoteAdapter) {
            quoteAdapterMembers(quoteAdapter);
        }

        @Override
        public void injectUpdateReceiver(UpdateReceiver updateReceiver) {
            updateReceiverMembers(updateReceiver);
        }

        @Override
        public ActivityRetainedComponentBuilder activityRetainedComponentBuilder() {
            // A new builder each call. Each build() from it creates a separate retained component
            // with its own lifecycle object, while all of them share this root.
            return new ActivityRetainedComponentBuilderImpl(self);
        }

        @Override
        public Set<Boolean> getDisabledFlags() {
            // Always an empty set, so no flag is reported as disabled.
            return ImmutableSet.of();
        }

        @SuppressWarnings("unchecked")
        private static final class QuoteCache_Factory<T> implements Provider<T> {
            private final AppComponentImpl componentImpl;

            /**
             * Valid ids are 0 to 37. Any other value reaches the default branch.
             */
            private final int id;

            QuoteCache_Factory(AppComponentImpl appComponentImpl, int id) {
                this.componentImpl = appComponentImpl;
                this.id = id;
            }

            @Override
            public T get() {
                // Each id builds one binding of the singleton graph.
                switch (id) {
                    // Properties takes the module, the context and a Lazy over the unscoped
                    // repository provider. The repository and its StocksProvider chain are built
                    // only when that Lazy is first read, not when Properties is made.
                    case 0: {
                        return (T) PropertiesFactory.properties(componentImpl.appModule,
                                provideContext(componentImpl.contextModule),
                                DoubleCheck.lazy(componentImpl.portfolioRepositoryProvider));
                    }
                    // New repository on each call, built from the shared SettingsRepository and
                    // StocksProvider. Reached only through the Lazy in id 0.
                    case 1: {
                        return (T) new PortfolioRepository(componentImpl.settingsRepositoryProvider.get(),
                                componentImpl.providesStocksProvider.get());
                    }
                    // Needs the AppWidgetManager from id 3, so the first SettingsRepository
                    // request builds the manager too.
                    case 2: {
                        return (T) new SettingsRepository(provideContext(componentImpl.contextModule),
                                componentImpl.appWidgetManagerProvider.get());
                    }
                    case 3: {
                        return (T) AppWidgetManagerFactory.appWidgetManager(componentImpl.appModule,
                                provideContext(componentImpl.contextModule));
                    }
                    // Example on a fresh component: stocksRemote builds 5, then 6, 7, 8, 9, 10,
                    // 11, 12, 13 and 14, then 15 and 16, then 17 and 18. Next come cached prefs
                    // and time, then SettingsRepository (2, 3), AlarmScheduler (19, 20),
                    // StocksStorage (21, 22, 23) and the scope (24).
                    case 4: {
                        return (T) new StocksProvider(provideContext(componentImpl.contextModule),
                                componentImpl.stocksRemoteProvider.get(),
                                componentImpl.providesSharedPreferencesProvider.get(),
                                componentImpl.timeSourceProvider.get(),
                                componentImpl.appPreferencesProvider.get(),
                                componentImpl.settingsRepositoryProvider.get(),
                                componentImpl.alarmSchedulerProvider.get(),
                                componentImpl.stocksStorageProvider.get(),
                                componentImpl.providesCoroutineScopeProvider.get());
                    }
                    // The web page, crumb, quote, asset details and cache services all sit on the
                    // id 7 client, so they share its interceptor and cookie jar.
                    case 5: {
                        return (T) new StocksRemote(componentImpl.webPageServiceProvider.get(),
                                componentImpl.crumbServiceProvider.get(),
                                componentImpl.quoteServiceProvider.get(),
                                componentImpl.appPreferencesProvider.get(),
                                componentImpl.assetDetailsServiceProvider.get(),
                                componentImpl.cacheServiceProvider.get());
                    }
                    // ReporterProviderFactory takes the holder, the context and the id 7 client.
                    case 6: {
                        return (T) ReporterProviderFactory.provide(componentImpl.componentHolder,
                                provideContext(componentImpl.contextModule),
                                componentImpl.okHttpClientProvider.get());
                    }
                    // Asking for the interceptor builds id 8, which first needs AppPreferences
                    // (ids 9, 10, 11). So the client is the last of these to be made.
                    case 7: {
                        return (T) SchedulerProviderFactory.provide(componentImpl.componentHolder,
                                componentImpl.yahooHeaderInterceptorProvider.get(),
                                componentImpl.inMemoryCookieJarProvider.get());
                    }
                    case 8: {
                        return (T) new YahooHeaderInterceptor(componentImpl.appPreferencesProvider.get());
                    }
                    // AppPreferences and StocksProvider reach the same SharedPreferences and
                    // TimeSource, since both come from cached fields.
                    case 9: {
                        return (T) new AppPreferences(componentImpl.providesSharedPreferencesProvider.get(),
                                componentImpl.timeSourceProvider.get());
                    }
                    case 10: {
                        return (T) SharedPreferencesFactory.sharedPreferences(componentImpl.appModule,
                                provideContext(componentImpl.contextModule));
                    }
                    // Clock source for AppPreferences, AlarmScheduler, CacheStore, StocksProvider
                    // and DailySummaryNotificationReceiver. All read this one instance.
                    case 11: {
                        return (T) TimeSourceFactory.clock(componentImpl.appModule);
                    }
                    // Built with no dependencies. It lives as long as the component because its
                    // field is cached.
                    case 12: {
                        return (T) new InMemoryCookieJar();
                    }
                    case 13: {
                        return (T) TrackerProviderFactory.provide(componentImpl.componentHolder,
                                provideContext(componentImpl.contextModule),
                                componentImpl.okHttpClientProvider.get());
                    }
                    // Takes the id 7 client and the shared converter factory, so asking for it
                    // first can build ids 15 and 16.
                    case 14: {
                        return (T) LoggerProviderFactory.provide(componentImpl.componentHolder,
                                provideContext(componentImpl.contextModule),
                                componentImpl.okHttpClientProvider.get(),
                                componentImpl.gsonConverterFactoryProvider.get());
                    }
                    // Id 15 depends on id 16, which gson() returns and StocksStorage (id
                    // 21) receives. All three see one instance.
                    case 15: {
                        return (T) ClientProviderFactory.provide(componentImpl.componentHolder,
                                componentImpl.gsonProvider.get());
                    }
                    case 16: {
                        return (T) ConfigProviderFactory.provide(componentImpl.componentHolder);
                    }
                    case 17: {
                        return (T) DispatcherProviderFactory.provide(componentImpl.componentHolder,
                                provideContext(componentImpl.contextModule),
                                componentImpl.okHttpClientProvider.get(),
                                componentImpl.gsonConverterFactoryProvider.get());
                    }
                    case 18: {
                        return (T) CacheProviderFactory.provide(componentImpl.componentHolder,
                                provideContext(componentImpl.contextModule),
                                componentImpl.okHttpClientProvider.get(),
                                componentImpl.gsonConverterFactoryProvider.get());
                    }
                    // Needs WorkManager (id 20), which the factory obtains from the app module and
                    // the context.
                    case 19: {
                        return (T) new AlarmScheduler(componentImpl.appPreferencesProvider.get(),
                                componentImpl.timeSourceProvider.get(),
                                componentImpl.providesWorkManagerProvider.get());
                    }
                    case 20: {
                        return (T) WorkManagerFactory.workManager(componentImpl.appModule,
                                provideContext(componentImpl.contextModule));
                    }
                    // Fetches the database before the DAO. The DAO factory then receives that same
                    // cached database.
                    case 21: {
                        return (T) new StocksStorage(componentImpl.providesSharedPreferencesProvider.get(),
                                componentImpl.gsonProvider.get(),
                                componentImpl.providesQuotesDatabaseProvider.get(),
                                componentImpl.providesQuoteDaoProvider.get());
                    }
                    case 22: {
                        return (T) QuotesDatabaseFactory.quotesDatabase(componentImpl.appModule,
                                provideContext(componentImpl.contextModule));
                    }
                    case 23: {
                        return (T) QuoteDaoFactory.quoteDao(componentImpl.appModule,
                                componentImpl.providesQuotesDatabaseProvider.get());
                    }
                    case 24: {
                        return (T) CoroutineScopeFactory.coroutineScope(componentImpl.appModule);
                    }
                    // Needs StocksProvider and StocksStorage. StocksProvider already depends on
                    // StocksStorage, so both resolve to the instances built in case 4.
                    case 25: {
                        return (T) new CacheStore(provideContext(componentImpl.contextModule),
                                componentImpl.providesStocksProvider.get(),
                                componentImpl.stocksStorageProvider.get(),
                                componentImpl.alarmSchedulerProvider.get(),
                                componentImpl.appPreferencesProvider.get(),
                                componentImpl.timeSourceProvider.get(),
                                componentImpl.providesCoroutineScopeProvider.get());
                    }
                    // GithubRepository needs the GithubApi from id 27 and the shared scope. It is
                    // injected only into MainActivity here.
                    case 26: {
                        return (T) new GithubRepository(componentImpl.githubApiProvider.get(),
                                componentImpl.providesCoroutineScopeProvider.get());
                    }
                    // Uses the user-agent client, not the id 7 client, so requests made through it
                    // carry UserAgentInterceptor and not YahooHeaderInterceptor or the cookie jar.
                    case 27: {
                        return (T) ComponentProviderFactory.provide(componentImpl.componentHolder,
                                provideContext(componentImpl.contextModule),
                                componentImpl.userAgentOkHttpClientProvider.get(),
                                componentImpl.gsonConverterFactoryProvider.get());
                    }
                    // Building this client builds id 29 first. UserAgentInterceptor takes only the
                    // context.
                    case 28: {
                        return (T) ExecutorProviderFactory.provide(componentImpl.componentHolder,
                                componentImpl.userAgentInterceptorProvider.get());
                    }
                    case 29: {
                        return (T) new UserAgentInterceptor(provideContext(componentImpl.contextModule));
                    }
                    // Six dependencies. Ids 31 and 33 pull in the user-agent client (28, 29), and
                    // ids 32 and 34 the id 7 client. Id 5 is shared with StocksProvider.
                    case 30: {
                        return (T) new NewsFeedRepository(componentImpl.providesCoroutineScopeProvider.get(),
                                componentImpl.newsFeedServiceProvider.get(),
                                componentImpl.rssIndexServiceProvider.get(),
                                componentImpl.trendingServiceProvider.get(),
                                componentImpl.mostActiveServiceProvider.get(),
                                componentImpl.stocksRemoteProvider.get());
                    }
                    // StorageProviderFactory takes only the context and the user-agent client,
                    // with no converter factory.
                    case 31: {
                        return (T) StorageProviderFactory.provide(componentImpl.componentHolder,
                                provideContext(componentImpl.contextModule),
                                componentImpl.userAgentOkHttpClientProvider.get());
                    }
                    case 32: {
                        return (T) HandlerProviderFactory.provide(componentImpl.componentHolder,
                                provideContext(componentImpl.contextModule),
                                componentImpl.okHttpClientProvider.get());
                    }
                    case 33: {
                        return (T) AnalyticsProviderFactory.provide(componentImpl.componentHolder,
                                provideContext(componentImpl.contextModule),
                                componentImpl.userAgentOkHttpClientProvider.get(),
                                componentImpl.gsonConverterFactoryProvider.get());
                    }
                    case 34: {
                        return (T) UpdaterProviderFactory.provide(componentImpl.componentHolder,
                                provideContext(componentImpl.contextModule),
                                componentImpl.okHttpClientProvider.get());
                    }
                    // Built from the app module and context only, with no other bindings, so it
                    // can be requested without touching the network graph.
                    case 35: {
                        return (T) HomeNavigatorFactory.home(componentImpl.appModule,
                                provideContext(componentImpl.contextModule));
                    }
                    // Builds id 37 first, which uses the id 7 client and the converter factory.
                    case 36: {
                        return (T) new HistoryProvider(componentImpl.historicalDataServiceProvider.get());
                    }
                    case 37: {
                        return (T) SessionProviderFactory.provide(componentImpl.componentHolder,
                                provideContext(componentImpl.contextModule),
                                componentImpl.okHttpClientProvider.get(),
                                componentImpl.gsonConverterFactoryProvider.get());
                    }
                    // Reached only if a field is given an id without a case. It fails with
                    // AssertionError carrying the id.
                    default: throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Needs no arguments. build() cannot fail and returns a new retained component bound to the
     * same root.
     */
    private static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
        private final AppComponentImpl componentImpl;

        private ActivityRetainedComponentBuilderImpl(AppComponentImpl appComponentImpl) {
            this.componentImpl = appComponentImpl;
        }

        @Override
        public ActivityRetainedComponent build() {
            return new ActivityRetainedComponentImpl(componentImpl);
        }
    }

    /**
     * Middle layer between the root and the activity components. Its one scoped binding is the
     * lifecycle object. Activity components built from it share that object and the root's
     * singletons.
     */
    private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
        private final AppComponentImpl componentImpl;

        private final ActivityRetainedComponentImpl self = this;

        private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

        private ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl) {
            this.componentImpl = appComponentImpl;

            // Assigns the provider before anyone can call getActivityRetainedLifecycle.
            initialize();

        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            // Cached per retained component, so every call on one instance returns the same
            // lifecycle, while different retained components get different ones.
            this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(
                    new QuoteAdapter_Factory<ActivityRetainedLifecycle>(componentImpl, self, 0));

        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return provideActivityRetainedLifecycleProvider.get();
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // A new builder each call. The activity must be given before build().
            return new ActivityComponentBuilderImpl(componentImpl, self);
        }

        @SuppressWarnings("unchecked")
        private static final class QuoteAdapter_Factory<T> implements Provider<T> {
            private final AppComponentImpl componentImpl;

            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

            private final int id;

            QuoteAdapter_Factory(AppComponentImpl appComponentImpl,
                    ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
                this.componentImpl = appComponentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.id = id;
            }

            @Override
            public T get() {
                switch (id) {
                    case 0:
                    // The lifecycle object comes from Hilt's own factory and depends on nothing in
                    // this app's graph.
                    return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
                            .provideActivityRetainedLifecycle();
                    default: throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Both values are required. Each build() returns a fresh ViewModelComponentImpl sharing the
     * root and retained components.
     */
    private static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
        private final AppComponentImpl componentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private SavedStateHandle savedStateHandle;

        private ViewModelLifecycle viewModelLifecycle;

        private ViewModelComponentBuilderImpl(AppComponentImpl appComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.componentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
            // Null fails at once with NullPointerException. A missing value fails in build() with
            // IllegalStateException.
            this.savedStateHandle = checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = checkNotNull(viewModelLifecycle);
            return this;
        }

        @Override
        public ViewModelComponent build() {
            checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            // A new ViewModel component per build, so ViewModel providers are never shared between
            // builds.
            return new ViewModelComponentImpl(componentImpl, activityRetainedComponentImpl, savedStateHandle,
                    viewModelLifecycle);
        }
    }

    /**
     * Per-activity injector. Its activity methods read root singletons only, so two activities
     * receive the same StocksProvider, Properties and AppPreferences objects.
     */
    private static final class ActivityComponentImpl extends ActivityComponent {
        private final AppComponentImpl componentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final ActivityComponentImpl self = this;

        private ActivityComponentImpl(AppComponentImpl appComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl,
                Activity activityParam) {
            this.componentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;

        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory viewModelFactoryBuilder() {
            // Maps each key from getViewModelKeys to true and pairs that map with a new ViewModel
            // builder tied to this activity's retained component. Every call creates new map and
            // builder objects.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(LazyClassKeyMap.of(Maps.toMap(getViewModelKeys(), key -> true)),
                    new ViewModelComponentBuilderImpl(componentImpl, activityRetainedComponentImpl));
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // Fragment builders get this activity component, so fragments delegate to it for
            // ViewModel factories.
            return new FragmentComponentBuilderImpl(componentImpl, activityRetainedComponentImpl, self);
        }

        @SuppressWarnings("unchecked")

        private AddPositionActivity addPositionActivityMembers(AddPositionActivity instance) {
            // Every activity injected here gets the same three values through
            // BindingActivityInjector. The first StocksProvider request builds ids 4 to 24 if
            // nothing built them earlier.
            BindingActivityInjector.injectProperties(instance, componentImpl.propertiesProvider.get());
            BindingActivityInjector.injectStocksProvider(instance, componentImpl.providesStocksProvider.get());
            BindingActivityInjector.injectPreferences(instance, componentImpl.appPreferencesProvider.get());
            return instance;
        }

        @SuppressWarnings("unchecked")

        private AddAlertsActivity addAlertsActivityMembers(AddAlertsActivity instance) {
            BindingActivityInjector.injectProperties(instance, componentImpl.propertiesProvider.get());
            BindingActivityInjector.injectStocksProvider(instance, componentImpl.providesStocksProvider.get());
            BindingActivityInjector.injectPreferences(instance, componentImpl.appPreferencesProvider.get());
            return instance;
        }

        @SuppressWarnings("unchecked")

        private SearchActivity searchActivityMembers(SearchActivity instance) {
            BindingActivityInjector.injectProperties(instance, componentImpl.propertiesProvider.get());
            BindingActivityInjector.injectStocksProvider(instance, componentImpl.providesStocksProvider.get());
            BindingActivityInjector.injectPreferences(instance, componentImpl.appPreferencesProvider.get());
            return instance;
        }

        @SuppressWarnings("unchecked")

        private QuoteDetailActivity quoteDetailActivityMembers(QuoteDetailActivity instance) {
            BindingActivityInjector.injectProperties(instance, componentImpl.propertiesProvider.get());
            BindingActivityInjector.injectStocksProvider(instance, componentImpl.providesStocksProvider.get());
            BindingActivityInjector.injectPreferences(instance, componentImpl.appPreferencesProvider.get());
            return instance;
        }

        @SuppressWarnings("unchecked")

        private AddNotesActivity addNotesActivityMembers(AddNotesActivity instance) {
            BindingActivityInjector.injectProperties(instance, componentImpl.propertiesProvider.get());
            BindingActivityInjector.injectStocksProvider(instance, componentImpl.providesStocksProvider.get());
            BindingActivityInjector.injectPreferences(instance, componentImpl.appPreferencesProvider.get());
            return instance;
        }

        @SuppressWarnings("unchecked")

        private DbViewerActivity dbViewerActivityMembers(DbViewerActivity instance) {
            BindingActivityInjector.injectProperties(instance, componentImpl.propertiesProvider.get());
            BindingActivityInjector.injectStocksProvider(instance, componentImpl.providesStocksProvider.get());
            BindingActivityInjector.injectPreferences(instance, componentImpl.appPreferencesProvider.get());
            return instance;
        }

        @SuppressWarnings("unchecked")

        private MainActivity mainActivityMembers(MainActivity instance) {
            // Besides the three shared values, MainActivity receives SettingsRepository,
            // GithubRepository, NewsFeedRepository, MainNavigator and CacheStore. Its first
            // injection can therefore build both OkHttpClient instances and the whole news service
            // set.
            BindingActivityInjector.injectProperties(instance, componentImpl.propertiesProvider.get());
            BindingActivityInjector.injectStocksProvider(instance, componentImpl.providesStocksProvider.get());
            BindingActivityInjector.injectPreferences(instance, componentImpl.appPreferencesProvider.get());
            MainActivity_MembersInjector.injectWidgetDataProvider(instance, componentImpl.settingsRepositoryProvider.get());
            MainActivity_MembersInjector.injectGithubRepository(instance, componentImpl.githubRepositoryProvider.get());
            MainActivity_MembersInjector.injectNewsFeedRepository(instance,
                    componentImpl.newsFeedRepositoryProvider.get());
            MainActivity_MembersInjector.injectAppReviewManager(instance, componentImpl.homeNavigatorProvider.get());
            MainActivity_MembersInjector.injectNotificationsHandler(
                    instance, componentImpl.cacheStoreProvider.get());
            return instance;
        }

        @SuppressWarnings("unchecked")

        private WebViewActivity webViewActivityMembers(WebViewActivity instance) {
            BindingActivityInjector.injectProperties(instance, componentImpl.propertiesProvider.get());
            BindingActivityInjector.injectStocksProvider(instance, componentImpl.providesStocksProvider.get());
            BindingActivityInjector.injectPreferences(instance, componentImpl.appPreferencesProvider.get());
            return instance;
        }

        @SuppressWarnings("unchecked")

        private WidgetSettingsActivity widgetSettingsActivityMembers(WidgetSettingsActivity instance) {
            BindingActivityInjector.injectProperties(instance, componentImpl.propertiesProvider.get());
            BindingActivityInjector.injectStocksProvider(instance, componentImpl.providesStocksProvider.get());
            BindingActivityInjector.injectPreferences(instance, componentImpl.appPreferencesProvider.get());
            return instance;
        }

        @SuppressWarnings("unchecked")

        private GraphActivity graphActivityMembers(GraphActivity instance) {
            BindingActivityInjector.injectProperties(instance, componentImpl.propertiesProvider.get());
            BindingActivityInjector.injectStocksProvider(instance, componentImpl.providesStocksProvider.get());
            BindingActivityInjector.injectPreferences(instance, componentImpl.appPreferencesProvider.get());
            return instance;
        }

        /**
         * Each override in this block passes its argument to the matching *Members method.
         * Injecting the same activity twice assigns the same singletons again.
         */
        @Override
        public void injectMainActivity(MainActivity mainActivity) {
            mainActivityMembers(mainActivity);
        }

        @Override
        public void injectGraphActivity(GraphActivity graphActivity) {
            graphActivityMembers(graphActivity);
        }

        @Override
        public void injectAddAlertsActivity(AddAlertsActivity addAlertsActivity) {
            addAlertsActivityMembers(addAlertsActivity);
        }

        @Override
        public void injectAddNotesActivity(AddNotesActivity addNotesActivity) {
            addNotesActivityMembers(addNotesActivity);
        }

        @Override
        public void injectAddPositionActivity(AddPositionActivity addPositionActivity) {
            addPositionActivityMembers(addPositionActivity);
        }

        @Override
        public void injectDbViewerActivity(DbViewerActivity dbViewerActivity) {
            dbViewerActivityMembers(dbViewerActivity);
        }

        @Override
        public void injectSearchActivity(SearchActivity searchActivity) {
            searchActivityMembers(searchActivity);
        }

        @Override
        public void injectWidgetSettingsActivity(WidgetSettingsActivity widgetSettingsActivity) {
            widgetSettingsActivityMembers(widgetSettingsActivity);
        }

        @Override
        public void injectWebViewActivity(WebViewActivity webViewActivity) {
            webViewActivityMembers(webViewActivity);
        }

        @Override
        public void injectQuoteDetailActivity(QuoteDetailActivity quoteDetailActivity) {
            quoteDetailActivityMembers(quoteDetailActivity);
        }

        public Set<String> getViewModelKeys(){
            // Guava's ImmutableSet.of overload takes six elements plus an array, which gives ten
            // keys here. Duplicate values would collapse into one entry. Adding a ViewModel means
            // adding its key here and its provider in getViewModelProviders.
            return ImmutableSet.of(AddPositionViewModelKey.provideViewModelName(),
                    AlertsViewModelKey.provideViewModelName(),
                    DbViewerViewModelKeyProvider.provide(),
                    GraphViewModelKeyProvider.provide(),
                    HomeViewModelKeyProvider.provide(),
                    NewsFeedViewModelKeyProvider.provide(),
                    new String[]{NotesViewModelKey.provideViewModelName(), PortfolioViewModelKey.provideViewModelName(), QuoteDetailViewModelKeyProvider.provide(), SearchViewModelKey.provideViewModelName()});
        }
    }

    /**
     * Created per request by ActivityComponentImpl. It carries the three parent components into
     * each fragment component.
     */
    private static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
        private final AppComponentImpl componentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final ActivityComponentImpl activityComponentImpl;

        private Fragment fragment;

        private FragmentComponentBuilderImpl(AppComponentImpl appComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.componentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        @Override
        public FragmentComponentBuilderImpl fragment(Fragment fragmentParam) {
            // Null fails at once. build() without any fragment fails with IllegalStateException.
            this.fragment = checkNotNull(fragmentParam);
            return this;
        }

        @Override
        public FragmentComponent build() {
            checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponentImpl(componentImpl, activityRetainedComponentImpl, activityComponentImpl,
                    fragment);
        }
    }

    /**
     * Created per request by the retained component. It holds the activity until build().
     */
    private static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
        private final AppComponentImpl componentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private Activity activity;

        private ActivityComponentBuilderImpl(AppComponentImpl appComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.componentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        public ActivityComponentBuilderImpl activity(Activity activityParam) {
            // Null fails here. build() without a call to this method fails with
            // IllegalStateException.
            this.activity = checkNotNull(activityParam);
            return this;
        }

        @Override
        public ActivityComponent build() {
            checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(componentImpl, activityRetainedComponentImpl, activity);
        }
    }

    /**
     * Per-fragment injector. Like the activity component, it hands root singletons to its
     * fragments.
     */
    private static final class FragmentComponentImpl extends FragmentComponent {
        private final AppComponentImpl componentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final ActivityComponentImpl activityComponentImpl;

        private final FragmentComponentImpl self = this;

        private FragmentComponentImpl(AppComponentImpl appComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl,
                ActivityComponentImpl activityComponentImpl, Fragment fragmentParam) {
            this.componentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;

        }

        @SuppressWarnings("unchecked")

        private WidgetsFragment widgetsFragmentMembers(WidgetsFragment instance) {
            // The fragment gets Properties plus SettingsRepository, so neither value pulls in the
            // StocksProvider chain.
            BindingFragmentInjector.injectProperties(instance, componentImpl.propertiesProvider.get());
            FragmentInjector.injectRepository(instance, componentImpl.settingsRepositoryProvider.get());
            return instance;
        }

        @SuppressWarnings("unchecked")

        private NewsFeedFragment newsFeedFragmentMembers(NewsFeedFragment instance) {
            BindingFragmentInjector.injectProperties(instance, componentImpl.propertiesProvider.get());
            return instance;
        }

        @SuppressWarnings("unchecked")

        private PreferenceFragment preferenceFragmentMembers(PreferenceFragment instance) {
            // Six root singletons. SharedPreferences and AppPreferences wrap one preference
            // object, and QuotesDB is the database StocksStorage uses. StocksProvider is fetched
            // first and CacheStore last, when its dependencies are already cached.
            PreferenceFragmentFieldInjector.setStocksProvider(instance, componentImpl.providesStocksProvider.get());
            PreferenceFragmentFieldInjector.setRepository(instance, componentImpl.settingsRepositoryProvider.get());
            PreferenceFragmentFieldInjector.setPreferences(instance, componentImpl.providesSharedPreferencesProvider.get());
            PreferenceFragmentFieldInjector.setSettingsStore(instance, componentImpl.appPreferencesProvider.get());
            PreferenceFragmentFieldInjector.setQuotesDb(instance, componentImpl.providesQuotesDatabaseProvider.get());
            PreferenceFragmentFieldInjector.setCache(instance, componentImpl.cacheStoreProvider.get());
            return instance;
        }

        @SuppressWarnings("unchecked")

        private SettingsDetailFragment settingsDetailFragmentMembers(SettingsDetailFragment instance) {
            BindingFragmentInjector.injectProperties(instance, componentImpl.propertiesProvider.get());
            return instance;
        }

        @SuppressWarnings("unchecked")

        private HomeFragment homeFragmentMembers(HomeFragment instance) {
            // HomeFragment gets Properties and SettingsRepository.
            BindingFragmentInjector.injectProperties(instance, componentImpl.propertiesProvider.get());
            HomeFragment_MembersInjector.injectSettingsRepository(instance, componentImpl.settingsRepositoryProvider.get());
            return instance;
        }

        @SuppressWarnings("unchecked")

        private PortfolioFragment portfolioFragmentMembers(PortfolioFragment instance) {
            BindingFragmentInjector.injectProperties(instance, componentImpl.propertiesProvider.get());
            return instance;
        }

        @SuppressWarnings("unchecked")

        private SettingsFragment settingsFragmentMembers(SettingsFragment instance) {
            // Fetching StocksProvider here builds ids 4 to 24 if no earlier consumer did.
            BindingFragmentInjector.injectProperties(instance, componentImpl.propertiesProvider.get());
            SettingsFragmentFieldInjector.setRepository(instance, componentImpl.settingsRepositoryProvider.get());
            SettingsFragmentFieldInjector.setStocksProvider(instance, componentImpl.providesStocksProvider.get());
            return instance;
        }

        @SuppressWarnings("unchecked")

        private SearchFragment searchFragmentMembers(SearchFragment instance) {
            BindingFragmentInjector.injectProperties(instance, componentImpl.propertiesProvider.get());
            return instance;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory viewModelFactoryBuilder() {
            // Delegates to the parent activity, so fragments and their activity use the same key
            // set and build ViewModels against the same retained component.
            return activityComponentImpl.viewModelFactoryBuilder();
        }

        @Override
        public void injectNewsFeedFragment(NewsFeedFragment newsFeedFragment) {
            newsFeedFragmentMembers(newsFeedFragment);
        }

        @Override
        public void injectSettingsDetailFragment(SettingsDetailFragment settingsDetailFragment) {
            settingsDetailFragmentMembers(settingsDetailFragment);
        }

        @Override
        public void injectSettingsFragment(SettingsFragment settingsFragment) {
            settingsFragmentMembers(settingsFragment);
        }

        @Override
        public void injectPreferenceFragment(PreferenceFragment preferenceFragment) {
            preferenceFragmentMembers(preferenceFragment);
        }

        @Override
        public void injectWidgetsFragment(WidgetsFragment widgetsFragment) {
            widgetsFragmentMembers(widgetsFragment);
        }

        @Override
        public void injectHomeFragment(HomeFragment homeFragment) {
            homeFragmentMembers(homeFragment);
        }

        @Override
        public void injectPortfolioFragment(PortfolioFragment portfolioFragment) {
            portfolioFragmentMembers(portfolioFragment);
        }

        @Override
        public void injectSearchFragment(SearchFragment searchFragment) {
            searchFragmentMembers(searchFragment);
        }
    }

    /**
     * Holds one unscoped provider per ViewModel type. Every get() builds a new ViewModel from root
     * singletons, so two ViewModels of one type share their dependencies but not state of their
     * own.
     */
    private static final class ViewModelComponentImpl extends ViewModelComponent {
        private final AppComponentImpl componentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final ViewModelComponentImpl self = this;

        private Provider<AddPositionViewModel> addPositionViewModelProvider;

        private Provider<AlertsViewModel> alertsViewModelProvider;

        private Provider<DbViewerViewModel> dbViewerViewModelProvider;

        private Provider<GraphViewModel> graphViewModelProvider;

        private Provider<HomeViewModel> homeViewModelProvider;

        private Provider<NewsFeedViewModel> newsFeedViewModelProvider;

        private Provider<NotesViewModel> notesViewModelProvider;

        private Provider<PortfolioViewModel> portfolioViewModelProvider;

        private Provider<QuoteDetailViewModel> quoteDetailViewModelProvider;

        private Provider<SearchViewModel> searchViewModelProvider;

        private ViewModelComponentImpl(AppComponentImpl appComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle savedStateHandleParam,
                ViewModelLifecycle viewModelLifecycleParam) {
            this.componentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;

            // Receives the saved state handle and lifecycle from the builder, which has already
            // checked that both are non-null.
            initialize(savedStateHandleParam, viewModelLifecycleParam);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final SavedStateHandle savedStateHandleParam,
                final ViewModelLifecycle viewModelLifecycleParam) {
            // Plain factory, not a DoubleCheck, so every request builds a new
            // AddPositionViewModel. The same holds for the nine providers below.
            this.addPositionViewModelProvider = new HomeFragment_Factory<>(componentImpl, activityRetainedComponentImpl, self, 0);

            this.alertsViewModelProvider = new HomeFragment_Factory<>(componentImpl, activityRetainedComponentImpl, self, 1);

            this.dbViewerViewModelProvider = new HomeFragment_Factory<>(componentImpl, activityRetainedComponentImpl, self, 2);

            this.graphViewModelProvider = new HomeFragment_Factory<>(componentImpl, activityRetainedComponentImpl, self, 3);

            this.homeViewModelProvider = new HomeFragment_Factory<>(componentImpl, activityRetainedComponentImpl, self, 4);

            this.newsFeedViewModelProvider = new HomeFragment_Factory<>(componentImpl, activityRetainedComponentImpl, self, 5);

            this.notesViewModelProvider = new HomeFragment_Factory<>(componentImpl, activityRetainedComponentImpl, self, 6);

            this.portfolioViewModelProvider = new HomeFragment_Factory<>(componentImpl, activityRetainedComponentImpl, self, 7);

            this.quoteDetailViewModelProvider = new HomeFragment_Factory<>(componentImpl, activityRetainedComponentImpl, self, 8);

            this.searchViewModelProvider = new HomeFragment_Factory<>(componentImpl, activityRetainedComponentImpl, self, 9);

        }

        @SuppressWarnings("unchecked")
        @Override
        public Map<String, Provider<ViewModel>> getViewModelProviders() {
            // Keys are fully qualified ViewModel class names. ImmutableMap's builder throws
            // IllegalArgumentException on build() if two puts use the same key. The raw Provider
            // casts fit the typed providers into the Provider<ViewModel> value type.
            return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(10)
                    .put("com.talsarex.stockmarket.ticker.portfolio.AddPositionViewModel", ((Provider) addPositionViewModelProvider))
                    .put("com.talsarex.stockmarket.ticker.portfolio.AlertsViewModel", ((Provider) alertsViewModelProvider))
                    .put("com.talsarex.stockmarket.ticker.debug.DbViewerViewModel", ((Provider) dbViewerViewModelProvider))
                    .put("com.talsarex.stockmarket.ticker.news.GraphViewModel", ((Provider) graphViewModelProvider))
                    .put("com.talsarex.stockmarket.ticker.home.HomeViewModel", ((Provider) homeViewModelProvider))
                    .put("com.talsarex.stockmarket.ticker.news.NewsFeedViewModel", ((Provider) newsFeedViewModelProvider))
                    .put("com.talsarex.stockmarket.ticker.portfolio.NotesViewModel", ((Provider) notesViewModelProvider))
                    .put("com.talsarex.stockmarket.ticker.portfolio.PortfolioViewModel", ((Provider) portfolioViewModelProvider))
                    .put("com.talsarex.stockmarket.ticker.news.QuoteDetailViewModel", ((Provider) quoteDetailViewModelProvider))
                    .put("com.talsarex.stockmarket.ticker.portfolio.search.SearchViewModel", ((Provider) searchViewModelProvider))
                    .build();
        }

        @SuppressWarnings("unchecked")
        private static final class HomeFragment_Factory<T> implements Provider<T> {
            private final AppComponentImpl componentImpl;

            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

            private final ViewModelComponentImpl viewModelComponentImpl;

            private final int id;

            HomeFragment_Factory(AppComponentImpl appComponentImpl,
                    ActivityRetainedComponentImpl activityRetainedComponentImpl,
                    ViewModelComponentImpl viewModelComponentImpl, int id) {
                this.componentImpl = appComponentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.viewModelComponentImpl = viewModelComponentImpl;
                this.id = id;
            }

            @Override
            public T get() {
                switch (id) {
                    case 0: // 0: com.talsarex.stockmarket.ticker.portfolio.AddPositionViewModel
                    return (T) new AddPositionViewModel(componentImpl.providesStocksProvider.get());

                    case 1: // 1: com.talsarex.stockmarket.ticker.portfolio.AlertsViewModel
                    // Both arguments are root singletons, so this ViewModel and StocksProvider use
                    // one StocksStorage.
                    return (T) new AlertsViewModel(componentImpl.providesStocksProvider.get(), componentImpl.stocksStorageProvider.get());

                    case 2: // 2: com.talsarex.stockmarket.ticker.debug.DbViewerViewModel
                    // Takes the Application from the context module, plus the DAO and WorkManager.
                    // This is one of two ViewModels here built with the application itself rather
                    // than a Context.
                    return (T) new DbViewerViewModel(provideApplication(componentImpl.contextModule), componentImpl.providesQuoteDaoProvider.get(), componentImpl.providesWorkManagerProvider.get());

                    case 3: // 3: com.talsarex.stockmarket.ticker.news.GraphViewModel
                    // The HistoryProvider request builds id 37 on first use, which can also build
                    // the id 7 client.
                    return (T) new GraphViewModel(componentImpl.providesStocksProvider.get(), componentImpl.historyProvider.get());

                    case 4: // 4: com.talsarex.stockmarket.ticker.home.HomeViewModel
                    return (T) new HomeViewModel(componentImpl.providesStocksProvider.get(), componentImpl.appPreferencesProvider.get());

                    case 5: // 5: com.talsarex.stockmarket.ticker.news.NewsFeedViewModel
                    // A NewsFeedRepository request builds ids 30 to 34 on first use if
                    // MainActivity has not already done so.
                    return (T) new NewsFeedViewModel(componentImpl.newsFeedRepositoryProvider.get());

                    case 6: // 6: com.talsarex.stockmarket.ticker.portfolio.NotesViewModel
                    return (T) new NotesViewModel(componentImpl.providesStocksProvider.get(), componentImpl.stocksStorageProvider.get());

                    case 7: // 7: com.talsarex.stockmarket.ticker.portfolio.PortfolioViewModel
                    return (T) new PortfolioViewModel(componentImpl.settingsRepositoryProvider.get(), componentImpl.providesStocksProvider.get());

                    case 8: // 8: com.talsarex.stockmarket.ticker.news.QuoteDetailViewModel
                    // The largest ViewModel: six root values. On a fresh graph its first build can
                    // pull in StocksProvider, the news services and the history service.
                    return (T) new QuoteDetailViewModel(provideApplication(componentImpl.contextModule),
                            componentImpl.providesStocksProvider.get(),
                            componentImpl.stocksRemoteProvider.get(),
                            componentImpl.newsFeedRepositoryProvider.get(),
                            componentImpl.historyProvider.get(),
                            componentImpl.settingsRepositoryProvider.get());

                    case 9: // 9: com.talsarex.stockmarket.ticker.portfolio.search.SearchViewModel
                    // Shares StocksRemote, SettingsRepository, StocksProvider and
                    // NewsFeedRepository with QuoteDetailViewModel.
                    return (T) new SearchViewModel(componentImpl.stocksRemoteProvider.get(), componentImpl.settingsRepositoryProvider.get(), componentImpl.providesStocksProvider.get(), componentImpl.newsFeedRepositoryProvider.get());

                    // Reached only for an id outside 0 to 9, failing with AssertionError carrying
                    // the id.
                    default: throw new AssertionError(id);
                }
            }
        }
    }
}
