package com.talsarex.stockmarket.ticker.network.data

/**
 * The chart endpoint's answer: {"chart":{"result":[{"meta":{…},"timestamp":[…],
 * "indicators":{"quote":[{"close":[…]}]}}]}}. timestamp[i] (seconds since the epoch) goes with
 * close[i]; a close may be null where nothing traded.
 */
data class HistoricalDataResult(val chart: Chart? = null) {

    data class Chart(val result: List<Result>? = null)

    data class Result(
        val meta: Meta? = null,
        val timestamp: List<Long>? = null,
        val indicators: Indicators? = null
    )

    data class Meta(
        val symbol: String? = null,
        val currency: String? = null,
        val regularMarketPrice: Double? = null,
        val chartPreviousClose: Double? = null
    )

    data class Indicators(val quote: List<QuoteIndicator>? = null)

    data class QuoteIndicator(val close: List<Double?>? = null)
}
