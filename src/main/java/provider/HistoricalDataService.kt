/*
 * Retrofit interface with one suspend call that fetches chart data for a single symbol.
 */
package provider

import com.talsarex.stockmarket.ticker.network.data.HistoricalDataResult
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface HistoricalDataService {

    /**
     * The symbol fills the path, while interval and range are passed through unchecked as query
     * parameters.
     */
    @GET("chart/{symbol}")
    suspend fun fetchChart(
        @Path("symbol") symbol: String,
        @Query("interval") interval: String,
        @Query("range") range: String
    ): HistoricalDataResult
}
