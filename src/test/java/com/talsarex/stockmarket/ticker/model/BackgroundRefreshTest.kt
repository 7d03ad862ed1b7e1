/*
 * Drives the app's background entry points as Android would: RefreshWorker through
 * TestListenableWorkerBuilder, the package-replaced broadcast, and the daily summary receiver.
 * Each test then looks for the effect left behind: an entry under RefreshWorker.WORK_NAME in
 * WorkManager, or an alarm and a posted notification. The tests poll because these effects appear
 * on other threads.
 */
package com.talsarex.stockmarket.ticker.model

import android.app.AlarmManager
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import com.talsarex.stockmarket.ticker.StocksApp
import com.talsarex.stockmarket.ticker.home.standInServer
import com.talsarex.stockmarket.ticker.notifications.DailySummaryNotificationReceiver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The background jobs as Android starts them in the running app: the worker and the receivers. */
@RunWith(RobolectricTestRunner::class)
class BackgroundRefreshTest {

  private val app = ApplicationProvider.getApplicationContext<StocksApp>()
  private val workManager = WorkManager.getInstance(app)

  /**
   * Polls for up to 5 s and idles the main looper each round. It returns the states as soon as any
   * entry exists. On timeout it returns an empty list, which fails the callers' comparison with
   * [ENQUEUED].
   */
  private fun refreshWork(): List<WorkInfo.State> {
    val deadline = System.currentTimeMillis() + 5_000
    var states = emptyList<WorkInfo.State>()
    while (System.currentTimeMillis() < deadline) {
      shadowOf(android.os.Looper.getMainLooper()).idle()
      states = workManager.getWorkInfosForUniqueWork(RefreshWorker.WORK_NAME).get().map { it.state }
      if (states.isNotEmpty()) break
      Thread.sleep(20)
    }
    return states
  }

  @Test
  fun theWorkerFetchesThePortfolioAndSchedulesTheNextFetch() = runBlocking {
    app.repository.dataForWidgetId(AppWidgetManager.INVALID_APPWIDGET_ID).addTicker("AAPL")
    // The builder calls doWork directly instead of enqueueing the worker. The ENQUEUED entry
    // checked next is the next fetch that the run scheduled.
    val worker = TestListenableWorkerBuilder<RefreshWorker>(app).build()

    assertEquals(ListenableWorker.Result.success(), worker.doWork())
    assertEquals(212.44, worker.stocksProvider.getStock("AAPL")!!.lastTradePrice, 0.001)
    assertEquals(listOf(WorkInfo.State.ENQUEUED), refreshWork())

    // With the server gone the run fails and the fetched quote stays.
    standInServer().shutdown()
    // A new worker run with the server shut down fails, and the quote fetched earlier still reads
    // 212.44 through the first worker's provider.
    assertEquals(ListenableWorker.Result.failure(), TestListenableWorkerBuilder<RefreshWorker>(app).build().doWork())
    assertEquals(212.44, worker.stocksProvider.getStock("AAPL")!!.lastTradePrice, 0.001)
  }

  @Test
  fun anAppUpdateSchedulesTheNextFetchAgain() {
    // Cancelling and then pruning removes the finished entry, so refreshWork() stays empty unless
    // the broadcast enqueues the fetch again. result.get() blocks until each operation completes.
    workManager.cancelUniqueWork(RefreshWorker.WORK_NAME).result.get()
    workManager.pruneWork().result.get()

    // setPackage limits delivery to this app's receivers.
    app.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.packageName))
    assertEquals(listOf(WorkInfo.State.ENQUEUED), refreshWork())
  }

  @Test
  fun theDailySummaryPostsAndSetsTheNextAlarm() {
    val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
    val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    // Cleared first, so any alarm found afterwards was set by the receiver.
    alarms.scheduledAlarms.clear()

    app.sendBroadcast(Intent(app, DailySummaryNotificationReceiver::class.java))
    val deadline = System.currentTimeMillis() + 2_000
    // Waits up to 2 s for the receiver's notification to be posted.
    while (notifications.size() == 0 && System.currentTimeMillis() < deadline) {
      shadowOf(android.os.Looper.getMainLooper()).idle()
      Thread.sleep(20)
    }

    assertEquals(1, notifications.size())
    assertTrue(alarms.scheduledAlarms.isNotEmpty())
  }
}
