package provider

import app.di.AppPreferences
import com.talsarex.stockmarket.ticker.network.data.AssetDetailsResponse
import com.talsarex.stockmarket.ticker.network.data.Quote
import com.talsarex.stockmarket.ticker.network.data.Suggestion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * The quote work of the app (AppComponent id 5): the crumb, quotes, asset details and search
 * suggestions. Every call is a suspend call that throws IOException when the server cannot be
 * reached and HttpException on an error status.
 */
class StocksRemote(
    private val webPageService: WebPageService,
    private val crumbService: CrumbService,
    private val quoteService: QuoteService,
    private val appPreferences: AppPreferences,
    private val assetDetailsService: AssetDetailsService,
    private val cacheService: CacheService
) {

    /**
     * Keeps one crumb refresh and its retry together: parallel refreshes would each get a new
     * session cookie, and a crumb could go out with another session's cookie.
     */
    private val crumbLock = Mutex()

    /**
     * Loads the home page for its cookies (InMemoryCookieJar keeps them), then asks for a crumb
     * and stores it in AppPreferences.crumb, which YahooHeaderInterceptor adds to every request.
     * An error status stores and returns null.
     */
    suspend fun fetchCrumb(): String? {
        webPageService.fetchHome()
        val crumb = crumbService.fetchCrumb().body()
        appPreferences.crumb = crumb
        return crumb
    }

    /**
     * Quotes for the symbols the server knows; unknown symbols give none. A 401 (no crumb or a
     * stale one) fetches a new crumb and asks once more.
     */
    suspend fun fetchQuotes(symbols: List<String>): List<Quote> {
        val query = symbols.joinToString(",")
        var response = quoteService.fetchQuote(query)
        if (response.code() == 401) {
            // Held on IO, so the holder never waits for a thread that may wait for the lock.
            response = withContext(Dispatchers.IO) {
                crumbLock.withLock {
                    fetchCrumb()
                    quoteService.fetchQuote(query)
                }
            }
        }
        if (!response.isSuccessful) throw HttpException(response)
        return response.body()?.quoteResponse?.result.orEmpty()
    }

    /**
     * Null when the server does not know the symbol.
     */
    suspend fun fetchQuote(symbol: String): Quote? = fetchQuotes(listOf(symbol)).firstOrNull()

    /**
     * Business profile and analyst figures; HttpException (404) for an unknown symbol.
     */
    suspend fun fetchAssetDetails(symbol: String): AssetDetailsResponse.AssetDetails? =
        assetDetailsService.fetchAssetDetails(symbol).quoteSummary?.result?.firstOrNull()

    /**
     * Instruments whose symbol or name matches the text.
     */
    suspend fun fetchSuggestions(query: String): List<Suggestion> =
        cacheService.fetchSuggestions(query).quotes
}
