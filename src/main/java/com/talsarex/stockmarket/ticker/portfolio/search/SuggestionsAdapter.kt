/*
 * Shows search suggestions in the same row layout and ViewHolder as QuotesAdapter. The price,
 * change and percent views are hidden once, when a row is created. Each bind fills the symbol and
 * a name line and sets a click handler that passes the symbol.
 */
package com.talsarex.stockmarket.ticker.portfolio.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import app.binding.PreferenceFragment
import com.talsarex.stockmarket.ticker.network.data.Suggestion
import com.talsarex.stockmarket.ticker.portfolio.QuotesAdapter

/**
 * The search results in quote rows with the symbol and the name and exchange (a suggestion has no
 * price); a tap on a row calls onClick with its symbol.
 */
class SuggestionsAdapter(private val onClick: (String) -> Unit) :
    RecyclerView.Adapter<QuotesAdapter.ViewHolder>() {

    private val suggestions = mutableListOf<Suggestion>()

    fun setSuggestions(suggestions: List<Suggestion>) {
        this.suggestions.clear()
        this.suggestions.addAll(suggestions)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = suggestions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuotesAdapter.ViewHolder {
        val binding = PreferenceFragment.inflate(LayoutInflater.from(parent.context), parent, false)
        // Hidden here instead of in onBindViewHolder because this adapter's holders never show
        // these views, so a recycled row never needs them back.
        binding.priceTicker.isGone = true
        binding.changeTicker.isGone = true
        binding.percentTicker.isGone = true
        return QuotesAdapter.ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: QuotesAdapter.ViewHolder, position: Int) {
        val suggestion = suggestions[position]
        holder.binding.symbolText.text = suggestion.symbol
        // Empty parts are dropped, so a suggestion with no exchange shows just the name with no
        // trailing separator, and one with neither shows an empty line.
        holder.binding.nameText.text = listOf(suggestion.name, suggestion.exchange)
            .filter { it.isNotEmpty() }.joinToString(" · ")
        holder.binding.root.setOnClickListener { onClick(suggestion.symbol) }
    }
}
