/*
 * Checks NewsFeedRepository as RemoteGraph wires it, against the server standInServer starts
 * before each test: merged business news, trending and most-active quotes, and news for a single
 * symbol.
 */
package provider

import android.content.Context
import app.di.AppPreferences
import app.inject.TimeSource
import com.talsarex.stockmarket.ticker.portfolio.RemoteGraph
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.talsarex.stockmarket.ticker.home.standInServer

@RunWith(RobolectricTestRunner::class)
class NewsFeedRepositoryTest {

    private lateinit var server: MockWebServer
    private lateinit var repository: NewsFeedRepository

    @Before
    fun setUp() {
        server = standInServer()
        val context = RuntimeEnvironment.getApplication() as Context
        val preferences = AppPreferences(context.getSharedPreferences("test", 0), TimeSource.DefaultTimeSource)
        // Taken from RemoteGraph, so the repository gets the app's own services; the preferences
        // file is a separate one named "test".
        repository = RemoteGraph(context, preferences).news
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun businessNewsHasEachArticleOnceNewestFirst(): Unit = runBlocking {
        val articles = repository.fetchBusinessNews()

        // Both feeds serve the stand-in's six articles.
        assertEquals(6, articles.size)
        // The newest article comes first.
        assertEquals("Apple shares rise as new phones sell out in early orders", articles[0].title)
        // Sorting newest first must leave the list unchanged, which shows it already arrives in
        // that order.
        assertEquals(articles.sortedByDescending { it.publishedAt }, articles)
        // The oldest article comes last.
        assertEquals("Stocks & bonds: what the week ahead holds", articles.last().title)
    }

    @Test
    fun trendingAndMostActiveQuotes(): Unit = runBlocking {
        val trending = repository.fetchTrendingQuotes()
        val mostActive = repository.fetchMostActiveQuotes()

        // Trending keeps the service's symbol order and turns each symbol into a priced quote, the
        // first one priced at 251.05.
        assertEquals(listOf("TSLA", "SAP.DE", "AAPL", "AMZN", "MSFT"), trending.map { it.symbol })
        assertEquals(251.05, trending[0].lastTradePrice, 1e-9)
        // Most active has six symbols, in the page's order.
        assertEquals(listOf("TSLA", "VOD.L", "AAPL", "AMZN", "MSFT", "SAP.DE"), mostActive.map { it.symbol })
    }

    @Test
    fun newsForASymbol(): Unit = runBlocking {
        // Only the one article about the symbol is returned.
        assertEquals(listOf("Microsoft and Amazon race to add cloud capacity"),
            repository.fetchNewsForSymbol("AMZN").map { it.title })
        // An unknown symbol gives an empty list rather than an error.
        assertEquals(emptyList<String>(), repository.fetchNewsForSymbol("NOPE").map { it.title })
    }
}
