/*
 * Retrofit interface whose single suspend call fetches a symbol's summary, with the requested
 * modules fixed in the query string.
 */
package provider

import com.talsarex.stockmarket.ticker.network.data.AssetDetailsResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface AssetDetailsService {

    @GET("quoteSummary/{symbol}?modules=financialData,assetProfile")
    suspend fun fetchAssetDetails(@Path("symbol") symbol: String): AssetDetailsResponse
}
