package com.talsarex.stockmarket.ticker.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.injection.QuoteData
import com.talsarex.stockmarket.ticker.R
import com.talsarex.stockmarket.ticker.home.startStandInServer
import okhttp3.mockwebserver.MockWebServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A widget placed as a launcher places it; Android's broadcasts and service bind reach the app. */
@RunWith(RobolectricTestRunner::class)
class StockWidgetTest {

  private val context: Context = ApplicationProvider.getApplicationContext()
  private val manager = AppWidgetManager.getInstance(context)

  /**
   * Widget 7, holding AAPL and named Tech, is placed: Android sends the first widget's ENABLED; the
   * fetch it starts updates the widget (the configure screen's first update is left out here).
   */
  @Before
  fun setUp() {
    shadowOf(manager).bindAppWidgetId(WIDGET, ComponentName(context, StockWidget::class.java))
    QuoteData(WIDGET).apply { addTicker("AAPL"); widgetName = "Tech" }
    context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED)
        .setComponent(ComponentName(context, StockWidget::class.java)))
    rows(1)
  }

  /** The widget list's rows, as the launcher gets them from StocksWidgetService's factory. */
  private fun rows(count: Int): List<View> {
    val intent = Intent(context, StocksWidgetService::class.java)
        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, WIDGET).setData(Uri.parse("widget://$WIDGET"))
    val factory = Robolectric.buildService(StocksWidgetService::class.java, intent).create().get().onGetViewFactory(intent)
    val deadline = System.currentTimeMillis() + 10_000
    while (true) {
      shadowOf(Looper.getMainLooper()).idle()
      factory.onDataSetChanged()
      if (factory.count == count) break
      if (System.currentTimeMillis() > deadline) fail("${factory.count} rows, not $count")
      Thread.sleep(20)
    }
    return (0 until count).map { factory.getViewAt(it).apply(context, FrameLayout(context)) }
  }

  private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

  @Test
  fun placedWidgetShowsItsNameAndRowsOfTheFetchedQuotes() {
    val row = rows(1).single()

    assertEquals("Tech", shadowOf(manager).getViewFor(WIDGET).text(R.id.widget_name))
    assertEquals("AAPL", row.text(R.id.widget_row_symbol))
    assertEquals("Apple Inc.", row.text(R.id.widget_row_name))
    assertEquals("212.44", row.text(R.id.widget_row_price))
  }

  @Test
  fun refreshButtonFetchesTheNewSymbolFromTheServer() {
    rows(1)
    QuoteData(WIDGET).addTicker("MSFT")

    shadowOf(manager).getViewFor(WIDGET).findViewById<View>(R.id.widget_refresh).performClick()

    assertEquals(listOf("AAPL", "MSFT"), rows(2).map { it.text(R.id.widget_row_symbol) })
  }

  @Test
  fun tappingARowSwitchesTheChangeToTheCurrency() {
    val percent = rows(1).single().text(R.id.widget_row_change)

    // What the launcher sends: the list's click template filled with the row's widget and symbol.
    context.sendBroadcast(Intent(context, WidgetClickReceiver::class.java)
        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, WIDGET).putExtra(WidgetClickReceiver.EXTRA_SYMBOL, "AAPL"))
    shadowOf(Looper.getMainLooper()).idle()

    val change = rows(1).single().text(R.id.widget_row_change)
    assert(percent.endsWith("%")) { percent }
    assert(!change.endsWith("%") && change != percent) { change }
  }

  companion object {
    private const val WIDGET = 7
    private lateinit var server: MockWebServer

    /** Before the app starts: its graph reads the server's address as it builds. */
    @BeforeClass @JvmStatic
    fun startServer() {
      server = startStandInServer()
    }

    @AfterClass @JvmStatic
    fun stopServer() = server.shutdown()
  }
}
