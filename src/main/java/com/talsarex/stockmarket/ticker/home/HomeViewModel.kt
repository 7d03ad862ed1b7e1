package com.talsarex.stockmarket.ticker.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.di.AppPreferences
import com.talsarex.stockmarket.ticker.model.FetchState
import com.talsarex.stockmarket.ticker.model.StocksProvider
import kotlinx.coroutines.async

/**
 * The home tab: fetches every portfolio's quotes and tells when they were last fetched.
 */
class HomeViewModel(
    private val stocksProvider: StocksProvider,
    private val appPreferences: AppPreferences
) : ViewModel() {

    /** The last fetch's outcome, including the scheduled fetches in the background. */
    val fetchState: LiveData<FetchState> = stocksProvider.fetchState.asLiveData()

    /** When quotes were last fetched (milliseconds since the epoch), 0 before the first fetch. */
    val lastFetched: Long
        get() = stocksProvider.lastFetched

    /**
     * Fetches and stores the quotes of every portfolio (pull to refresh). The fetch runs on the
     * view model's scope; the returned LiveData gets its outcome once, when it ends. A failure
     * keeps the stored quotes.
     */
    fun fetch(): LiveData<FetchState> {
        val fetch = viewModelScope.async { stocksProvider.fetch() }
        return liveData { emit(fetch.await()) }
    }
}
