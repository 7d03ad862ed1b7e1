package app.injection

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import androidx.core.content.ContextCompat
import com.talsarex.stockmarket.ticker.R
import com.talsarex.stockmarket.ticker.network.data.Quote
import com.talsarex.stockmarket.ticker.widget.WidgetClickReceiver

/**
 * The rows of one widget (StockWidget's list): its portfolio's quotes, laid out as its QuoteData
 * says. StocksWidgetService hands it out; SettingsInjector sets its members through AppComponent's
 * injectQuoteAdapter.
 */
class QuoteAdapter(private val widgetId: Int) : RemoteViewsService.RemoteViewsFactory {

  lateinit var context: Context
  lateinit var repository: SettingsRepository
  /** The app's shared preferences (AppComponent id 10), as SettingsInjector sets them. */
  lateinit var preferences: SharedPreferences

  private var quotes = emptyList<Quote>()

  override fun onCreate() {}

  /** Runs on a binder thread when AppWidgetManager says the widget's data changed. */
  override fun onDataSetChanged() {
    quotes = repository.dataForWidgetId(widgetId).getStocks()
  }

  override fun onDestroy() {}

  override fun getCount(): Int = quotes.size

  override fun getViewAt(position: Int): RemoteViews {
    val data = repository.dataForWidgetId(widgetId)
    val quote = quotes[position]
    val views = RemoteViews(context.packageName, R.layout.widget_row)
    views.setTextViewText(R.id.widget_row_symbol, quote.symbol)
    views.setTextViewText(R.id.widget_row_name, quote.name)
    views.setViewVisibility(R.id.widget_row_name,
        if (data.layoutType == QuoteData.LAYOUT_COMPACT) View.GONE else View.VISIBLE)
    views.setTextViewText(R.id.widget_row_price, "%.2f".format(quote.lastTradePrice))
    val change = if (data.changeInPercent) quote.changeInPercent else quote.change
    val format = when {
      data.changeInPercent && change > 0 -> R.string.ticker_change_percent_positive
      data.changeInPercent -> R.string.ticker_change_percent
      change > 0 -> R.string.ticker_change_positive
      else -> R.string.ticker_change
    }
    views.setTextViewText(R.id.widget_row_change, context.getString(format, change))
    views.setTextColor(R.id.widget_row_change, ContextCompat.getColor(context, when {
      change > 0 -> R.color.price_up
      change < 0 -> R.color.price_down
      else -> R.color.price_unchanged
    }))
    // Filled into StockWidget's click template: the tap goes to WidgetClickReceiver.
    views.setOnClickFillInIntent(R.id.widget_row, Intent()
        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        .putExtra(WidgetClickReceiver.EXTRA_SYMBOL, quote.symbol))
    return views
  }

  override fun getLoadingView(): RemoteViews? = null

  override fun getViewTypeCount(): Int = 1

  override fun getItemId(position: Int): Long = quotes[position].symbol.hashCode().toLong()

  override fun hasStableIds(): Boolean = true
}
