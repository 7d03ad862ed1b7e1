/*
 * Robolectric tests for CacheStore's price alert and its daily summary, run against the server
 * from standInServer() and a StandInGraph built on a test WorkManager. Each test first stores AAPL
 * at 200 with an upper alert level of 210 through storeAndWatch, then calls fetch on a new
 * provider, whose answer moves the price past that level. The first test checks that one alert is
 * posted across two fetches. The second clears that alert, calls postSummary and scheduleSummary
 * with a fixed clock, and checks the summary text and the next alarm. Posted notifications are
 * read from the Robolectric shadow of NotificationManager.
 */
package summary

import android.app.AlarmManager
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.inject.TimeSource
import com.talsarex.stockmarket.ticker.model.AlarmScheduler
import com.talsarex.stockmarket.ticker.model.StandInGraph
import com.talsarex.stockmarket.ticker.model.StocksProvider
import com.talsarex.stockmarket.ticker.network.data.Quote
import com.talsarex.stockmarket.ticker.repo.data.HoldingRow
import com.talsarex.stockmarket.ticker.repo.data.PropertiesRow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import com.talsarex.stockmarket.ticker.home.standInServer

@RunWith(RobolectricTestRunner::class)
class CacheStoreTest {

  private val context: Context = ApplicationProvider.getApplicationContext()
  private val notificationManager = context.getSystemService(NotificationManager::class.java)
  /**
   * The shadow records every posted notification; size() and allNotifications read that record.
   */
  private val notifications = shadowOf(notificationManager)
  private lateinit var server: MockWebServer
  private lateinit var workManager: WorkManager
  private lateinit var graph: StandInGraph

  @Before
  fun setUp() {
    server = standInServer()
    // Sets up the test WorkManager before getInstance on the next line, so the graph and the
    // AlarmScheduler built later share it.
    WorkManagerTestInitHelper.initializeTestWorkManager(context)
    workManager = WorkManager.getInstance(context)
    graph = StandInGraph(context, workManager)
    // Runs before each test, so AAPL is on the ticker list of the INVALID_APPWIDGET_ID widget
    // whenever a provider is made.
    graph.repository.dataForWidgetId(AppWidgetManager.INVALID_APPWIDGET_ID).addTicker("AAPL")
  }

  @After
  fun tearDown() {
    server.shutdown()
    graph.close()
    WorkManagerTestInitHelper.closeWorkDatabase()
  }

  /** A clock on [at] in UTC; the fetch times stay real. */
  private fun clock(at: LocalDateTime) = object : TimeSource by TimeSource.DefaultTimeSource {
    override fun nowDateTime() = at
    // The zoned time is the same wall time at offset zero, so 17:00 here is 17:00Z, which is what
    // toInstant(ZoneOffset.UTC) expects in the second test.
    override fun nowZonedDateTime(): ZonedDateTime = at.atZone(ZoneOffset.UTC)
  }

  /** The stored AAPL at 200 read back by a new provider, and a CacheStore watching it. */
  private fun storeAndWatch(clock: TimeSource): Pair<StocksProvider, CacheStore> = runBlocking {
    graph.storage.saveQuotes(listOf(Quote("AAPL", "Apple Inc.", lastTradePrice = 200.0)))
    graph.storage.saveProperties(PropertiesRow(quoteSymbol = "AAPL", notes = "", alertAbove = 210f, alertBelow = 0f))
    val provider = graph.newProvider(clock)
    // Waits until the new provider has emitted the saved quote, so it holds AAPL at 200 before any
    // fetch; withTimeout throws if that takes more than 5 seconds.
    withTimeout(5_000) { provider.quotes.first { it.isNotEmpty() } }
    // Dispatchers.Unconfined runs the CacheStore's coroutines on the calling thread until their
    // first suspension.
    provider to CacheStore(context, provider, graph.storage, AlarmScheduler(graph.appPreferences, clock, workManager),
        graph.appPreferences, clock, CoroutineScope(Dispatchers.Unconfined))
  }

  private fun awaitNotifications(count: Int) = runBlocking {
    // Polls every 20 ms; withTimeout throws if fewer than count notifications have been posted
    // after 5 seconds.
    withTimeout(5_000) { while (notifications.size() < count) delay(20) }
  }

  @Test
  fun aPriceCrossingItsAlertLevelPostsOneNotification() {
    val (provider, _) = storeAndWatch(TimeSource.DefaultTimeSource)

    // The move from 200 to 212.44 crosses the alert level of 210.
    runBlocking { provider.fetch() }  // the stand-in's AAPL is at 212.44
    awaitNotifications(1)
    runBlocking { provider.fetch() }  // no move, no second alert
    // Gives the second fetch time to post a notification if it were going to; single() below then
    // fails on two.
    Thread.sleep(200)

    val alert = shadowOf(notifications.allNotifications.single())
    assertEquals("AAPL rose above 210.00", alert.contentTitle)
    assertEquals("Last price: 212.44", alert.contentText)
  }

  @Test
  fun summaryPostsTheHoldingsDayChangeAndSetsTheNextAlarm() {
    val wednesday = LocalDateTime.of(2026, 12, 16, 17, 0)
    val (provider, cacheStore) = storeAndWatch(clock(wednesday))
    runBlocking {
      graph.storage.addHolding(HoldingRow(quoteSymbol = "AAPL", shares = 10f, price = 150f))
      provider.fetch()
    }
    awaitNotifications(1)
    // Without this, single() below would also find the alert from the fetch and throw.
    notificationManager.cancelAll()  // the alert

    // What DailySummaryNotificationReceiver does when its alarm wakes it (it injects the app's own CacheStore).
    cacheStore.postSummary()
    cacheStore.scheduleSummary()
    awaitNotifications(1)

    // The holding is 10 shares, so the day change of the holding is ten times the per-share
    // change: a change of 1.50 gives a title starting "Today's change: +15.00 (".
    val change = provider.getStock("AAPL")!!.change * 10
    val summary = shadowOf(notifications.allNotifications.single())
    assertTrue(summary.contentTitle.toString(), summary.contentTitle.startsWith("Today's change: %+.2f (".format(change)))
    // One line per holding: a changeInPercent of 6.22 gives "AAPL +6.22%", since %% writes a
    // literal percent sign.
    assertEquals(listOf("AAPL %+.2f%%".format(provider.getStock("AAPL")!!.changeInPercent)),
        summary.textLines.map { it.toString() })
    // The next summary: tomorrow at the end of the update hours (16:00).
    val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
    // The clock reads 17:00, after 16:00, so the expected trigger is the following day at 16:00
    // UTC in epoch milliseconds.
    assertEquals(wednesday.plusDays(1).withHour(16).toInstant(ZoneOffset.UTC).toEpochMilli(), alarm.triggerAtTime)
  }
}
