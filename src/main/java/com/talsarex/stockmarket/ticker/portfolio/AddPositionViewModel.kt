package com.talsarex.stockmarket.ticker.portfolio

import androidx.lifecycle.ViewModel
import com.talsarex.stockmarket.ticker.model.StocksProvider
import com.talsarex.stockmarket.ticker.network.data.Quote
import com.talsarex.stockmarket.ticker.repo.data.HoldingRow

/** The typed amount, or null when it is empty, not a number or negative. */
fun parseAmount(text: CharSequence?): Float? =
  text?.toString()?.trim()?.toFloatOrNull()?.takeIf { it.isFinite() && it >= 0f }

/** The positions of one symbol and the totals the screen shows. */
data class Holdings(val positions: List<HoldingRow>) {
  val totalShares: Float = positions.sumOf { it.shares.toDouble() }.toFloat()
  val totalCost: Float = positions.sumOf { it.shares.toDouble() * it.price }.toFloat()
  /** What the shares are worth at [quote]'s price. */
  fun totalValue(quote: Quote?): Float? = quote?.let { (totalShares * it.lastTradePrice).toFloat() }
}

/**
 * The positions (shares bought at a price) of a quote, kept as HoldingRows through StocksProvider.
 */
class AddPositionViewModel(private val stocksProvider: StocksProvider) : ViewModel() {

  fun quote(symbol: String): Quote? = stocksProvider.getStock(symbol)

  suspend fun holdings(symbol: String) = Holdings(stocksProvider.getHoldings(symbol))

  /**
   * Stores a position of [shares] (more than none) at [price]; null, with nothing stored, when
   * either field is empty or invalid.
   */
  suspend fun addPosition(symbol: String, shares: CharSequence?, price: CharSequence?): Holdings? {
    val count = parseAmount(shares)?.takeIf { it > 0f } ?: return null
    val paid = parseAmount(price) ?: return null
    stocksProvider.addHolding(HoldingRow(quoteSymbol = symbol, shares = count, price = paid))
    return holdings(symbol)
  }

  suspend fun removePosition(holding: HoldingRow): Holdings {
    stocksProvider.removeHolding(holding)
    return holdings(holding.quoteSymbol)
  }
}
