package com.talsarex.stockmarket.ticker.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.RemoteViewsService
import app.injection.QuoteAdapter

/**
 * Hands StockWidget's list its QuoteAdapter. AppProvider.getAppComponent().injectQuoteAdapter(it)
 * fills the adapter's members here once app.inject.AppProvider compiles (it waits for StocksApp
 * and SplashActivity, issue 4).
 */
class StocksWidgetService : RemoteViewsService() {

  override fun onGetViewFactory(intent: Intent): RemoteViewsFactory =
    QuoteAdapter(intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID))
}
