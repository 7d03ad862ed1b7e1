package com.talsarex.stockmarket.ticker.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.di.AppPreferences
import app.inject.AppProvider
import app.inject.TimeSource
import summary.CacheStore

/**
 * Woken by the daily summary's alarm: posts the summary when notifications are on,
 * and sets the next alarm. summary.DailySummaryInjector sets its members, through AppComponent's
 * injectDailySummaryNotificationReceiver.
 */
class DailySummaryNotificationReceiver : BroadcastReceiver() {

  lateinit var cacheStore: CacheStore
  lateinit var preferences: AppPreferences
  lateinit var clock: TimeSource

  override fun onReceive(context: Context, intent: Intent) {
    AppProvider.getAppComponent().injectDailySummaryNotificationReceiver(this)
    if (preferences.isNotificationsEnabled()) {
      cacheStore.postSummary()
    }
    cacheStore.scheduleSummary()
  }
}
