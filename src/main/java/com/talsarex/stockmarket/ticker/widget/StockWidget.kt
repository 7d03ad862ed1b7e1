package com.talsarex.stockmarket.ticker.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import app.di.AppPreferences
import app.inject.AppProvider
import app.injection.SettingsRepository
import com.talsarex.stockmarket.ticker.R
import com.talsarex.stockmarket.ticker.model.StocksProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The home-screen widget: one portfolio's name, a refresh button and its quotes, whose rows
 * QuoteAdapter builds. StocksProvider sends it an update after every fetch. StockWidgetInjector
 * sets its members through AppComponent's injectStockWidget, at the start of onReceive.
 */
class StockWidget : AppWidgetProvider() {

  lateinit var stocksProvider: StocksProvider
  lateinit var repository: SettingsRepository
  lateinit var appPreferences: AppPreferences
  lateinit var coroutineScope: CoroutineScope

  override fun onReceive(context: Context, intent: Intent) {
    AppProvider.getAppComponent().injectStockWidget(this)
    super.onReceive(context, intent)
  }

  override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
    for (widgetId in appWidgetIds) {
      appWidgetManager.updateAppWidget(widgetId, remoteViews(context, widgetId))
    }
    appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.widget_list)
  }

  /** The first widget placed gets its portfolio's quotes fetched. */
  override fun onEnabled(context: Context) {
    coroutineScope.launch { stocksProvider.fetch() }
  }

  private fun remoteViews(context: Context, widgetId: Int): RemoteViews {
    val views = RemoteViews(context.packageName, R.layout.widget_layout)
    val name = repository.dataForWidgetId(widgetId).widgetName
    views.setTextViewText(R.id.widget_name, name.ifEmpty { context.getString(R.string.app_name) })
    // The data URI keeps each widget's adapter intent apart, so each gets its own QuoteAdapter.
    val adapterIntent = Intent(context, StocksWidgetService::class.java)
        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        .setData(Uri.parse("widget://$widgetId"))
    views.setRemoteAdapter(R.id.widget_list, adapterIntent)
    views.setEmptyView(R.id.widget_list, R.id.widget_empty)
    views.setOnClickPendingIntent(R.id.widget_refresh, PendingIntent.getBroadcast(context, widgetId,
        Intent(context, RefreshReceiver::class.java), PendingIntent.FLAG_IMMUTABLE))
    // Mutable: each row fills in its widget id and symbol (QuoteAdapter.getViewAt).
    views.setPendingIntentTemplate(R.id.widget_list, PendingIntent.getBroadcast(context, widgetId,
        Intent(context, WidgetClickReceiver::class.java),
        PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
    return views
  }
}
