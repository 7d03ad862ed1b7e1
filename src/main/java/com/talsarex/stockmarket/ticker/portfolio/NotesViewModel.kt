package com.talsarex.stockmarket.ticker.portfolio

import androidx.lifecycle.ViewModel
import com.talsarex.stockmarket.ticker.model.StocksProvider
import com.talsarex.stockmarket.ticker.network.data.Quote
import com.talsarex.stockmarket.ticker.repo.StocksStorage
import com.talsarex.stockmarket.ticker.repo.data.PropertiesRow

/** The notes of a quote, kept in its PropertiesRow beside the alert levels. */
class NotesViewModel(
  private val stocksProvider: StocksProvider,
  private val storage: StocksStorage
) : ViewModel() {

  fun quote(symbol: String): Quote? = stocksProvider.getStock(symbol)

  suspend fun notes(symbol: String): String = storage.readProperties(symbol)?.notes.orEmpty()

  /** Saves [notes]; false, with nothing stored, when they are empty. */
  suspend fun saveNotes(symbol: String, notes: CharSequence?): Boolean {
    val text = notes?.toString()?.trim()?.takeIf { it.isNotEmpty() } ?: return false
    val properties = storage.readProperties(symbol)
      ?: PropertiesRow(quoteSymbol = symbol, notes = "", alertAbove = 0f, alertBelow = 0f)
    storage.saveProperties(properties.copy(id = null, notes = text))
    return true
  }
}
