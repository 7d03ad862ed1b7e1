package com.talsarex.stockmarket.ticker.network.data

/**
 * One item of a news feed. publishedAt is in milliseconds since the epoch, 0 when the item has no
 * readable pubDate.
 */
data class NewsArticle(
    val title: String,
    val url: String,
    val source: String,
    val publishedAt: Long
)
