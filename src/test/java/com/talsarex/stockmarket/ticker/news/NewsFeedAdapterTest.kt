/*
 * Checks how NewsFeedAdapter lays out its two kinds of item, a block of quote rows and an article
 * card, and what each tap reports through its Listener. bind() creates and binds a holder for a
 * position as RecyclerView would. Every listener call is recorded in opened, in order.
 */
package com.talsarex.stockmarket.ticker.news

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import app.binding.QuoteRowBinding
import app.binding.TickerSummaryCardBinding
import com.talsarex.stockmarket.ticker.R
import com.talsarex.stockmarket.ticker.network.data.NewsArticle
import com.talsarex.stockmarket.ticker.network.data.Quote
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsFeedAdapterTest {

    /**
     * Wrapped in AppTheme so that themed attributes resolve when the rows are inflated.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)

    /**
     * Collects whatever the listener is handed, article or quote, so one list checks both
     * callbacks.
     */
    private val opened = mutableListOf<Any>()

    private val adapter = NewsFeedAdapter(object : NewsFeedAdapter.Listener {
        override fun openArticle(article: NewsArticle) { opened += article }
        override fun openQuote(quote: Quote) { opened += quote }
    })

    private val article = NewsArticle("Markets rally", "https://news.example/rally", "Example News", 0)

    /**
     * One quote with a positive change and one with a negative change, to check both signs and
     * both colours.
     */
    private val up = Quote(symbol = "AAPL", name = "Apple Inc.", lastTradePrice = 190.5, change = 2.25, changeInPercent = 1.2)

    private val down = Quote(symbol = "MSFT", name = "Microsoft", lastTradePrice = 410.0, change = -3.5, changeInPercent = -0.85)

    /** Creates and binds the holder for position as a RecyclerView would. */
    private fun bind(position: Int): BaseBindingViewHolder<*> {
        // The view type comes from the item at the position, so each position gets its own layout.
        val holder = adapter.createViewHolder(FrameLayout(context), adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder
    }

    @Test
    fun quoteBlockShowsOneRowPerQuoteAndOpensTheTappedQuote() {
        adapter.setItems(listOf(FeedItem.Quotes(listOf(up, down)), FeedItem.Article(article)))

        val holder = bind(0)
        val rows = QuoteRowBinding.bind(holder.itemView)

        assertEquals("AAPL", rows.stock1.symbolText.text.toString())
        assertEquals("Apple Inc.", rows.stock1.nameText.text.toString())
        // The price shows two decimals, so 190.5 appears as 190.50. A positive change gets a
        // leading plus, so 2.25 appears as +2.25. The up and down colours follow the sign.
        assertEquals("190.50", rows.stock1.priceTicker.text)
        assertEquals("+2.25", rows.stock1.changeTicker.text)
        assertEquals(ContextCompat.getColor(context, R.color.price_up), rows.stock1.percentTicker.textColor)
        assertEquals("-0.85%", rows.stock2.percentTicker.text)
        assertEquals(ContextCompat.getColor(context, R.color.price_down), rows.stock2.changeTicker.textColor)
        // Two quotes fill stock1 and stock2, and the remaining slots through stock6 are hidden.
        assertEquals(View.GONE, rows.stock3.root.visibility)
        assertEquals(View.GONE, rows.stock6.root.visibility)

        // Tapping the second slot hands that slot's quote to openQuote.
        rows.stock2.root.performClick()
        assertEquals(listOf<Any>(down), opened)

        // The same holder rebound to seven quotes shows the first six.
        adapter.setItems(listOf(FeedItem.Quotes(List(7) { up.copy(symbol = "S$it") })))
        adapter.bindViewHolder(holder, 0)
        // stock3, hidden by the first bind, is visible again, so each bind resets the visibility
        // of every slot. The sixth slot holds S5, and the seventh quote has no slot.
        assertEquals(View.VISIBLE, rows.stock3.root.visibility)
        assertEquals("S5", rows.stock6.symbolText.text.toString())
    }

    @Test
    fun articleRowShowsTheArticleAndOpensItOnATap() {
        adapter.setItems(listOf(FeedItem.Quotes(listOf(up)), FeedItem.Article(article)))

        // Position 1 is the article, bound as a summary card.
        val card = TickerSummaryCardBinding.bind(bind(1).itemView)

        assertEquals("Markets rally", card.titleText.text.toString())
        // The subtitle shows the article's source name, the third constructor argument.
        assertEquals("Example News", card.subtitleText.text.toString())
        card.root.performClick()
        assertEquals(listOf<Any>(article), opened)
    }
}
