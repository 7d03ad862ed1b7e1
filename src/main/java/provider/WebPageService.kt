/*
 * Raw string calls: a form POST to whatever URL each call passes, and a GET of the host's root
 * path.
 */
package provider

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface WebPageService {

    @POST
    suspend fun postForm(@Url url: String, @Body body: RequestBody): Response<String>

    @GET("/")
    suspend fun fetchHome(): Response<String>
}
