package com.talsarex.stockmarket.ticker.news

import app.binding.TickerSummaryCardBinding
import app.di.formatTimestamp

/**
 * One article of the feed: its title, source and publication time; a tap opens it.
 */
class ArticleViewHolder(binding: TickerSummaryCardBinding) :
    BaseBindingViewHolder<TickerSummaryCardBinding>(binding) {

    override fun bind(item: FeedItem, listener: NewsFeedAdapter.Listener) {
        val article = (item as FeedItem.Article).article
        binding.titleText.text = article.title
        binding.subtitleText.text = article.source
        binding.valueText.text = article.publishedAt.formatTimestamp("MMM d, HH:mm")
        binding.card.setOnClickListener { listener.openArticle(article) }
    }
}
