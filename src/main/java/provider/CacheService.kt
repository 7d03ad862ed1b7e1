package provider

import com.talsarex.stockmarket.ticker.network.data.SuggestionsResult
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Suggestions for a search text (AppComponent id 18).
 */
interface CacheService {

    @GET("search")
    suspend fun fetchSuggestions(@Query("q") query: String): SuggestionsResult
}
