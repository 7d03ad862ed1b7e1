package app.ui

import app.binding.PreferenceFragment
import app.di.formatFloat
import app.di.setTickerChange
import app.di.setTickerChangePercent
import com.talsarex.stockmarket.ticker.network.data.Quote

/**
 * Fills one quote row: symbol, name and price, the change and percent change coloured by their
 * sign. A tap on the row calls onClick.
 */
fun bindQuote(binding: PreferenceFragment, quote: Quote, onClick: () -> Unit) {
    binding.symbolText.text = quote.symbol
    binding.nameText.text = quote.name
    binding.priceTicker.text = quote.lastTradePrice.toFloat().formatFloat()
    binding.changeTicker.setTickerChange(quote.change.toFloat())
    binding.percentTicker.setTickerChangePercent(quote.changeInPercent.toFloat())
    binding.root.setOnClickListener { onClick() }
}
