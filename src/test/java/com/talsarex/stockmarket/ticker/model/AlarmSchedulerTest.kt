/*
 * Checks how AlarmScheduler.msToNextAlarm turns the time of the last fetch into the wait before
 * the next one. The stored update hours are 09:30 to 16:00 and the interval is 15 minutes.
 * scheduler() fixes the clock at a chosen UTC time of day and returns it along with the scheduler,
 * so each expected wait is a plain count of minutes.
 */
package com.talsarex.stockmarket.ticker.model

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.di.AppPreferences
import app.di.END_TIME
import app.di.START_TIME
import app.di.UPDATE_INTERVAL
import app.inject.TimeSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AlarmSchedulerTest {

  private val context: Context = ApplicationProvider.getApplicationContext()
  /**
   * Lazy, so the test WorkManager is set up on first use inside a test.
   */
  private val workManager: WorkManager by lazy {
    WorkManagerTestInitHelper.initializeTestWorkManager(context)
    WorkManager.getInstance(context)
  }

  @After
  fun tearDown() = WorkManagerTestInitHelper.closeWorkDatabase()

  /** Update hours 09:30 to 16:00, every 15 minutes, with the clock at [hour]:[minute]. */
  private fun scheduler(hour: Int, minute: Int): Pair<AlarmScheduler, Long> {
    val now = ZonedDateTime.of(2026, 12, 16, hour, minute, 0, 0, ZoneOffset.UTC)
    // Every method answers from the one fixed instant, so the clock does not move while a test
    // runs.
    val clock = object : TimeSource {
      override fun currentTimeMillis() = now.toInstant().toEpochMilli()
      override fun elapsedRealtime() = 0L
      override fun nowDateTime(): LocalDateTime = now.toLocalDateTime()
      override fun nowZonedDateTime(): ZonedDateTime = now
    }
    val preferences = context.getSharedPreferences("test", 0)
    // The interval is stored as a string of milliseconds, 900000 for 15 minutes. apply() updates
    // the in-memory values at once, so the scheduler built next sees them.
    preferences.edit().putString(UPDATE_INTERVAL, TimeUnit.MINUTES.toMillis(15).toString())
        .putString(START_TIME, "09:30").putString(END_TIME, "16:00").apply()
    val scheduler = AlarmScheduler(AppPreferences(preferences, clock), clock, workManager)
    return scheduler to clock.currentTimeMillis()
  }

  @Test
  fun insideTheUpdateHoursTheNextFetchIsOneIntervalAfterTheLast() {
    val (scheduler, now) = scheduler(11, 0)

    // At 11:00 with the last fetch just now, the wait is the full 15 minutes. A fetch 10 minutes
    // ago leaves 15 − 10 = 5.
    assertEquals(TimeUnit.MINUTES.toMillis(15), scheduler.msToNextAlarm(now))
    assertEquals(TimeUnit.MINUTES.toMillis(5), scheduler.msToNextAlarm(now - TimeUnit.MINUTES.toMillis(10)))
    // Overdue: now.
    assertEquals(0, scheduler.msToNextAlarm(now - TimeUnit.HOURS.toMillis(1)))
  }

  @Test
  fun outsideTheUpdateHoursTheNextFetchIsAtTheNextStart() {
    val (early, earlyNow) = scheduler(7, 0)
    // At 07:00 the start at 09:30 is 2 h 30 min away, which is 150 minutes.
    assertEquals(TimeUnit.MINUTES.toMillis(150), early.msToNextAlarm(earlyNow))

    // 15:50 plus 15 minutes passes the end: tomorrow at 09:30.
    val (late, lateNow) = scheduler(15, 50)
    // From 15:50 it is 8 h 10 min to midnight, plus 9 h 30 min, giving 17 h 40 min, or 1060
    // minutes.
    assertEquals(TimeUnit.MINUTES.toMillis(17 * 60 + 40), late.msToNextAlarm(lateNow))
  }
}
