package provider

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import java.util.concurrent.ConcurrentHashMap

/**
 * In memory cookie jar implementation. All cookies are held in a VERY simple in memory hashmap.
 */
class InMemoryCookieJar : CookieJar {

    private var cookieMap = ConcurrentHashMap<String, Cookie>()

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // Keyed by name alone; a same-named cookie from any host replaces it.
        cookies.forEach { cookie ->
            cookieMap[cookie.name] = cookie
        }
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        // Returns every cookie, ignoring URL and expiry.
        return cookieMap.values.toList()
    }
}
