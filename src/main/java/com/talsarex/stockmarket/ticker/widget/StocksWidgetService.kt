/*
 * RemoteViewsService that gives each widget list its own QuoteAdapter for the widget id in the
 * intent.
 */
package com.talsarex.stockmarket.ticker.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.RemoteViewsService
import app.inject.AppProvider
import app.injection.QuoteAdapter

/**
 * Hands StockWidget's list its QuoteAdapter, its members filled through AppComponent's
 * injectQuoteAdapter.
 */
class StocksWidgetService : RemoteViewsService() {

  /**
   * A missing id becomes INVALID_APPWIDGET_ID; injection runs before the adapter is returned, so
   * its members are set first.
   */
  override fun onGetViewFactory(intent: Intent): RemoteViewsFactory =
    QuoteAdapter(intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID))
        .also { AppProvider.getAppComponent().injectQuoteAdapter(it) }
}
