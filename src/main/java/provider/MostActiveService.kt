/*
 * Fetches the most-active page, returned as a parsed jsoup Document.
 */
package provider

import org.jsoup.nodes.Document
import retrofit2.Response
import retrofit2.http.GET

interface MostActiveService {

    @GET("most-active")
    suspend fun fetchMostActive(): Response<Document>
}
