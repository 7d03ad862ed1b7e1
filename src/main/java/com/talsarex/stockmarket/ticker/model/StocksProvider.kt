package com.talsarex.stockmarket.ticker.model

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import app.di.AppPreferences
import app.inject.TimeSource
import app.injection.SettingsRepository
import com.talsarex.stockmarket.ticker.network.data.Quote
import com.talsarex.stockmarket.ticker.repo.StocksStorage
import com.talsarex.stockmarket.ticker.repo.data.HoldingRow
import com.talsarex.stockmarket.ticker.repo.data.PropertiesRow
import com.talsarex.stockmarket.ticker.widget.StockWidget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import provider.StocksRemote
import retrofit2.HttpException
import java.io.IOException

/**
 * The quotes of every portfolio (AppComponent id 4): fetched through StocksRemote, stored through
 * StocksStorage and kept in memory. Each fetch schedules the next one through AlarmScheduler.
 */
class StocksProvider(
  private val context: Context,
  private val api: StocksRemote,
  private val preferences: SharedPreferences,
  private val clock: TimeSource,
  private val appPreferences: AppPreferences,
  private val widgetDataProvider: SettingsRepository,
  private val alarmScheduler: AlarmScheduler,
  private val storage: StocksStorage,
  private val coroutineScope: CoroutineScope
) {

  private val quoteMap = MutableStateFlow<Map<String, Quote>>(emptyMap())

  /** The quotes by symbol: the stored ones once read, then each fetch's. */
  val quotes: StateFlow<Map<String, Quote>> = quoteMap.asStateFlow()

  /** When quotes were last fetched (milliseconds since the epoch), 0 before the first fetch. */
  var lastFetched: Long
    get() = preferences.getLong(LAST_FETCHED, 0L)
    private set(value) = preferences.edit().putLong(LAST_FETCHED, value).apply()

  private val fetchStateFlow =
    MutableStateFlow(if (lastFetched > 0) FetchState.Success(lastFetched) else FetchState.NotFetched)

  val fetchState: StateFlow<FetchState> = fetchStateFlow.asStateFlow()

  /** Reads the stored quotes; a fetch that ends first keeps its newer quotes. */
  private val loadJob = coroutineScope.launch {
    val stored = storage.readQuotes().associateBy { it.symbol }
    quoteMap.update { stored + it }
  }

  /**
   * Fetches the quotes of every portfolio and stores them. A failure keeps the stored quotes and
   * is reported in the result and in [fetchState]. Either way the next fetch is scheduled and
   * every widget is updated.
   */
  suspend fun fetch(): FetchState {
    loadJob.join()
    val state = try {
      val tickers = widgetDataProvider.getTickers()
      val fetched = if (tickers.isEmpty()) emptyList() else api.fetchQuotes(tickers.toList())
      storage.saveQuotes(fetched)
      quoteMap.update { it + fetched.associateBy { quote -> quote.symbol } }
      lastFetched = clock.currentTimeMillis()
      FetchState.Success(lastFetched)
    } catch (e: IOException) {
      FetchState.Failure(e)
    } catch (e: HttpException) {
      FetchState.Failure(e)
    }
    fetchStateFlow.value = state
    context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, null, context, StockWidget::class.java)
      .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetDataProvider.getAppWidgetIds()))
    alarmScheduler.scheduleUpdate(alarmScheduler.msToNextAlarm(clock.currentTimeMillis()))
    return state
  }

  /** Schedules the next fetch from the last one, as after an app update or a restart. */
  fun schedule() {
    alarmScheduler.scheduleUpdate(alarmScheduler.msToNextAlarm(lastFetched))
  }

  fun getStock(symbol: String): Quote? = quoteMap.value[symbol]

  /** The positions held in [symbol], as stored. */
  suspend fun getHoldings(symbol: String): List<HoldingRow> = storage.readHoldings(symbol)

  /** The notes and alert levels of [symbol]; null when none were saved. */
  suspend fun getProperties(symbol: String): PropertiesRow? = storage.readProperties(symbol)

  /**
   * Adds [symbol] to the portfolio of [widgetId], then fetches and stores its quote; null when
   * the server does not know it or cannot be reached.
   */
  suspend fun addStock(widgetId: Int, symbol: String): Quote? {
    widgetDataProvider.dataForWidgetId(widgetId).addTicker(symbol)
    val quote = try {
      api.fetchQuote(symbol)
    } catch (e: IOException) {
      null
    } catch (e: HttpException) {
      null
    } ?: return null
    storage.saveQuotes(listOf(quote))
    quoteMap.update { it + (symbol to quote) }
    return quote
  }

  /**
   * Removes [symbol] from the portfolio of [widgetId]; once no portfolio holds it, its quote,
   * holdings and properties are removed too.
   */
  suspend fun removeStock(widgetId: Int, symbol: String) {
    widgetDataProvider.dataForWidgetId(widgetId).removeTicker(symbol)
    if (!widgetDataProvider.containsTicker(symbol)) {
      storage.removeQuote(symbol)
      quoteMap.update { it - symbol }
    }
  }

  /** Stores a position of [HoldingRow.quoteSymbol]; returns it with its generated id. */
  suspend fun addHolding(holding: HoldingRow): HoldingRow = storage.addHolding(holding)

  suspend fun removeHolding(holding: HoldingRow) = storage.removeHolding(holding)

  companion object {
    private const val LAST_FETCHED = "last_fetched"
  }
}
