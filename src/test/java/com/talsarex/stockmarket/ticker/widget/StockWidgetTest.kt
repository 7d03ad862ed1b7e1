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
import com.talsarex.stockmarket.ticker.news.waitUntil
import com.talsarex.stockmarket.ticker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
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
    widgetRows(WIDGET, 1)
    // The fetch's update broadcast reaches the widget after its quotes reach the list.
    waitUntil { shadowOf(manager).getViewFor(WIDGET) != null }
  }

  @Test
  fun placedWidgetShowsItsNameAndRowsOfTheFetchedQuotes() {
    val row = widgetRows(WIDGET, 1).single()

    assertEquals("Tech", shadowOf(manager).getViewFor(WIDGET).text(R.id.widget_name))
    assertEquals("AAPL", row.text(R.id.widget_row_symbol))
    assertEquals("Apple Inc.", row.text(R.id.widget_row_name))
    assertEquals("212.44", row.text(R.id.widget_row_price))
  }

  @Test
  fun refreshButtonFetchesTheNewSymbolFromTheServer() {
    QuoteData(WIDGET).addTicker("MSFT")

    shadowOf(manager).getViewFor(WIDGET).findViewById<View>(R.id.widget_refresh).performClick()

    assertEquals(listOf("AAPL", "MSFT"), widgetRows(WIDGET, 2).map { it.text(R.id.widget_row_symbol) })
  }

  @Test
  fun tappingARowSwitchesTheChangeToTheCurrency() {
    assertEquals("+1.32%", widgetRows(WIDGET, 1).single().text(R.id.widget_row_change))

    // What the launcher sends: the list's click template filled with the row's widget and symbol.
    context.sendBroadcast(Intent(context, WidgetClickReceiver::class.java)
        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, WIDGET).putExtra(WidgetClickReceiver.EXTRA_SYMBOL, "AAPL"))
    shadowOf(Looper.getMainLooper()).idle()

    assertEquals("+2.76", widgetRows(WIDGET, 1).single().text(R.id.widget_row_change))
  }

  companion object {
    private const val WIDGET = 7
  }
}

/** A widget list's rows, as the launcher gets them from StocksWidgetService's factory, once [count] are there. */
fun widgetRows(widgetId: Int, count: Int): List<View> {
  val context = ApplicationProvider.getApplicationContext<Context>()
  val intent = Intent(context, StocksWidgetService::class.java)
      .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId).setData(Uri.parse("widget://$widgetId"))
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

fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
