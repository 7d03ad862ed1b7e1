package com.talsarex.stockmarket.ticker.model

import provider.HistoricalDataService

/**
 * A symbol's chart points (AppComponent id 36) for the ranges the chart chips name. Throws
 * IOException when the server cannot be reached and HttpException on an error status (404 for an
 * unknown symbol).
 */
class HistoryProvider(private val historicalDataService: HistoricalDataService) {

    /**
     * The chart endpoint's range and the interval between two points for each chip: the quote
     * detail's day, week, month, year and all, and the graph's six (three months added).
     */
    enum class Range(val range: String, val interval: String) {
        DAY("1d", "5m"),
        WEEK("5d", "30m"),
        MONTH("1mo", "1d"),
        THREE_MONTHS("3mo", "1d"),
        YEAR("1y", "1d"),
        ALL("max", "1mo")
    }

    /** One close; time in seconds since the epoch. */
    data class DataPoint(val time: Long, val close: Double)

    /**
     * The closes over the range, oldest first; times where nothing traded (a null close) are
     * left out.
     */
    suspend fun fetchHistory(symbol: String, range: Range): List<DataPoint> {
        val result = historicalDataService.fetchChart(symbol, range.interval, range.range).chart?.result?.firstOrNull()
        val closes = result?.indicators?.quote?.firstOrNull()?.close.orEmpty()
        return result?.timestamp.orEmpty().zip(closes).mapNotNull { (time, close) -> close?.let { DataPoint(time, it) } }
    }
}
