package com.talsarex.stockmarket.ticker.widget

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.analytics.AnalyticsEvent
import app.inject.AppProvider
import app.injection.SettingsRepository
import com.talsarex.stockmarket.ticker.R
import core.Properties

/**
 * A tap on a widget's row: the widget's rows switch between the change in percent and in the
 * currency, and the tap is logged. WidgetClickReceiverInjector sets its members through
 * AppComponent's injectWidgetClickReceiver.
 */
class WidgetClickReceiver : BroadcastReceiver() {

  lateinit var repository: SettingsRepository
  lateinit var analytics: Properties

  override fun onReceive(context: Context, intent: Intent) {
    AppProvider.getAppComponent().injectWidgetClickReceiver(this)
    val widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
    val data = repository.dataForWidgetId(widgetId)
    data.changeInPercent = !data.changeInPercent
    AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(widgetId, R.id.widget_list)
    analytics.logEvent(AnalyticsEvent("WidgetClick")
        .param("symbol", intent.getStringExtra(EXTRA_SYMBOL).orEmpty()))
  }

  companion object {
    const val EXTRA_SYMBOL = "symbol"
  }
}
