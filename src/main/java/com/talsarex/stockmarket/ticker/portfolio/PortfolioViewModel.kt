package com.talsarex.stockmarket.ticker.portfolio

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.injection.SettingsRepository
import com.talsarex.stockmarket.ticker.model.StocksProvider
import com.talsarex.stockmarket.ticker.network.data.Quote
import kotlinx.coroutines.flow.map

/**
 * One portfolio's page of the home tab: the quotes of the widget's symbols.
 */
class PortfolioViewModel(
    private val widgetDataProvider: SettingsRepository,
    private val stocksProvider: StocksProvider
) : ViewModel() {

    /**
     * The quotes of the portfolio of [widgetId] in the order its symbols were added, updated with
     * every fetch; a symbol without a quote yet is left out.
     */
    fun portfolio(widgetId: Int): LiveData<List<Quote>> = stocksProvider.quotes.map { quotes ->
        widgetDataProvider.dataForWidgetId(widgetId).getTickers().mapNotNull { quotes[it] }
    }.asLiveData()
}
