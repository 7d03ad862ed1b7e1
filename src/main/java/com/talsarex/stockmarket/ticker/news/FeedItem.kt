package com.talsarex.stockmarket.ticker.news

import com.talsarex.stockmarket.ticker.network.data.NewsArticle
import com.talsarex.stockmarket.ticker.network.data.Quote

/**
 * One row of the news feed: the block of trending quotes (QuoteRowViewHolder) or one article
 * (ArticleViewHolder).
 */
sealed class FeedItem {

    data class Quotes(val quotes: List<Quote>) : FeedItem()

    data class Article(val article: NewsArticle) : FeedItem()
}
