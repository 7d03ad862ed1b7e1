/*
 * Gives feed view holders a typed binding whose root is the item view, plus one abstract bind
 * step.
 */
package com.talsarex.stockmarket.ticker.news

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseBindingViewHolder<T : ViewBinding>(protected val binding: T) :
    RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(item: FeedItem, listener: NewsFeedAdapter.Listener)

}
