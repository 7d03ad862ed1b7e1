package com.talsarex.stockmarket.ticker.news

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.formatFloat
import app.injection.SettingsRepository
import com.talsarex.stockmarket.ticker.R
import com.talsarex.stockmarket.ticker.model.HistoryProvider
import com.talsarex.stockmarket.ticker.model.StocksProvider
import com.talsarex.stockmarket.ticker.network.data.AssetDetailsResponse
import com.talsarex.stockmarket.ticker.network.data.NewsArticle
import com.talsarex.stockmarket.ticker.network.data.Quote
import com.talsarex.stockmarket.ticker.repo.data.HoldingRow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import provider.NewsFeedRepository
import provider.StocksRemote
import timber.log.Timber

/**
 * One symbol's detail: its quote (the stored one when the server cannot be reached), the chart of
 * the chosen range, the asset details, news about it, its positions and notes, and whether a
 * portfolio holds it. An unknown symbol gives an unsuccessful quote result and nothing else.
 */
class QuoteDetailViewModel(
    application: Application,
    private val stocksProvider: StocksProvider,
    private val stocksRemote: StocksRemote,
    private val newsFeedRepository: NewsFeedRepository,
    private val historyProvider: HistoryProvider,
    private val settingsRepository: SettingsRepository
) : AndroidViewModel(application) {

    private lateinit var symbol: String

    private val quote = MutableLiveData<FetchResult<Quote?>>()
    private val history = MutableLiveData<FetchResult<List<HistoryProvider.DataPoint>>>()
    private val details = MutableLiveData<AssetDetailsResponse.AssetDetails?>()
    private val news = MutableLiveData<FetchResult<List<NewsArticle>>>()
    private val holdings = MutableLiveData<List<HoldingRow>>()
    private val notes = MutableLiveData<String>()
    private val inPortfolio = MutableLiveData<Boolean>()

    private var historyJob: Job? = null

    /** The range the chart shows; DAY until a chip picks another. */
    var range = HistoryProvider.Range.DAY
        private set

    fun quote(): LiveData<FetchResult<Quote?>> = quote
    fun history(): LiveData<FetchResult<List<HistoryProvider.DataPoint>>> = history
    fun details(): LiveData<AssetDetailsResponse.AssetDetails?> = details
    fun news(): LiveData<FetchResult<List<NewsArticle>>> = news
    fun holdings(): LiveData<List<HoldingRow>> = holdings
    fun notes(): LiveData<String> = notes
    fun inPortfolio(): LiveData<Boolean> = inPortfolio

    /** Loads everything about [symbol] once; a later call (after a rotation) keeps what is loaded. */
    fun load(symbol: String) {
        if (this::symbol.isInitialized) return
        this.symbol = symbol
        inPortfolio.value = settingsRepository.containsTicker(symbol)
        viewModelScope.launch {
            val fetched = attempt { stocksRemote.fetchQuote(symbol) } ?: stocksProvider.getStock(symbol)
            quote.value = FetchResult(fetched != null, fetched)
            if (fetched == null) return@launch
            fetchHistory(range)
            launch { details.value = attempt { stocksRemote.fetchAssetDetails(symbol) } }
            launch {
                val articles = attempt { newsFeedRepository.fetchNewsForSymbol(symbol) }
                news.value = FetchResult(articles != null, articles.orEmpty())
            }
            loadStored()
        }
    }

    /** Reads the stored positions and notes (again, after the screens that edit them). */
    fun loadStored() {
        viewModelScope.launch {
            holdings.value = stocksProvider.getHoldings(symbol)
            notes.value = stocksProvider.getProperties(symbol)?.notes.orEmpty()
        }
    }

    /** Loads the chart of [range] in place of the one loading or shown. */
    fun fetchHistory(range: HistoryProvider.Range) {
        this.range = range
        historyJob?.cancel()
        historyJob = viewModelScope.launch {
            val points = attempt { historyProvider.fetchHistory(symbol, range) }
            history.value = FetchResult(points != null, points.orEmpty())
        }
    }

    /** Adds the symbol to the first portfolio (the default one while no widget is placed). */
    fun addToPortfolio() {
        inPortfolio.value = true
        viewModelScope.launch {
            stocksProvider.addStock(settingsRepository.getWidgetDataList().first().widgetId, symbol)
        }
    }

    /** Removes the symbol from every portfolio that holds it. */
    fun removeFromPortfolio() {
        inPortfolio.value = false
        viewModelScope.launch {
            settingsRepository.getWidgetDataList().filter { it.hasTicker(symbol) }
                .forEach { stocksProvider.removeStock(it.widgetId, symbol) }
        }
    }

    /** The quote as one line of text to share; null until it is loaded. */
    fun shareText(): String? {
        val quote = quote.value?.data ?: return null
        return getApplication<Application>().getString(R.string.share_quote, quote.name, quote.symbol,
            quote.lastTradePrice.toFloat().formatFloat(), quote.currency,
            getApplication<Application>().getString(
                if (quote.changeInPercent > 0) R.string.ticker_change_percent_positive else R.string.ticker_change_percent,
                quote.changeInPercent.toFloat()))
    }

    /** The block's result, or null when it failed (logged). */
    private suspend fun <T> attempt(block: suspend () -> T): T? = try {
        block()
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        Timber.w(e)
        null
    }
}
