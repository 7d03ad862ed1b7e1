package app.di

import android.content.SharedPreferences
import app.inject.TimeSource
import org.threeten.bp.LocalTime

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

    // The update schedule AlarmScheduler reads: the interval and the update hours.

    /** Milliseconds between fetches; stored as a string, as a list preference keeps it. */
    val updateIntervalMs: Long
        get() = sharedPreferences.getString(UPDATE_INTERVAL, DEFAULT_UPDATE_INTERVAL)!!.toLong()

    /** Start of the update hours, "HH:mm" as TimePreference keeps it. */
    fun startTime(): LocalTime = parseTime(sharedPreferences.getString(START_TIME, DEFAULT_START_TIME)!!)

    /** End of the update hours, "HH:mm". */
    fun endTime(): LocalTime = parseTime(sharedPreferences.getString(END_TIME, DEFAULT_END_TIME)!!)

    /** Whether alerts and the daily summary are posted; the settings screen's switch. */
    fun isNotificationsEnabled(): Boolean = sharedPreferences.getBoolean(NOTIFICATIONS_ENABLED, true)

    /** Whether the first-run dialog was shown; MainActivity shows it once per install. */
    fun isDialogShown(): Boolean = sharedPreferences.getBoolean(DIALOG_SHOWN, false)

    fun setDialogShown(shown: Boolean) = sharedPreferences.edit().putBoolean(DIALOG_SHOWN, shown).apply()

    /** Whether the in-app review is recorded as done; MainActivity then asks for it no more. */
    fun isReviewDone(): Boolean = sharedPreferences.getBoolean(REVIEW_DONE, false)

    private fun parseTime(time: String): LocalTime =
        time.split(":").let { LocalTime.of(it[0].toInt(), it[1].toInt()) }
}

const val UPDATE_INTERVAL = "update_interval"
const val START_TIME = "start_time"
const val END_TIME = "end_time"
const val NOTIFICATIONS_ENABLED = "notifications_enabled"
private const val DIALOG_SHOWN = "dialog_shown"
private const val REVIEW_DONE = "review_done"
private const val DEFAULT_UPDATE_INTERVAL = "900000"
private const val DEFAULT_START_TIME = "09:30"
private const val DEFAULT_END_TIME = "16:00"
