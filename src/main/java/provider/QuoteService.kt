/*
 * Fetches quotes as JSON; the symbols string is sent as given, and errors surface through
 * Response.
 */
package provider

import com.talsarex.stockmarket.ticker.network.data.YahooResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface QuoteService {

    @GET("v7/finance/quote?format=json")
    suspend fun fetchQuote(@Query("symbols") query: String): Response<YahooResponse>
}
