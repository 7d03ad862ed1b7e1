package com.talsarex.stockmarket.ticker.portfolio.search

import android.appwidget.AppWidgetManager.INVALID_APPWIDGET_ID
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.talsarex.stockmarket.ticker.model.StandInGraph
import com.talsarex.stockmarket.ticker.portfolio.PortfolioViewModel
import com.talsarex.stockmarket.ticker.portfolio.RemoteGraph
import com.talsarex.stockmarket.ticker.portfolio.awaitValue
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import provider.ComponentHolder
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {

  private val context: Context = ApplicationProvider.getApplicationContext()
  private val server: MockWebServer = StandInServer.start(0)
  private lateinit var graph: StandInGraph
  private lateinit var viewModel: SearchViewModel

  @Before
  fun setUp() {
    System.setProperty(ComponentHolder.SERVER_PROPERTY, server.url("/").toString())
    WorkManagerTestInitHelper.initializeTestWorkManager(context)
    graph = StandInGraph(context, WorkManager.getInstance(context))
    val remote = RemoteGraph(context, graph.appPreferences)
    viewModel = SearchViewModel(remote.remote, graph.repository, graph.newProvider(), remote.news)
  }

  @After
  fun tearDown() {
    server.shutdown()
    System.clearProperty(ComponentHolder.SERVER_PROPERTY)
    graph.close()
    WorkManagerTestInitHelper.closeWorkDatabase()
  }

  @Test
  fun textMatchingTwoInstrumentsListsBoth() {
    viewModel.search("ap")

    val result = viewModel.results().awaitValue()!!
    assertTrue(result.wasSuccessful)
    assertEquals(listOf("AAPL", "SAP.DE"), result.data.map { it.symbol })
  }

  @Test
  fun addedResultIsInThePortfolioAndTheDatabase() {
    assertTrue(viewModel.addTickerToWidget("SAP.DE", INVALID_APPWIDGET_ID).awaitValue())

    assertEquals(listOf("SAP.DE"), graph.repository.dataForWidgetId(INVALID_APPWIDGET_ID).getTickers())
    assertEquals(listOf("SAP.DE"), runBlocking { graph.storage.readQuotes() }.map { it.symbol })
    // The home tab's page of the portfolio after a restart.
    val page = PortfolioViewModel(graph.repository, graph.newProvider()).portfolio(INVALID_APPWIDGET_ID)
    assertEquals("SAP SE", page.awaitValue { it.isNotEmpty() }.single().name)
    // A second add finds it there already.
    assertFalse(viewModel.addTickerToWidget("SAP.DE", INVALID_APPWIDGET_ID).awaitValue())
  }

  @Test
  fun textMatchingNothingGivesTheEmptyState() {
    viewModel.search("zzz")

    val result = viewModel.results().awaitValue()!!
    assertTrue(result.wasSuccessful)
    assertEquals(emptyList<String>(), result.data)
  }

  @Test
  fun failedSearchGivesTheEmptyState() {
    server.shutdown()
    viewModel.search("ap")

    val result = viewModel.results().awaitValue()!!
    assertFalse(result.wasSuccessful)
    assertEquals(emptyList<String>(), result.data)
  }

  @Test
  fun emptyTextShowsTheTrendingAndMostActiveQuotes() {
    viewModel.search("ap")
    viewModel.results().awaitValue()
    viewModel.search(" ")
    viewModel.fetchTrendingStocks()

    assertNull(viewModel.results().value)
    assertEquals(listOf("TSLA", "SAP.DE", "AAPL", "AMZN", "MSFT"), viewModel.trending().awaitValue().map { it.symbol })
    assertTrue(viewModel.mostActive().awaitValue().isNotEmpty())
  }
}
