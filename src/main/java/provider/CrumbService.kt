/*
 * Fetches the crumb as text; wrapping it in Response means error statuses don't throw.
 */
package provider

import retrofit2.Response
import retrofit2.http.GET

interface CrumbService {

    @GET("v1/test/getcrumb")
    suspend fun fetchCrumb(): Response<String>
}
