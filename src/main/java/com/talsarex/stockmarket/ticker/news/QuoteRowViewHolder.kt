/*
 * Binds a FeedItem.Quotes to a fixed layout of six quote rows. The first quote always goes into
 * stock1, and up to five more go into stock2 to stock6; unused rows are hidden. Each row's click
 * opens its own quote through the adapter listener. Holders are recycled, so every case sets the
 * visibility of all five optional rows; a holder reused for a shorter list therefore shows no
 * leftover rows.
 */
package com.talsarex.stockmarket.ticker.news

import androidx.core.view.isGone
import app.binding.PreferenceFragment
import app.binding.QuoteRowBinding
import app.ui.bindQuote
import com.talsarex.stockmarket.ticker.network.data.Quote

class QuoteRowViewHolder(binding: QuoteRowBinding) :
    BaseBindingViewHolder<QuoteRowBinding>(binding) {

    /**
     * Fills one row through bindQuote and sends its click to listener.openQuote with that row's
     * quote.
     */
    private fun bindStock(quote: Quote, binding: PreferenceFragment,  listener: NewsFeedAdapter.Listener) {
        bindQuote(binding, quote) { listener.openQuote(quote) }
    }

    override fun bind(item: FeedItem, listener: NewsFeedAdapter.Listener) {
        // The cast throws ClassCastException for any other FeedItem type, so the adapter must give
        // this holder only Quotes items.
        val items = (item as FeedItem.Quotes).quotes
        // With an empty list, the rows and visibility from the holder's previous binding are left
        // as they were.
        if (items.isEmpty()) return

        // Rows 2-6 show the quotes after the first; unused rows are hidden, and quotes past the
        // sixth are not shown
        when (minOf(items.size, 6)) {
            // With one quote, all five optional rows are hidden and only stock1 is filled below.
            1 -> {
                binding.stock2.root.isGone = true
                binding.stock3.root.isGone = true
                binding.stock4.root.isGone = true
                binding.stock5.root.isGone = true
                binding.stock6.root.isGone = true
            }
            2 -> {
                binding.stock2.root.isGone = false
                binding.stock3.root.isGone = true
                binding.stock4.root.isGone = true
                binding.stock5.root.isGone = true
                binding.stock6.root.isGone = true
                bindStock(items[1], binding.stock2, listener)
            }
            3 -> {
                binding.stock2.root.isGone = false
                binding.stock3.root.isGone = false
                binding.stock4.root.isGone = true
                binding.stock5.root.isGone = true
                binding.stock6.root.isGone = true
                bindStock(items[1], binding.stock2, listener)
                bindStock(items[2], binding.stock3, listener)
            }
            4 -> {
                binding.stock2.root.isGone = false
                binding.stock3.root.isGone = false
                binding.stock4.root.isGone = false
                binding.stock5.root.isGone = true
                binding.stock6.root.isGone = true
                bindStock(items[1], binding.stock2, listener)
                bindStock(items[2], binding.stock3, listener)
                bindStock(items[3], binding.stock4, listener)
            }
            5 -> {
                binding.stock2.root.isGone = false
                binding.stock3.root.isGone = false
                binding.stock4.root.isGone = false
                binding.stock5.root.isGone = false
                binding.stock6.root.isGone = true
                bindStock(items[1], binding.stock2, listener)
                bindStock(items[2], binding.stock3, listener)
                bindStock(items[3], binding.stock4, listener)
                bindStock(items[4], binding.stock5, listener)
            }
            // For example, 9 quotes give minOf 6, so rows show items[0] to items[5] and items[6]
            // to items[8] are dropped.
            6 -> {
                binding.stock2.root.isGone = false
                binding.stock3.root.isGone = false
                binding.stock4.root.isGone = false
                binding.stock5.root.isGone = false
                binding.stock6.root.isGone = false
                bindStock(items[1], binding.stock2, listener)
                bindStock(items[2], binding.stock3, listener)
                bindStock(items[3], binding.stock4, listener)
                bindStock(items[4], binding.stock5, listener)
                bindStock(items[5], binding.stock6, listener)
            }
            else -> {}
        }
        // stock1 is filled in every case, because the early return ensures at least one quote. Its
        // visibility is never changed here.
        bindStock(items[0], binding.stock1, listener)
    }

}
