package com.talsarex.stockmarket.ticker.news

/**
 * The outcome of one load: on failure data is empty.
 */
class FetchResult<T>(val wasSuccessful: Boolean, val data: T)
