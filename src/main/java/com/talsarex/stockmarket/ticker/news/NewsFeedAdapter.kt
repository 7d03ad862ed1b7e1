/*
 * Turns a list of feed items into rows. Each item's class picks the view type, the view type picks
 * the holder and its layout, and each holder binds its item together with the listener that
 * receives taps.
 */
package com.talsarex.stockmarket.ticker.news

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.QuoteRowBinding
import app.binding.TickerSummaryCardBinding
import com.talsarex.stockmarket.ticker.network.data.NewsArticle
import com.talsarex.stockmarket.ticker.network.data.Quote

/**
 * The news feed's rows: the trending-quotes block (QuoteRowViewHolder) and the articles
 * (ArticleViewHolder). Taps go to the listener.
 */
class NewsFeedAdapter(private val listener: Listener) :
    RecyclerView.Adapter<BaseBindingViewHolder<*>>() {

    interface Listener {
        fun openArticle(article: NewsArticle)
        fun openQuote(quote: Quote)
    }

    private val items = mutableListOf<FeedItem>()

    /**
     * Replaces the whole list and redraws every row.
     */
    fun setItems(items: List<FeedItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Any item other than Quotes is treated as an article. ArticleViewHolder casts to
     * FeedItem.Article, so this type and that holder must stay paired.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position] is FeedItem.Quotes) TYPE_QUOTES else TYPE_ARTICLE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_QUOTES) {
            QuoteRowViewHolder(QuoteRowBinding.inflate(inflater, parent, false))
        } else {
            ArticleViewHolder(TickerSummaryCardBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<*>, position: Int) {
        holder.bind(items[position], listener)
    }

    /**
     * View type ids; only the fact that they differ matters.
     */
    private companion object {
        const val TYPE_QUOTES = 0
        const val TYPE_ARTICLE = 1
    }
}
