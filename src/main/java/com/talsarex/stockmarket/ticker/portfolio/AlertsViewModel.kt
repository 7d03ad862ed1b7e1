package com.talsarex.stockmarket.ticker.portfolio

import androidx.lifecycle.ViewModel
import com.talsarex.stockmarket.ticker.model.StocksProvider
import com.talsarex.stockmarket.ticker.network.data.Quote
import com.talsarex.stockmarket.ticker.repo.StocksStorage
import com.talsarex.stockmarket.ticker.repo.data.PropertiesRow

/**
 * The alert levels of a quote (0 means no alert), kept in its PropertiesRow beside the notes.
 */
class AlertsViewModel(
  private val stocksProvider: StocksProvider,
  private val storage: StocksStorage
) : ViewModel() {

  fun quote(symbol: String): Quote? = stocksProvider.getStock(symbol)

  suspend fun properties(symbol: String): PropertiesRow =
    storage.readProperties(symbol) ?: PropertiesRow(quoteSymbol = symbol, notes = "", alertAbove = 0f, alertBelow = 0f)

  /** Saves both levels; false, with nothing stored, when either field is empty or invalid. */
  suspend fun saveAlerts(symbol: String, above: CharSequence?, below: CharSequence?): Boolean {
    val alertAbove = parseAmount(above) ?: return false
    val alertBelow = parseAmount(below) ?: return false
    storage.saveProperties(properties(symbol).copy(id = null, alertAbove = alertAbove, alertBelow = alertBelow))
    return true
  }
}
