package provider

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import java.util.concurrent.ConcurrentHashMap

/**
 * In memory cookie jar implementation. All cookies are held in a VERY simple in memory hashmap.
 */
class InMemoryCookieJar : CookieJar {

    private val cookieMap = ConcurrentHashMap<String, Cookie>()

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // Keyed by domain, path and name; a newer cookie replaces only the one it names.
        cookies.forEach { cookie ->
            cookieMap["${cookie.domain};${cookie.path};${cookie.name}"] = cookie
        }
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        // Only unexpired cookies whose domain, path and secure flag match the URL.
        val now = System.currentTimeMillis()
        return cookieMap.values.filter { it.expiresAt > now && it.matches(url) }
    }
}
