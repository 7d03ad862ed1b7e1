/*
 * Adapts a list of quotes to rows. setQuotes replaces the whole list and redraws every row. Each
 * bound row is filled by bindQuote with a click handler that passes that row's quote to onClick.
 */
package com.talsarex.stockmarket.ticker.portfolio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PreferenceFragment
import app.ui.bindQuote
import com.talsarex.stockmarket.ticker.network.data.Quote

/**
 * A list of quote rows (symbol, name, price, change and percent); a tap on a row calls onClick
 * with its quote.
 */
class QuotesAdapter(private val onClick: (Quote) -> Unit) :
    RecyclerView.Adapter<QuotesAdapter.ViewHolder>() {

    class ViewHolder(val binding: PreferenceFragment) : RecyclerView.ViewHolder(binding.root)

    private val quotes = mutableListOf<Quote>()

    /**
     * Copies into its own list, so later changes to the caller's list don't reach the adapter
     * until the next call.
     */
    fun setQuotes(quotes: List<Quote>) {
        this.quotes.clear()
        this.quotes.addAll(quotes)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = quotes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(PreferenceFragment.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val quote = quotes[position]
        bindQuote(holder.binding, quote) { onClick(quote) }
    }
}
