/*
 * Declares the activity-level Hilt component as an abstract class. Each injector interface adds
 * the inject method for its listed activity. The entry points let Hilt's runtime reach the
 * fragment component builder and the view model factory through this component.
 * getHiltInternalFactoryFactory forwards to viewModelFactoryBuilder, so both give the same result.
 */
package app.di;

import com.talsarex.stockmarket.ticker.debug.DbViewerActivityInjector;
import com.talsarex.stockmarket.ticker.home.MainActivityInjector;
import com.talsarex.stockmarket.ticker.news.GraphActivityInjector;
import com.talsarex.stockmarket.ticker.news.QuoteDetailActivityInjector;
import com.talsarex.stockmarket.ticker.portfolio.AddAlertsInjector;
import com.talsarex.stockmarket.ticker.portfolio.AddNotesInjector;
import com.talsarex.stockmarket.ticker.portfolio.AddPositionInjector;
import com.talsarex.stockmarket.ticker.portfolio.search.SearchActivityInjector;
import com.talsarex.stockmarket.ticker.settings.WebViewActivityInjector;
import com.talsarex.stockmarket.ticker.settings.WidgetSettingsActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * One activity's component: injects the Hilt activities and builds their fragments' components
 * and view model factories.
 */
public abstract class ActivityComponent
        implements dagger.hilt.android.components.ActivityComponent, GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        MainActivityInjector, GraphActivityInjector, QuoteDetailActivityInjector,
        AddAlertsInjector, AddNotesInjector, AddPositionInjector, DbViewerActivityInjector,
        SearchActivityInjector, WidgetSettingsActivityInjector, WebViewActivityInjector {

    /**
     * Abstract, so a concrete subclass supplies the factory; the bridge below depends on it.
     */
    public abstract DefaultViewModelFactories.InternalFactoryFactory viewModelFactoryBuilder();

    /**
     * Returns the app.di builder type, so fragment components built from it come out as
     * app.di.FragmentComponent.
     */
    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return viewModelFactoryBuilder();
    }
}
