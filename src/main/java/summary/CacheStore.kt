package summary

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.di.AppPreferences
import app.inject.TimeSource
import com.talsarex.stockmarket.ticker.R
import com.talsarex.stockmarket.ticker.model.AlarmScheduler
import com.talsarex.stockmarket.ticker.model.StocksProvider
import com.talsarex.stockmarket.ticker.network.data.Quote
import com.talsarex.stockmarket.ticker.notifications.DailySummaryNotificationReceiver
import com.talsarex.stockmarket.ticker.repo.StocksStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The app's notifications (AppComponent id 25): an alert when a fetched price crosses its alert
 * level, and the daily summary of the portfolios' day change at the end of the update hours,
 * which DailySummaryNotificationReceiver posts when AlarmManager wakes it.
 */
class CacheStore(
  private val context: Context,
  private val stocksProvider: StocksProvider,
  private val storage: StocksStorage,
  private val alarmScheduler: AlarmScheduler,
  private val appPreferences: AppPreferences,
  private val clock: TimeSource,
  private val coroutineScope: CoroutineScope
) {

  private val notificationManager = NotificationManagerCompat.from(context)

  init {
    notificationManager.createNotificationChannel(channel(ALERTS_CHANNEL, R.string.channel_alerts))
    notificationManager.createNotificationChannel(channel(SUMMARY_CHANNEL, R.string.channel_summary))
    // Below API 33 no permission is asked, so no enableNotifications call comes.
    if (appPreferences.isNotificationsEnabled() && notificationManager.areNotificationsEnabled()) scheduleSummary()
    // Each set of quotes against the one before: a price that moved across a level is an alert.
    coroutineScope.launch {
      var previous: Map<String, Quote>? = null
      stocksProvider.quotes.collect { quotes ->
        previous?.let { if (appPreferences.isNotificationsEnabled()) postAlerts(it, quotes) }
        previous = quotes
      }
    }
  }

  /** Called once the notification permission is granted: the daily summary is scheduled. */
  fun enableNotifications() {
    scheduleSummary()
  }

  /** Sets the alarm for the next daily summary: the end of the update hours, today or tomorrow. */
  fun scheduleSummary() {
    val now = clock.nowZonedDateTime()
    val end = now.with(appPreferences.endTime())
    val at = if (end.isAfter(now)) end else end.plusDays(1)
    val intent = PendingIntent.getBroadcast(context, 0,
        Intent(context, DailySummaryNotificationReceiver::class.java), PendingIntent.FLAG_IMMUTABLE)
    context.getSystemService(AlarmManager::class.java)
        .set(AlarmManager.RTC_WAKEUP, at.toInstant().toEpochMilli(), intent)
  }

  /**
   * Posts the summary: the day change of the holdings in every portfolio and each quote's change
   * in percent.
   */
  fun postSummary(): Job = coroutineScope.launch {
    var change = 0.0
    var value = 0.0
    val style = NotificationCompat.InboxStyle()
    for (quote in stocksProvider.quotes.value.values) {
      val shares = storage.readHoldings(quote.symbol).sumOf { it.shares.toDouble() }
      change += quote.change * shares
      value += quote.lastTradePrice * shares
      style.addLine(context.getString(R.string.summary_line, quote.symbol,
          signed(quote.changeInPercent, R.string.ticker_change_percent_positive, R.string.ticker_change_percent)))
    }
    val percent = if (value == change) 0.0 else change / (value - change) * 100
    val title = context.getString(R.string.summary_title,
        signed(change, R.string.ticker_change_positive, R.string.ticker_change),
        signed(percent, R.string.ticker_change_percent_positive, R.string.ticker_change_percent))
    post(SUMMARY_ID, SUMMARY_CHANNEL, title, null, style)
  }

  private suspend fun postAlerts(previous: Map<String, Quote>, quotes: Map<String, Quote>) {
    for (quote in quotes.values) {
      val before = previous[quote.symbol]?.lastTradePrice ?: continue
      val price = quote.lastTradePrice
      if (before == price) continue
      val properties = storage.readProperties(quote.symbol) ?: continue
      // A level of 0 is no alert.
      val above = properties.alertAbove
      val below = properties.alertBelow
      val title = when {
        above > 0 && before < above && price >= above -> context.getString(R.string.alert_crossed_above, quote.symbol, above)
        below > 0 && before > below && price <= below -> context.getString(R.string.alert_crossed_below, quote.symbol, below)
        else -> continue
      }
      post(quote.symbol.hashCode(), ALERTS_CHANNEL, title, context.getString(R.string.alert_price, price), null)
    }
  }

  private fun signed(number: Double, positive: Int, other: Int): String =
    context.getString(if (number > 0) positive else other, number)

  private fun channel(id: String, name: Int) =
    NotificationChannelCompat.Builder(id, NotificationManagerCompat.IMPORTANCE_DEFAULT)
      .setName(context.getString(name))
      .build()

  // Without the permission the system drops the notification.
  @SuppressLint("MissingPermission")
  private fun post(id: Int, channel: String, title: String, text: String?, style: NotificationCompat.Style?) {
    val notification = NotificationCompat.Builder(context, channel)
      .setSmallIcon(android.R.drawable.ic_popup_reminder)
      .setContentTitle(title)
      .setContentText(text)
      .setStyle(style)
      .setAutoCancel(true)
      .build()
    notificationManager.notify(id, notification)
  }

  companion object {
    const val ALERTS_CHANNEL = "alerts"
    const val SUMMARY_CHANNEL = "summary"
    private const val SUMMARY_ID = 1
  }
}
