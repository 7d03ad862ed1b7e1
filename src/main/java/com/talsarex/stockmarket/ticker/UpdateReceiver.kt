package com.talsarex.stockmarket.ticker

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.talsarex.stockmarket.ticker.model.StocksProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs after an app update (MY_PACKAGE_REPLACED): the next fetch is scheduled again from the last
 * one. app.di.DetailsBinding sets its members; the call that does it,
 * AppProvider.getAppComponent().injectUpdateReceiver(this) at the start of onReceive, waits for
 * app.inject.AppProvider to compile (issue 4).
 */
class UpdateReceiver : BroadcastReceiver() {

  lateinit var stocksProvider: StocksProvider
  lateinit var coroutineScope: CoroutineScope

  override fun onReceive(context: Context, intent: Intent) {
    coroutineScope.launch { stocksProvider.schedule() }
  }
}
