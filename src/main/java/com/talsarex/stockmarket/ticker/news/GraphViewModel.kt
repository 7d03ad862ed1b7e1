package com.talsarex.stockmarket.ticker.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talsarex.stockmarket.ticker.model.HistoryProvider
import com.talsarex.stockmarket.ticker.model.StocksProvider
import com.talsarex.stockmarket.ticker.network.data.Quote
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/** The full-screen chart of one symbol: the points of the range its chips pick. */
class GraphViewModel(private val stocksProvider: StocksProvider, private val historyProvider: HistoryProvider) :
    ViewModel() {

    private val history = MutableLiveData<FetchResult<List<HistoryProvider.DataPoint>>>()

    private var loading: Job? = null

    /** The range shown or loading; null before the first load. */
    var range: HistoryProvider.Range? = null
        private set

    fun history(): LiveData<FetchResult<List<HistoryProvider.DataPoint>>> = history

    /** The symbol's stored quote, for the title; null when no portfolio holds it. */
    fun quote(symbol: String): Quote? = stocksProvider.getStock(symbol)

    /** Loads the points of [range] in place of the ones loading or shown. */
    fun fetchHistory(symbol: String, range: HistoryProvider.Range) {
        this.range = range
        loading?.cancel()
        loading = viewModelScope.launch {
            history.value = try {
                FetchResult(true, historyProvider.fetchHistory(symbol, range))
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Timber.w(e)
                FetchResult(false, emptyList())
            }
        }
    }
}
