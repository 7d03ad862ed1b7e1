package com.talsarex.stockmarket.ticker

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.inject.AppProvider
import com.talsarex.stockmarket.ticker.model.StocksProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs after an app update (MY_PACKAGE_REPLACED): the next fetch is scheduled again from the last
 * one. app.di.DetailsBinding sets its members, through AppComponent's injectUpdateReceiver.
 */
class UpdateReceiver : BroadcastReceiver() {

  lateinit var stocksProvider: StocksProvider
  lateinit var coroutineScope: CoroutineScope

  override fun onReceive(context: Context, intent: Intent) {
    AppProvider.getAppComponent().injectUpdateReceiver(this)
    coroutineScope.launch { stocksProvider.schedule() }
  }
}
