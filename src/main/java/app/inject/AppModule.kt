/*
 * Creates the app's services: settings properties, the widget manager, a background coroutine
 * scope, the clock, private preferences, the Room quote database and its DAO, WorkManager and the
 * home navigator. Most methods need only a Context. provideQuoteDao takes the database built by
 * provideQuotesDatabase.
 */
package app.inject

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.SharedPreferences

import core.PortfolioRepository
import core.Properties
import app.properties.PropertiesServiceImpl

import com.talsarex.stockmarket.ticker.home.MainNavigator
import com.talsarex.stockmarket.ticker.home.MainNavigatorImpl
import com.talsarex.stockmarket.ticker.repo.QuoteDao
import com.talsarex.stockmarket.ticker.repo.QuotesDB
import com.talsarex.stockmarket.ticker.repo.migrations.MIGRATION_1_2
import com.talsarex.stockmarket.ticker.repo.migrations.MIGRATION_2_3
import com.talsarex.stockmarket.ticker.repo.migrations.MIGRATION_3_4
import com.talsarex.stockmarket.ticker.repo.migrations.MIGRATION_4_5
import com.talsarex.stockmarket.ticker.repo.migrations.MIGRATION_5_6

import androidx.room.Room

import androidx.work.WorkManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class AppModule {

  /**
   * dagger.Lazy defers creating the PortfolioRepository until its get() is first called, so
   * building Properties does not build the repository.
   */
  fun provideProperties(context: Context, portfolioRepository: dagger.Lazy<PortfolioRepository>): Properties =
      PropertiesServiceImpl(context, portfolioRepository)

  fun provideAppWidgetManager(context: Context): AppWidgetManager =
      AppWidgetManager.getInstance(context)

  /**
   * SupervisorJob keeps one failed child coroutine from cancelling the scope or its siblings, and
   * the work runs on the IO dispatcher.
   */
  fun provideCoroutineScope(): CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

  fun provideTimeSource(): TimeSource = TimeSource.DefaultTimeSource

  /**
   * MODE_PRIVATE keeps the file private to this app. Renaming the file would orphan previously
   * saved preferences.
   */
  fun provideSharedPreferences(context: Context): SharedPreferences =
      context.getSharedPreferences("com.talsarex.stockmarket.ticker", Context.MODE_PRIVATE)

  fun provideQuoteDao(db: QuotesDB): QuoteDao = db.quoteDao()

  /**
   * Uses the application context so the database holds no Activity. The five migrations chain
   * versions 1 to 6, so a version 2 database runs 2_3 through 5_6 in order when it is opened.
   */
  fun provideQuotesDatabase(context: Context): QuotesDB =
      Room.databaseBuilder(context.applicationContext, QuotesDB::class.java, "quotes-db")
              .addMigrations(MIGRATION_1_2)
              .addMigrations(MIGRATION_2_3)
              .addMigrations(MIGRATION_3_4)
              .addMigrations(MIGRATION_4_5)
              .addMigrations(MIGRATION_5_6)
              .build()

  fun provideWorkManager(context: Context): WorkManager = WorkManager.getInstance(context)

  fun provideHomeNavigator(context: Context): MainNavigator = MainNavigatorImpl(context)
}
