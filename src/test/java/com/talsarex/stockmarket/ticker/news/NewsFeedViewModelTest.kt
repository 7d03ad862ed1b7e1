/*
 * Checks that NewsFeedViewModel, over the NewsFeedRepository that RemoteGraph builds, produces a
 * feed whose first item is the row of trending quotes and whose other items are articles sorted
 * newest first. viewModel() writes the server's URL into a system property before RemoteGraph is
 * built, so the services point at this MockWebServer. tearDown clears that property again. load()
 * polls the feed's value and idles the main looper between polls, so tasks posted there can run.
 */
package com.talsarex.stockmarket.ticker.news

import android.content.Context
import android.os.Looper
import app.di.AppPreferences
import app.inject.TimeSource
import com.talsarex.stockmarket.ticker.portfolio.RemoteGraph
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import provider.ComponentHolder
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class NewsFeedViewModelTest {

    private val server: MockWebServer = StandInServer.start(0)

    @After
    fun tearDown() {
        // Clearing the property after shutdown stops a later test from resolving its services
        // against this closed server.
        server.shutdown()
        System.clearProperty(ComponentHolder.SERVER_PROPERTY)
    }

    @Test
    fun feedHasTheTrendingQuotesThenTheArticlesNewestFirst() {
        val feed = load(viewModel())

        assertTrue(feed.wasSuccessful)
        assertEquals(listOf("TSLA", "SAP.DE", "AAPL", "AMZN", "MSFT"),
            (feed.data[0] as FeedItem.Quotes).quotes.map { it.symbol })
        val articles = feed.data.drop(1).map { (it as FeedItem.Article).article }
        assertEquals(6, articles.size)
        assertEquals("Apple shares rise as new phones sell out in early orders", articles[0].title)
        // Comparing the list with its own descending sort by publishedAt proves the order without
        // fixing any dates. Kotlin's sort is stable, so articles with equal timestamps keep their
        // order and still pass.
        assertEquals(articles.sortedByDescending { it.publishedAt }, articles)
    }

    /** Loads and runs the main looper until the feed has a value. */
    private fun load(viewModel: NewsFeedViewModel): FetchResult<List<FeedItem>> {
        viewModel.load()
        // The ten-second deadline bounds the wait. If it passes with no value, the !! below throws
        // and the test fails.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.feed().value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return viewModel.feed().value!!
    }

    /** The view model over a NewsFeedRepository wired to the server as the app wires it. */
    private fun viewModel(): NewsFeedViewModel {
        // This must run before RemoteGraph is constructed, because ComponentHolder takes the
        // server from this property.
        System.setProperty(ComponentHolder.SERVER_PROPERTY, server.url("/").toString())
        val context = RuntimeEnvironment.getApplication() as Context
        // Mode 0 is Context.MODE_PRIVATE.
        val preferences = AppPreferences(context.getSharedPreferences("test", 0), TimeSource.DefaultTimeSource)
        return NewsFeedViewModel(RemoteGraph(context, preferences).news)
    }
}
