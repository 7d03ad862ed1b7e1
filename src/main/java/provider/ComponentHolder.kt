package provider

import android.content.Context
import com.google.gson.Gson
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The network module that the provider/ *ProviderFactory classes delegate to: two OkHttp clients,
 * Gson and its converter factory, and each Retrofit service on its base URL.
 *
 * Base URLs: each service has its outside host below. When the system property `stocks.server`
 * (e.g. `http://127.0.0.1:8080/`) is set at the time this module is built, every service keeps its
 * path but goes to that server's scheme, host and port instead; that is how runs and tests reach
 * the stand-in server in stubs/.
 */
class ComponentHolder {

    private val server: HttpUrl? = System.getProperty(SERVER_PROPERTY)?.toHttpUrl()

    /** Id 7: sends the crumb and the Accept header, and keeps cookies. */
    fun okHttpClient(yahooHeaderInterceptor: YahooHeaderInterceptor, inMemoryCookieJar: InMemoryCookieJar): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(yahooHeaderInterceptor)
            .cookieJar(inMemoryCookieJar)
            .build()

    /** Id 28: sends the app's User-Agent. */
    fun userAgentOkHttpClient(userAgentInterceptor: UserAgentInterceptor): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(userAgentInterceptor)
            .build()

    fun gson(): Gson = Gson()

    fun gsonConverterFactory(gson: Gson): GsonConverterFactory = GsonConverterFactory.create(gson)

    fun webPageService(context: Context, client: OkHttpClient): WebPageService =
        create(WEB_URL, client, ScalarsConverterFactory.create())

    fun crumbService(context: Context, client: OkHttpClient): CrumbService =
        create(QUOTE_URL, client, ScalarsConverterFactory.create())

    fun quoteService(context: Context, client: OkHttpClient, factory: GsonConverterFactory): QuoteService =
        create(QUOTE_URL, client, factory)

    fun assetDetailsService(context: Context, client: OkHttpClient, factory: GsonConverterFactory): AssetDetailsService =
        create(SUMMARY_URL, client, factory)

    fun cacheService(context: Context, client: OkHttpClient, factory: GsonConverterFactory): CacheService =
        create(SEARCH_URL, client, factory)

    fun historicalDataService(context: Context, client: OkHttpClient, factory: GsonConverterFactory): HistoricalDataService =
        create(CHART_URL, client, factory)

    fun rssIndexService(context: Context, client: OkHttpClient): RssIndexService =
        create(RSS_INDEX_URL, client, RssConverterFactory())

    fun mostActiveService(context: Context, client: OkHttpClient): MostActiveService =
        create(WEB_URL, client, RssConverterFactory())

    fun newsFeedService(context: Context, client: OkHttpClient): NewsFeedService =
        create(NEWS_URL, client, RssConverterFactory())

    fun trendingService(context: Context, client: OkHttpClient, factory: GsonConverterFactory): TrendingService =
        create(TRENDING_URL, client, factory)

    fun githubApi(context: Context, client: OkHttpClient, factory: GsonConverterFactory): GithubApi =
        create(GITHUB_URL, client, factory)

    private inline fun <reified T> create(baseUrl: String, client: OkHttpClient, factory: Converter.Factory): T {
        val url = baseUrl.toHttpUrl()
        return Retrofit.Builder()
            .baseUrl(server?.let { url.newBuilder().scheme(it.scheme).host(it.host).port(it.port).build() } ?: url)
            .client(client)
            .addConverterFactory(factory)
            .build()
            .create(T::class.java)
    }

    companion object {
        const val SERVER_PROPERTY = "stocks.server"

        private const val WEB_URL = "https://finance.yahoo.com/"
        private const val QUOTE_URL = "https://query1.finance.yahoo.com/"
        private const val CHART_URL = "https://query1.finance.yahoo.com/v8/finance/"
        private const val SUMMARY_URL = "https://query2.finance.yahoo.com/v10/finance/"
        private const val SEARCH_URL = "https://query2.finance.yahoo.com/v1/finance/"
        private const val RSS_INDEX_URL = "https://finance.yahoo.com/news/"
        private const val NEWS_URL = "https://news.google.com/"
        // No outside host is known for the trending list; only the stand-in serves it.
        private const val TRENDING_URL = "https://trending.invalid/"
        private const val GITHUB_URL = "https://api.github.com/"
    }
}
