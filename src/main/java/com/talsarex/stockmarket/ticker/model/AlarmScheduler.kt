package com.talsarex.stockmarket.ticker.model

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.di.AppPreferences
import app.inject.TimeSource
import org.threeten.bp.Instant
import java.util.concurrent.TimeUnit

/**
 * Schedules the next background fetch (AppComponent id 19): a RefreshWorker run, timed from the
 * update interval and the update hours in AppPreferences.
 */
class AlarmScheduler(
  private val appPreferences: AppPreferences,
  private val clock: TimeSource,
  private val workManager: WorkManager
) {

  /**
   * Milliseconds from now to the next fetch: one update interval after [lastFetchedMs] (or now,
   * when that is already past) while it falls inside today's update hours; before them, their
   * start; after them, tomorrow's start.
   */
  fun msToNextAlarm(lastFetchedMs: Long): Long {
    val now = clock.nowZonedDateTime()
    val start = now.with(appPreferences.startTime())
    val end = now.with(appPreferences.endTime())
    val due = Instant.ofEpochMilli(lastFetchedMs + appPreferences.updateIntervalMs).atZone(now.zone)
    val next = if (due.isBefore(now)) now else due
    val at = when {
      next.isBefore(start) -> start
      next.isAfter(end) -> start.plusDays(1)
      else -> next
    }
    return at.toInstant().toEpochMilli() - now.toInstant().toEpochMilli()
  }

  /**
   * Replaces the pending fetch with a RefreshWorker run in [msToNextAlarm]; returns the time it
   * is due.
   */
  fun scheduleUpdate(msToNextAlarm: Long): Long {
    val request = OneTimeWorkRequestBuilder<RefreshWorker>()
      .setInitialDelay(msToNextAlarm, TimeUnit.MILLISECONDS)
      .build()
    workManager.enqueueUniqueWork(RefreshWorker.WORK_NAME, ExistingWorkPolicy.REPLACE, request)
    return clock.currentTimeMillis() + msToNextAlarm
  }
}
