package com.talsarex.stockmarket.ticker.model

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.work.WorkManager
import app.di.AppPreferences
import app.inject.AppModule
import app.inject.TimeSource
import app.injection.SettingsRepository
import com.talsarex.stockmarket.ticker.portfolio.RemoteGraph
import com.talsarex.stockmarket.ticker.repo.StocksStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import provider.ComponentHolder

/**
 * The model as AppComponent builds it, by hand: StocksProvider against the server that
 * ComponentHolder.SERVER_PROPERTY names, on the stored database. Call close() after the test.
 */
class StandInGraph(private val context: Context, private val workManager: WorkManager) {

  val preferences = context.getSharedPreferences("test", 0)!!
  val appPreferences = AppPreferences(preferences, TimeSource.DefaultTimeSource)
  val repository = SettingsRepository(context, AppWidgetManager.getInstance(context))
  private val holder = ComponentHolder()
  private val db = AppModule().provideQuotesDatabase(context)
  val storage = StocksStorage(preferences, holder.gson(), db, db.quoteDao())

  /** A new StocksProvider, as after an app start: it reads the stored quotes. */
  fun newProvider(clock: TimeSource = TimeSource.DefaultTimeSource): StocksProvider {
    return StocksProvider(context, RemoteGraph(context, appPreferences).remote, preferences, clock, appPreferences, repository,
        AlarmScheduler(appPreferences, clock, workManager), storage, CoroutineScope(Dispatchers.Default))
  }

  fun close() = db.close()
}
