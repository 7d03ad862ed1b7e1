/*
 * Fetches the RSS index, parsed into a NewsRssFeed.
 */
package provider

import com.talsarex.stockmarket.ticker.network.data.NewsRssFeed
import retrofit2.http.GET

interface RssIndexService {

    @GET("rssindex")
    suspend fun fetchRssIndex(): NewsRssFeed
}
