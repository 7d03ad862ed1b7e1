package com.talsarex.stockmarket.ticker.network.data

import com.google.gson.annotations.SerializedName

/**
 * One instrument's quote as the quote endpoint sends it; the fields match QuoteRow's columns.
 * Every field has a default, so Gson builds it through the no-argument constructor and a field the
 * server leaves out keeps its default.
 */
data class Quote(
    @SerializedName("symbol") val symbol: String = "",
    @SerializedName("shortName") val name: String = "",
    @SerializedName("regularMarketPrice") val lastTradePrice: Double = 0.0,
    @SerializedName("regularMarketChangePercent") val changeInPercent: Double = 0.0,
    @SerializedName("regularMarketChange") val change: Double = 0.0,
    @SerializedName("fullExchangeName") val exchange: String = "",
    @SerializedName("currency") val currency: String = "",
    @SerializedName("trailingAnnualDividendRate") val annualDividendRate: Double = 0.0,
    @SerializedName("trailingAnnualDividendYield") val annualDividendYield: Double = 0.0,
    @SerializedName("regularMarketDayHigh") val dayHigh: Double? = null,
    @SerializedName("regularMarketDayLow") val dayLow: Double? = null,
    @SerializedName("regularMarketPreviousClose") val previousClose: Double = 0.0,
    @SerializedName("regularMarketOpen") val open: Double? = null,
    @SerializedName("regularMarketVolume") val regularMarketVolume: Double? = null,
    @SerializedName("trailingPE") val peRatio: Double? = null,
    @SerializedName("fiftyTwoWeekLowChange") val fiftyTwoWeekLowChange: Double? = null,
    @SerializedName("fiftyTwoWeekLowChangePercent") val fiftyTwoWeekLowChangePercent: Double? = null,
    @SerializedName("fiftyTwoWeekHighChange") val fiftyTwoWeekHighChange: Double? = null,
    @SerializedName("fiftyTwoWeekHighChangePercent") val fiftyTwoWeekHighChangePercent: Double? = null,
    @SerializedName("fiftyTwoWeekLow") val fiftyTwoWeekLow: Double? = null,
    @SerializedName("fiftyTwoWeekHigh") val fiftyTwoWeekHigh: Double? = null,
    /** Seconds since the epoch. */
    @SerializedName("dividendDate") val dividendDate: Long? = null,
    /** Seconds since the epoch. */
    @SerializedName("earningsTimestamp") val earningsDate: Long? = null,
    @SerializedName("marketCap") val marketCap: Double? = null,
    @SerializedName("tradeable") val isTradeable: Boolean? = null,
    @SerializedName("triggerable") val isTriggerable: Boolean? = null,
    /** PRE, REGULAR, POST or CLOSED. */
    @SerializedName("marketState") val marketState: String? = null
) {
    val isPostMarket: Boolean
        get() = marketState == "POST"
}
