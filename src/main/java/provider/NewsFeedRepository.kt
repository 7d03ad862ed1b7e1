package provider

import com.talsarex.stockmarket.ticker.network.data.NewsArticle
import com.talsarex.stockmarket.ticker.network.data.Quote
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import retrofit2.HttpException

/**
 * The news work of the app (AppComponent id 30): business news for the news tab, trending and
 * most-active quotes for the news tab and the empty search field, and news about one symbol for
 * the quote detail. Every call is a suspend call that throws IOException when a server cannot be
 * reached and HttpException on an error status.
 */
class NewsFeedRepository(
    private val coroutineScope: CoroutineScope,
    private val newsFeedService: NewsFeedService,
    private val rssIndexService: RssIndexService,
    private val trendingService: TrendingService,
    private val mostActiveService: MostActiveService,
    private val stocksRemote: StocksRemote
) {

    /**
     * The business headlines and the finance RSS index together, each link once, newest first.
     * The index loads on the app's scope while the headlines load.
     */
    suspend fun fetchBusinessNews(): List<NewsArticle> {
        val index = coroutineScope.async { rssIndexService.fetchRssIndex().articles }
        val headlines = newsFeedService.fetchBusinessNews()?.articles.orEmpty()
        return (headlines + index.await()).distinctBy { it.url }.sortedByDescending { it.publishedAt }
    }

    /**
     * Quotes for the symbols most talked about now, the most first.
     */
    suspend fun fetchTrendingQuotes(): List<Quote> =
        stocksRemote.fetchQuotes(trendingService.fetchTrending().symbols)

    /**
     * Quotes for the stocks the most-active page lists (the data-symbol of its links), in its
     * order.
     */
    suspend fun fetchMostActiveQuotes(): List<Quote> {
        val response = mostActiveService.fetchMostActive()
        if (!response.isSuccessful) throw HttpException(response)
        return stocksRemote.fetchQuotes(response.body()!!.select("a[data-symbol]").map { it.attr("data-symbol") })
    }

    /**
     * News about the symbol, newest first.
     */
    suspend fun fetchNewsForSymbol(symbol: String): List<NewsArticle> =
        newsFeedService.searchNews(symbol)?.articles.orEmpty().sortedByDescending { it.publishedAt }
}
