/*
 * Interceptor that sets a browser-like Accept header on every request. When a crumb is stored in
 * preferences, it also appends that crumb as a query parameter.
 */
package provider

import app.di.AppPreferences
import okhttp3.Interceptor
import okhttp3.Response

class YahooHeaderInterceptor(private val appPreferences: AppPreferences) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // A null crumb becomes empty, which skips the parameter.
        val crumb = appPreferences.crumb.orEmpty()

        val requestBuilder = chain.request().newBuilder()
        requestBuilder.removeHeader("Accept")
        requestBuilder.addHeader(
            "Accept",
            "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.7"
        )
        if (crumb.isNotEmpty()) {
            // Built from the original URL, so its existing query parameters are kept.
            val urlBuilder = chain.request().url.newBuilder()
            requestBuilder.url(urlBuilder.addQueryParameter("crumb", crumb).build())
        }

        return chain.proceed(requestBuilder.build())
    }
}
