/*
 * Tests AddPositionViewModel, AlertsViewModel and NotesViewModel against a StocksProvider that
 * setUp builds anew for each test, with a fresh database and a test WorkManager. setUp adds one
 * symbol to the provider, so every test works on a stock it already holds. The assertions read
 * StocksStorage directly to prove two things: refused input writes nothing, and alerts and notes
 * are kept in one record without overwriting each other.
 */
package com.talsarex.stockmarket.ticker.portfolio

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.WorkManager
import app.di.AppPreferences
import app.inject.AppModule
import app.inject.TimeSource
import app.injection.SettingsRepository
import com.talsarex.stockmarket.ticker.model.AlarmScheduler
import com.talsarex.stockmarket.ticker.model.StocksProvider
import com.talsarex.stockmarket.ticker.repo.QuotesDB
import com.talsarex.stockmarket.ticker.repo.StocksStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import provider.ComponentHolder
import provider.InMemoryCookieJar
import provider.StocksRemote
import provider.YahooHeaderInterceptor
import com.talsarex.stockmarket.ticker.home.standInServer

/** The position, alert and notes view models on a StocksProvider built as AppComponent builds it. */
@RunWith(RobolectricTestRunner::class)
class PortfolioViewModelsTest {

  private val context: Context = ApplicationProvider.getApplicationContext()
  /**
   * setUp builds these for each test, and tearDown shuts and closes them.
   */
  private lateinit var server: MockWebServer
  private lateinit var db: QuotesDB
  private lateinit var storage: StocksStorage
  private lateinit var provider: StocksProvider

  @Before
  fun setUp() {
    server = standInServer()
    // This must run before WorkManager.getInstance is called for AlarmScheduler below.
    WorkManagerTestInitHelper.initializeTestWorkManager(context)
    val preferences = context.getSharedPreferences("test", 0)
    val appPreferences = AppPreferences(preferences, TimeSource.DefaultTimeSource)
    val holder = ComponentHolder()
    val client = holder.okHttpClient(YahooHeaderInterceptor(appPreferences), InMemoryCookieJar())
    val gson = holder.gsonConverterFactory(holder.gson())
    val remote = StocksRemote(holder.webPageService(context, client), holder.crumbService(context, client),
        holder.quoteService(context, client, gson), appPreferences, holder.assetDetailsService(context, client, gson),
        holder.cacheService(context, client, gson))
    db = AppModule().provideQuotesDatabase(context)
    // The storage shares the database with the provider. It is kept as a field so tests can read
    // the stored record themselves.
    storage = StocksStorage(preferences, holder.gson(), db, db.quoteDao())
    val clock = TimeSource.DefaultTimeSource
    provider = StocksProvider(context, remote, preferences, clock, appPreferences,
        SettingsRepository(context, AppWidgetManager.getInstance(context)),
        AlarmScheduler(appPreferences, clock, WorkManager.getInstance(context)), storage,
        CoroutineScope(Dispatchers.Default))
    // runBlocking waits for addStock to finish, so every test starts with the symbol held.
    runBlocking { provider.addStock(AppWidgetManager.INVALID_APPWIDGET_ID, "AAPL") }
  }

  @After
  fun tearDown() {
    server.shutdown()
    db.close()
    WorkManagerTestInitHelper.closeWorkDatabase()
  }

  @Test
  fun anEmptyOrInvalidPositionIsRefusedAndNothingStored() = runBlocking {
    val viewModel = AddPositionViewModel(provider)

    // Empty shares, zero shares, a price that is not a number and a negative price are each
    // refused with null.
    assertNull(viewModel.addPosition("AAPL", "", "100"))
    assertNull(viewModel.addPosition("AAPL", "0", "100"))
    assertNull(viewModel.addPosition("AAPL", "3", "abc"))
    assertNull(viewModel.addPosition("AAPL", "3", "-1"))
    // No positions are held, so none of the refused calls stored a partial one.
    assertTrue(viewModel.holdings("AAPL").positions.isEmpty())
  }

  @Test
  fun bothAlertLevelsAndTheNotesAreSavedSideBySide() = runBlocking {
    val alerts = AlertsViewModel(provider, storage)
    val notes = NotesViewModel(provider, storage)

    assertTrue(alerts.saveAlerts("AAPL", "250", "180.5"))
    assertTrue(notes.saveNotes("AAPL", "Sell at the alert"))
    // The second save replaces both levels and leaves the notes saved in between. It also shows
    // that 0 is accepted as a below level, unlike an empty string.
    assertTrue(alerts.saveAlerts("AAPL", "260", "0"))

    val stored = storage.readProperties("AAPL")!!
    assertEquals(Triple("Sell at the alert", 260f, 0f), Triple(stored.notes, stored.alertAbove, stored.alertBelow))
    assertEquals("Sell at the alert", notes.notes("AAPL"))
  }

  @Test
  fun anEmptyAlertOrEmptyNotesAreRefusedAndNothingStored() = runBlocking {
    val alerts = AlertsViewModel(provider, storage)
    val notes = NotesViewModel(provider, storage)

    // An empty below level, a non-number above level and blank notes are each refused.
    assertFalse(alerts.saveAlerts("AAPL", "250", ""))
    assertFalse(alerts.saveAlerts("AAPL", "x", "100"))
    assertFalse(notes.saveNotes("AAPL", "  "))
    // Null means nothing at all was written for the symbol.
    assertNull(storage.readProperties("AAPL"))
  }
}
