package com.talsarex.stockmarket.ticker.network.data

/**
 * The quote endpoint's answer: {"quoteResponse":{"result":[…]}}. Symbols the server does not know
 * are left out of result.
 */
data class YahooResponse(val quoteResponse: QuoteResponse? = null) {

    data class QuoteResponse(val result: List<Quote>? = null)
}
