package com.talsarex.stockmarket.ticker.home

import android.appwidget.AppWidgetManager.INVALID_APPWIDGET_ID
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.talsarex.stockmarket.ticker.model.FetchState
import com.talsarex.stockmarket.ticker.model.StandInGraph
import com.talsarex.stockmarket.ticker.model.StocksProvider
import com.talsarex.stockmarket.ticker.network.data.Quote
import com.talsarex.stockmarket.ticker.portfolio.PortfolioViewModel
import com.talsarex.stockmarket.ticker.portfolio.awaitValue
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import provider.ComponentHolder
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {

  private val context: Context = ApplicationProvider.getApplicationContext()
  private val server: MockWebServer = StandInServer.start(0)
  private lateinit var graph: StandInGraph

  @Before
  fun setUp() {
    System.setProperty(ComponentHolder.SERVER_PROPERTY, server.url("/").toString())
    WorkManagerTestInitHelper.initializeTestWorkManager(context)
    graph = StandInGraph(context, WorkManager.getInstance(context))
    val portfolio = graph.repository.dataForWidgetId(INVALID_APPWIDGET_ID)
    portfolio.addTicker("AAPL")
    portfolio.addTicker("MSFT")
  }

  @After
  fun tearDown() {
    server.shutdown()
    System.clearProperty(ComponentHolder.SERVER_PROPERTY)
    graph.close()
    WorkManagerTestInitHelper.closeWorkDatabase()
  }

  /** The default portfolio's page once it shows two quotes. */
  private fun portfolioPage(provider: StocksProvider): List<Quote> =
    PortfolioViewModel(graph.repository, provider).portfolio(INVALID_APPWIDGET_ID).awaitValue { it.size == 2 }

  private fun assertPortfolioQuotes(quotes: List<Quote>) {
    assertEquals(listOf("AAPL", "MSFT"), quotes.map { it.symbol })
    assertEquals(212.44, quotes[0].lastTradePrice, 1e-3)
    assertEquals(-3.65, quotes[1].change, 1e-3)
  }

  @Test
  fun refreshShowsThePortfolioQuotesAndARestartReadsThemBack() {
    val provider = graph.newProvider()
    val home = HomeViewModel(provider, graph.appPreferences)

    val state = home.fetch().awaitValue()

    assertEquals(FetchState.Success(home.lastFetched), state)
    assertEquals(state, home.fetchState.awaitValue())
    assertPortfolioQuotes(portfolioPage(provider))

    // Restart with the server gone: the page reads the quotes from the database.
    server.shutdown()
    val restarted = graph.newProvider()
    assertPortfolioQuotes(portfolioPage(restarted))
    assertEquals(state, HomeViewModel(restarted, graph.appPreferences).fetchState.awaitValue())
  }

  @Test
  fun failedRefreshReportsTheFailureAndKeepsTheStoredQuotes() {
    val provider = graph.newProvider()
    val home = HomeViewModel(provider, graph.appPreferences)
    val fetched = home.fetch().awaitValue()
    server.shutdown()

    val state = home.fetch().awaitValue()

    assertTrue(state is FetchState.Failure)
    assertEquals(FetchState.Success(home.lastFetched), fetched)
    assertPortfolioQuotes(portfolioPage(provider))
    assertPortfolioQuotes(portfolioPage(graph.newProvider()))
  }
}
