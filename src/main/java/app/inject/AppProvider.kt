/*
 * setApplication must run before getAppComponent, or reading the lateinit app throws.
 */
package app.inject

import com.talsarex.stockmarket.ticker.StocksApp

import dagger.hilt.EntryPoints

object AppProvider {

  private lateinit var app: StocksApp

  fun getAppComponent(): AppGraph {
    return EntryPoints.get(app, AppGraph::class.java)
  }

  fun setApplication(app: StocksApp) {
    this.app = app
  }
}
