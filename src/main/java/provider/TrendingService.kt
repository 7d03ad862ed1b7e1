/*
 * Fetches the trending stock list from the filter/stocks endpoint as a TrendingResult.
 */
package provider

import com.talsarex.stockmarket.ticker.network.data.TrendingResult
import retrofit2.http.GET

interface TrendingService {

    @GET("filter/stocks")
    suspend fun fetchTrending(): TrendingResult
}
