package com.talsarex.stockmarket.ticker.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.analytics.AnalyticsEvent
import app.injection.QuoteAdapter
import app.injection.QuoteData
import com.talsarex.stockmarket.ticker.R
import com.talsarex.stockmarket.ticker.model.StandInGraph
import com.talsarex.stockmarket.ticker.model.StocksProvider
import com.talsarex.stockmarket.ticker.network.data.Quote
import core.Properties
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import provider.ComponentHolder
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class StockWidgetTest {

  private val context: Context = ApplicationProvider.getApplicationContext()
  private lateinit var server: MockWebServer
  private lateinit var graph: StandInGraph
  private lateinit var provider: StocksProvider
  private lateinit var data: QuoteData

  /** A placed widget whose portfolio holds AAPL and MSFT; only AAPL is stored, at 100. */
  @Before
  fun setUp() {
    server = StandInServer.start(0)
    System.setProperty(ComponentHolder.SERVER_PROPERTY, server.url("/").toString())
    WorkManagerTestInitHelper.initializeTestWorkManager(context)
    shadowOf(AppWidgetManager.getInstance(context)).bindAppWidgetId(WIDGET, ComponentName(context, StockWidget::class.java))
    graph = StandInGraph(context, WorkManager.getInstance(context))
    data = graph.repository.dataForWidgetId(WIDGET)
    data.addTicker("AAPL")
    data.addTicker("MSFT")
    provider = runBlocking {
      graph.storage.saveQuotes(listOf(Quote("AAPL", "Apple Inc.", 100.0, changeInPercent = 1.5, change = 1.48)))
      graph.newProvider().also { withTimeout(5_000) { it.quotes.first { quotes -> quotes.isNotEmpty() } } }
    }
    data.stocksProvider = provider
  }

  @After
  fun tearDown() {
    server.shutdown()
    System.clearProperty(ComponentHolder.SERVER_PROPERTY)
    graph.close()
    WorkManagerTestInitHelper.closeWorkDatabase()
  }

  private fun adapter() = QuoteAdapter(WIDGET).apply {
    context = this@StockWidgetTest.context
    repository = graph.repository
    preferences = graph.preferences
    onDataSetChanged()
  }

  private fun row(adapter: QuoteAdapter, position: Int): View =
    adapter.getViewAt(position).apply(context, FrameLayout(context))

  private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

  @Test
  fun rowsShowTheStoredQuotesAsTheWidgetSettingsSay() {
    val adapter = adapter()

    assertEquals(1, adapter.count)
    val row = row(adapter, 0)
    assertEquals("AAPL", row.text(R.id.widget_row_symbol))
    assertEquals("Apple Inc.", row.text(R.id.widget_row_name))
    assertEquals("100.00", row.text(R.id.widget_row_price))
    assertEquals("+1.50%", row.text(R.id.widget_row_change))

    data.layoutType = QuoteData.LAYOUT_COMPACT
    data.changeInPercent = false
    val compact = row(adapter, 0)
    assertEquals(View.GONE, compact.findViewById<View>(R.id.widget_row_name).visibility)
    assertEquals("+1.48", compact.text(R.id.widget_row_change))
  }

  @Test
  fun placedWidgetShowsItsPortfolioName() {
    data.widgetName = "Tech"
    val widget = StockWidget()
    widget.repository = graph.repository

    widget.onUpdate(context, AppWidgetManager.getInstance(context), intArrayOf(WIDGET))

    val view = shadowOf(AppWidgetManager.getInstance(context)).getViewFor(WIDGET)
    assertEquals("Tech", view.text(R.id.widget_name))
  }

  @Test
  fun refreshFetchesNewPricesAndUpdatesEveryWidget() {
    val receiver = RefreshReceiver()
    receiver.stocksProvider = provider
    receiver.handler = CoroutineScope(Dispatchers.Default)

    receiver.onReceive(context, Intent())
    runBlocking { withTimeout(5_000) { provider.quotes.first { it.size == 2 } } }

    val adapter = adapter()
    assertEquals(listOf("AAPL", "MSFT"), (0 until adapter.count).map { row(adapter, it).text(R.id.widget_row_symbol) })
    assertEquals("212.44", row(adapter, 0).text(R.id.widget_row_price))
    val update = shadowOf(context as android.app.Application).broadcastIntents
        .single { it.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE }
    assertEquals(StockWidget::class.java.name, update.component!!.className)
    assertEquals(listOf(WIDGET), update.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)!!.toList())
  }

  @Test
  fun tappingARowSwitchesTheChangeToTheCurrencyAndLogsTheTap() {
    val events = mutableListOf<AnalyticsEvent>()
    val receiver = WidgetClickReceiver()
    receiver.repository = graph.repository
    receiver.navigator = object : Properties {
      override fun logEvent(event: AnalyticsEvent) { events += event }
    }

    receiver.onReceive(context, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, WIDGET)
        .putExtra(WidgetClickReceiver.EXTRA_SYMBOL, "AAPL"))

    assertFalse(data.changeInPercent)
    assertEquals("+1.48", row(adapter(), 0).text(R.id.widget_row_change))
    assertEquals(mapOf("symbol" to "AAPL"), events.single().params)
  }

  companion object {
    private const val WIDGET = 7
  }
}
