package com.talsarex.stockmarket.ticker.portfolio.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.injection.SettingsRepository
import com.talsarex.stockmarket.ticker.model.StocksProvider
import com.talsarex.stockmarket.ticker.network.data.Quote
import com.talsarex.stockmarket.ticker.network.data.Suggestion
import com.talsarex.stockmarket.ticker.news.FetchResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import provider.NewsFeedRepository
import provider.StocksRemote
import timber.log.Timber

/**
 * The search screen: the instruments matching the typed text, the trending and most-active quotes
 * for an empty field, and adding a symbol to a portfolio.
 */
class SearchViewModel(
    private val stocksApi: StocksRemote,
    private val widgetDataProvider: SettingsRepository,
    private val stocksProvider: StocksProvider,
    private val newsFeedRepository: NewsFeedRepository
) : ViewModel() {

    private val results = MutableLiveData<FetchResult<List<Suggestion>>?>()
    private val trending = MutableLiveData<List<Quote>>()
    private val mostActive = MutableLiveData<List<Quote>>()

    private var searching: Job? = null

    /** The matches of the last text; null while the field is empty. */
    fun results(): LiveData<FetchResult<List<Suggestion>>?> = results

    fun trending(): LiveData<List<Quote>> = trending

    fun mostActive(): LiveData<List<Quote>> = mostActive

    /**
     * Looks up the instruments matching [query] in place of the search running; a blank text
     * clears the results. A failed search gives an unsuccessful result with no matches.
     */
    fun search(query: String) {
        searching?.cancel()
        if (query.isBlank()) {
            results.value = null
            return
        }
        searching = viewModelScope.launch {
            results.value = try {
                FetchResult(true, stocksApi.fetchSuggestions(query.trim()))
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Timber.w(e)
                FetchResult(false, emptyList())
            }
        }
    }

    /** Loads the trending and the most-active quotes; a failed load gives an empty list. */
    fun fetchTrendingStocks() {
        // One after the other: two parallel first requests would each fetch a crumb and a new
        // session cookie, and one of them would then send a crumb that no longer matches.
        viewModelScope.launch {
            trending.value = orEmpty { newsFeedRepository.fetchTrendingQuotes() }
            mostActive.value = orEmpty { newsFeedRepository.fetchMostActiveQuotes() }
        }
    }

    /**
     * Adds [symbol] to the portfolio of [widgetId] and fetches its quote, on the view model's
     * scope. The returned LiveData gets false when the portfolio already holds the symbol.
     */
    fun addTickerToWidget(symbol: String, widgetId: Int): LiveData<Boolean> {
        val adding = viewModelScope.async {
            if (widgetDataProvider.dataForWidgetId(widgetId).hasTicker(symbol)) {
                false
            } else {
                stocksProvider.addStock(widgetId, symbol)
                true
            }
        }
        return liveData { emit(adding.await()) }
    }

    private suspend fun orEmpty(load: suspend () -> List<Quote>): List<Quote> = try {
        load()
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        Timber.w(e)
        emptyList()
    }
}
