package app.di

import android.content.SharedPreferences
import app.inject.TimeSource

/**
 * The app's settings and state, kept in the shared SharedPreferences (AppComponent id 9).
 */
class AppPreferences(
    private val sharedPreferences: SharedPreferences,
    private val timeSource: TimeSource
) {

    /**
     * The crumb StocksRemote fetched last; YahooHeaderInterceptor adds it to each request.
     */
    var crumb: String?
        get() = sharedPreferences.getString(CRUMB, null)
        set(value) = sharedPreferences.edit().putString(CRUMB, value).apply()

    companion object {
        private const val CRUMB = "crumb"
    }
}
