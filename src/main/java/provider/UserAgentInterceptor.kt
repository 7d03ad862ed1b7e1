/*
 * OkHttp interceptor that replaces any User-Agent header with one built once, on first use. The
 * value combines the package name, fixed version values, the SDK level, and the device maker and
 * model.
 */
package provider

import android.content.Context
import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds custom user agent to all requests.
 */
class UserAgentInterceptor(
    private val context: Context
) : Interceptor {

    private val userAgentLazy = lazy {
        // Keeps only ASCII letters, digits and spaces, so punctuation and non-ASCII characters
        // never reach the header.
        val pattern = "[^A-Za-z0-9 ]".toRegex()
        String.format(
            "%s/%s(%s) (Android %s; %s %s)",
            context.packageName,
            "1.0.1.2",
            1012,
            Build.VERSION.SDK_INT,
            Build.MANUFACTURER.replace(pattern, ""), Build.MODEL.replace(pattern, "")
        )
    }

    private fun getUserAgent(): String {
        return userAgentLazy.value
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Removing the header first leaves exactly one User-Agent; addHeader alone would append a
        // second.
        val newRequest = chain.request().newBuilder()
            .removeHeader("User-Agent")
            .addHeader("User-Agent", getUserAgent())
            .build()
        return chain.proceed(newRequest)
    }
}
