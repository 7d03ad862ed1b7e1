/*
 * Declares one inject entry point for each of several receiver, worker, activity, widget, adapter
 * and data classes, each taking an existing instance, plus gson() for obtaining a Gson instance.
 * AppGraph extends it, so callers reach these methods through AppProvider.getAppComponent(), which
 * fetches the graph from the stored application.
 */
package app.inject

import com.talsarex.stockmarket.ticker.UpdateReceiver
import com.talsarex.stockmarket.ticker.home.SplashActivity
import com.talsarex.stockmarket.ticker.model.RefreshWorker
import com.talsarex.stockmarket.ticker.notifications.DailySummaryNotificationReceiver
import com.talsarex.stockmarket.ticker.widget.RefreshReceiver
import com.talsarex.stockmarket.ticker.widget.StockWidget
import com.talsarex.stockmarket.ticker.widget.WidgetClickReceiver

import app.injection.QuoteAdapter
import app.injection.QuoteData

import com.google.gson.Gson

interface AppComponent {

  fun injectRefreshReceiver(receiver: RefreshReceiver)

  fun injectRefreshWorker(refreshWorker: RefreshWorker)

  fun injectQuoteAdapter(adapter: QuoteAdapter)

  fun injectSplashActivity(splashActivity: SplashActivity)

  fun injectUpdateReceiver(receiver: UpdateReceiver)

  fun injectDailySummaryNotificationReceiver(receiver: DailySummaryNotificationReceiver)

  fun injectQuoteData(data: QuoteData)

  fun injectStockWidget(widget: StockWidget)

  fun injectWidgetClickReceiver(receiver: WidgetClickReceiver)

  fun gson(): Gson
}
