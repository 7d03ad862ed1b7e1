/*
 * Two Retrofit calls returning parsed news feeds: business headlines, and a search by free-text
 * query.
 */
package provider

import com.talsarex.stockmarket.ticker.network.data.NewsRssFeed
import retrofit2.http.GET
import retrofit2.http.Query

interface NewsFeedService {

    @GET("news/rss/headlines/section/topic/BUSINESS")
    suspend fun fetchBusinessNews(): NewsRssFeed?

    @GET("rss/search/")
    suspend fun searchNews(@Query("q") query: String): NewsRssFeed?
}
