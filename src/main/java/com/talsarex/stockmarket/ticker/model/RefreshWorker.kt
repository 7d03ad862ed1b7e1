package com.talsarex.stockmarket.ticker.model

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.inject.AppProvider

/**
 * The background fetch AlarmScheduler enqueues. Its StocksProvider is set by
 * RefreshWorker_MembersInjector, through AppComponent's injectRefreshWorker.
 */
class RefreshWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

  lateinit var stocksProvider: StocksProvider

  /** The fetch stores the quotes and schedules the next run, whether it succeeds or not. */
  override suspend fun doWork(): Result {
    AppProvider.getAppComponent().injectRefreshWorker(this)
    return if (stocksProvider.fetch() is FetchState.Failure) Result.failure() else Result.success()
  }

  companion object {
    const val WORK_NAME = "refresh"
  }
}
