package com.talsarex.stockmarket.ticker.network.data

/**
 * The trending endpoint's answer: the symbols most talked about now, first the most.
 */
data class TrendingResult(val symbols: List<String> = emptyList())
