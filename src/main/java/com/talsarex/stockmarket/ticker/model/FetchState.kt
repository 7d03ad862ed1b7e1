package com.talsarex.stockmarket.ticker.model

/**
 * The outcome of the last fetch, which StocksProvider.fetchState reports.
 */
sealed class FetchState {

  object NotFetched : FetchState()

  /** The quotes were fetched and stored at [fetchTime] (milliseconds since the epoch). */
  data class Success(val fetchTime: Long) : FetchState()

  /** The fetch failed; the stored quotes stay as they were. */
  data class Failure(val exception: Exception) : FetchState()
}
