package com.talsarex.stockmarket.ticker.network.data

import com.google.gson.annotations.SerializedName

/**
 * The search endpoint's answer: {"quotes":[{"symbol":…,"shortname":…,"exchDisp":…,
 * "quoteType":…}]}, the instruments whose symbol or name matches the text.
 */
data class SuggestionsResult(val quotes: List<Suggestion> = emptyList())

data class Suggestion(
    @SerializedName("symbol") val symbol: String = "",
    @SerializedName("shortname") val name: String = "",
    @SerializedName("exchDisp") val exchange: String = "",
    /** EQUITY, ETF, INDEX … */
    @SerializedName("quoteType") val type: String = ""
)
