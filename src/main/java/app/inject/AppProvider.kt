package app.inject

import com.talsarex.stockmarket.ticker.StocksApp

object AppProvider {

  /**
   * setApplication must run before getAppComponent, or this lateinit access throws.
   */
  private lateinit var app: StocksApp

  fun getAppComponent(): AppGraph {
    return cb.a_2.a(app, AppGraph::class.java)
  }

  fun setApplication(app: StocksApp) {
    this.app = app
  }
}
