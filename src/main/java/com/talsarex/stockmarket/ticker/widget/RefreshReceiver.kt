package com.talsarex.stockmarket.ticker.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.inject.AppProvider
import com.talsarex.stockmarket.ticker.model.StocksProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A widget's refresh button: fetches every portfolio's quotes; the fetch updates all widgets.
 * RefreshReceiverInjector sets its members through AppComponent's injectRefreshReceiver.
 */
class RefreshReceiver : BroadcastReceiver() {

  lateinit var stocksProvider: StocksProvider
  lateinit var coroutineScope: CoroutineScope

  override fun onReceive(context: Context, intent: Intent) {
    AppProvider.getAppComponent().injectRefreshReceiver(this)
    coroutineScope.launch { stocksProvider.fetch() }
  }
}
