package app.injection

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context

/**
 * The widgets' data (AppComponent id 2): each placed widget's QuoteData, and a default portfolio
 * while no widget is placed.
 */
class SettingsRepository(private val context: Context, private val appWidgetManager: AppWidgetManager) {

  private val widgets = HashMap<Int, QuoteData>()

  fun getAppWidgetIds(): IntArray =
    appWidgetManager.getAppWidgetIds(ComponentName(context, STOCK_WIDGET))

  fun hasWidgets(): Boolean = getAppWidgetIds().isNotEmpty()

  fun dataForWidgetId(widgetId: Int): QuoteData = synchronized(widgets) {
    widgets.getOrPut(widgetId) { QuoteData(widgetId) }
  }

  /** The portfolios: one per placed widget, or the default one when none is placed. */
  fun getWidgetDataList(): List<QuoteData> {
    val ids = getAppWidgetIds()
    return if (ids.isEmpty()) listOf(dataForWidgetId(AppWidgetManager.INVALID_APPWIDGET_ID))
    else ids.map { dataForWidgetId(it) }
  }

  /** Every portfolio's symbols, each once. */
  fun getTickers(): Set<String> = getWidgetDataList().flatMapTo(LinkedHashSet()) { it.getTickers() }

  fun containsTicker(symbol: String): Boolean = getWidgetDataList().any { it.hasTicker(symbol) }

  companion object {
    private const val STOCK_WIDGET = "com.talsarex.stockmarket.ticker.widget.StockWidget"
  }
}
