package com.talsarex.stockmarket.ticker.network.data

import org.jsoup.nodes.Document
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * An RSS feed's items, in the order the feed lists them.
 */
data class NewsRssFeed(val articles: List<NewsArticle>) {

    companion object {

        /**
         * Reads the item elements of an RSS document parsed as XML: title, link, source and
         * pubDate (RFC 822, e.g. "Tue, 04 Mar 2025 14:30:00 GMT").
         */
        fun from(document: Document): NewsRssFeed {
            val dateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US)
            val articles = document.select("item").map { item ->
                val pubDate = item.selectFirst("pubDate")?.text().orEmpty()
                NewsArticle(
                    title = item.selectFirst("title")?.text().orEmpty(),
                    url = item.selectFirst("link")?.text().orEmpty(),
                    source = item.selectFirst("source")?.text().orEmpty(),
                    publishedAt = try {
                        dateFormat.parse(pubDate)?.time ?: 0L
                    } catch (e: ParseException) {
                        0L
                    }
                )
            }
            return NewsRssFeed(articles)
        }
    }
}
