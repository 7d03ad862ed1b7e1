package app.injection

import android.content.Context
import android.content.SharedPreferences
import app.di.AppPreferences
import app.inject.AppProvider
import com.talsarex.stockmarket.ticker.model.StocksProvider
import com.talsarex.stockmarket.ticker.network.data.Quote

/**
 * One portfolio: a widget's symbols and settings (the default portfolio has widget id
 * AppWidgetManager.INVALID_APPWIDGET_ID), kept in the widget's own SharedPreferences file.
 * StocksServiceInjector sets its members through AppComponent's injectQuoteData.
 */
class QuoteData(val widgetId: Int) {

  lateinit var context: Context
  lateinit var stocksProvider: StocksProvider
  lateinit var repository: SettingsRepository
  lateinit var appPreferences: AppPreferences

  init {
    AppProvider.getAppComponent().injectQuoteData(this)
  }

  private val preferences: SharedPreferences by lazy {
    context.getSharedPreferences(PREFS_NAME + widgetId, Context.MODE_PRIVATE)
  }

  /** The portfolio's symbols in the order they were added. */
  fun getTickers(): List<String> =
    preferences.getString(TICKERS, "")!!.split(",").filter { it.isNotEmpty() }

  fun hasTicker(symbol: String): Boolean = symbol in getTickers()

  fun addTicker(symbol: String) {
    if (!hasTicker(symbol)) saveTickers(getTickers() + symbol)
  }

  fun removeTicker(symbol: String) {
    saveTickers(getTickers() - symbol)
  }

  /** The name the portfolio's tab shows; empty until one is given. */
  var widgetName: String
    get() = preferences.getString(WIDGET_NAME, "")!!
    set(value) = preferences.edit().putString(WIDGET_NAME, value).apply()

  /** The quotes StocksProvider holds for the portfolio's symbols, in the portfolio's order. */
  fun getStocks(): List<Quote> = getTickers().mapNotNull { stocksProvider.getStock(it) }

  // The widget's settings: how QuoteAdapter lays out its rows.

  /** Whether rows show the change in percent rather than in the currency; a tap on a row flips it. */
  var changeInPercent: Boolean
    get() = preferences.getBoolean(CHANGE_IN_PERCENT, true)
    set(value) = preferences.edit().putBoolean(CHANGE_IN_PERCENT, value).apply()

  /** [LAYOUT_DEFAULT] rows show the symbol and the name, [LAYOUT_COMPACT] rows the symbol only. */
  var layoutType: Int
    get() = preferences.getInt(LAYOUT_TYPE, LAYOUT_DEFAULT)
    set(value) = preferences.edit().putInt(LAYOUT_TYPE, value).apply()

  private fun saveTickers(tickers: List<String>) {
    preferences.edit().putString(TICKERS, tickers.joinToString(",")).apply()
  }

  companion object {
    private const val PREFS_NAME = "quote_data_"
    private const val TICKERS = "tickers"
    private const val WIDGET_NAME = "widget_name"
    private const val CHANGE_IN_PERCENT = "change_in_percent"
    private const val LAYOUT_TYPE = "layout_type"
    const val LAYOUT_DEFAULT = 0
    const val LAYOUT_COMPACT = 1
  }
}
