package com.talsarex.stockmarket.ticker.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.talsarex.stockmarket.ticker.model.StocksProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A widget's refresh button: fetches every portfolio's quotes; the fetch updates all widgets.
 * RefreshReceiverInjector sets its members; the call that does it,
 * AppProvider.getAppComponent().injectRefreshReceiver(this) at the start of onReceive, waits for
 * app.inject.AppProvider to compile (issue 4).
 */
class RefreshReceiver : BroadcastReceiver() {

  lateinit var stocksProvider: StocksProvider
  lateinit var handler: CoroutineScope

  override fun onReceive(context: Context, intent: Intent) {
    handler.launch { stocksProvider.fetch() }
  }
}
