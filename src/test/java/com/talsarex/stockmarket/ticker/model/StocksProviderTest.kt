/*
 * Checks StocksProvider wired by hand in newProvider(): the remote points at the server from
 * standInServer(), quotes are kept through StocksStorage in the database file, and the next fetch
 * is scheduled through AlarmScheduler on the test WorkManager. Each newProvider() call stands for
 * one app start and opens its own QuotesDB on the same file. A restart closes the open databases
 * and builds another provider, whose quotes and fetch state must come from what the earlier one
 * stored.
 */
package com.talsarex.stockmarket.ticker.model

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.di.AppPreferences
import app.inject.AppModule
import app.inject.TimeSource
import app.injection.SettingsRepository
import com.talsarex.stockmarket.ticker.repo.QuotesDB
import com.talsarex.stockmarket.ticker.repo.StocksStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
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

@RunWith(RobolectricTestRunner::class)
class StocksProviderTest {

  private val context: Context = ApplicationProvider.getApplicationContext()
  private val preferences = context.getSharedPreferences("test", 0)
  private val appPreferences = AppPreferences(preferences, TimeSource.DefaultTimeSource)
  private lateinit var server: MockWebServer
  private lateinit var workManager: WorkManager
  /**
   * Every database a provider opens, kept so that tearDown, or a restart within a test, can close
   * them all.
   */
  private val databases = mutableListOf<QuotesDB>()

  @Before
  fun setUp() {
    server = standInServer()
    WorkManagerTestInitHelper.initializeTestWorkManager(context)
    workManager = WorkManager.getInstance(context)
    // The portfolio kept under INVALID_APPWIDGET_ID gets two symbols, which every fetch then asks
    // for and the assertions expect.
    val portfolio = SettingsRepository(context, AppWidgetManager.getInstance(context))
        .dataForWidgetId(AppWidgetManager.INVALID_APPWIDGET_ID)
    portfolio.addTicker("AAPL")
    portfolio.addTicker("MSFT")
  }

  @After
  fun tearDown() {
    server.shutdown()
    databases.forEach { it.close() }
    WorkManagerTestInitHelper.closeWorkDatabase()
  }

  /** A StocksProvider as AppComponent builds it, on the stored database: one per app start. */
  private fun newProvider(): StocksProvider {
    val holder = ComponentHolder()
    // Each provider gets a new cookie jar and client, so no in-memory session carries over from an
    // earlier provider.
    val client = holder.okHttpClient(YahooHeaderInterceptor(appPreferences), InMemoryCookieJar())
    val gson = holder.gsonConverterFactory(holder.gson())
    val remote = StocksRemote(holder.webPageService(context, client), holder.crumbService(context, client),
        holder.quoteService(context, client, gson), appPreferences, holder.assetDetailsService(context, client, gson),
        holder.cacheService(context, client, gson))
    val db = AppModule().provideQuotesDatabase(context)
    databases += db
    val clock = TimeSource.DefaultTimeSource
    return StocksProvider(context, remote, preferences, clock, appPreferences,
        SettingsRepository(context, AppWidgetManager.getInstance(context)),
        AlarmScheduler(appPreferences, clock, workManager),
        StocksStorage(preferences, holder.gson(), db, db.quoteDao()), CoroutineScope(Dispatchers.Default))
  }

  private fun assertPortfolioQuotes(provider: StocksProvider) = runBlocking {
    // first{} waits until the map holds both symbols, whether they come from a fetch or from the
    // database. withTimeout ends the wait with an exception after 5 s.
    val quotes = withTimeout(5_000) { provider.quotes.first { it.size == 2 } }
    assertEquals(setOf("AAPL", "MSFT"), quotes.keys)
    assertEquals(212.44, quotes.getValue("AAPL").lastTradePrice, 1e-3)
    // The second symbol's change is checked as well as the first one's price, so both quotes carry
    // fetched values.
    assertEquals(-3.65, quotes.getValue("MSFT").change, 1e-3)
  }

  @Test
  fun portfolioIsFetchedStoredAndReadBackAfterARestart() {
    val provider = newProvider()
    val state = runBlocking { provider.fetch() }

    // A successful fetch reports Success carrying the provider's lastFetched time.
    assertEquals(FetchState.Success(provider.lastFetched), state)
    assertPortfolioQuotes(provider)
    // The fetch scheduled the next one.
    val next = workManager.getWorkInfosForUniqueWork(RefreshWorker.WORK_NAME).get().single()
    assertEquals(WorkInfo.State.ENQUEUED, next.state)

    // Restart with the server gone: the quotes come from the database.
    databases.forEach { it.close() }
    server.shutdown()
    val restarted = newProvider()
    assertPortfolioQuotes(restarted)
    // The restarted provider reports the same Success with the same time, so the fetch state is
    // stored as well as the quotes.
    assertEquals(state, restarted.fetchState.value)
  }

  @Test
  fun failedFetchReportsFailureAndKeepsTheStoredQuotes() {
    val provider = newProvider()
    runBlocking { provider.fetch() }
    server.shutdown()

    // The first fetch stored both quotes. With the server gone, this second fetch must fail.
    val state = runBlocking { provider.fetch() }

    assertTrue(state is FetchState.Failure)
    assertEquals(state, provider.fetchState.value)
    assertPortfolioQuotes(provider)
    // A new provider still reads both quotes, so the failure left the stored rows in place.
    assertPortfolioQuotes(newProvider())
  }

  @Test
  fun addingAndRemovingASymbolFetchesOrDropsItsStoredQuote() {
    val provider = newProvider()
    runBlocking { provider.fetch() }

    // addStock fetches the new symbol and returns its quote. The result is nullable, and a null
    // would fail the symbol check below.
    val added = runBlocking { provider.addStock(AppWidgetManager.INVALID_APPWIDGET_ID, "AMZN") }
    runBlocking { provider.removeStock(AppWidgetManager.INVALID_APPWIDGET_ID, "MSFT") }

    assertEquals("AMZN", added?.symbol)
    assertEquals(setOf("AAPL", "AMZN"), provider.quotes.value.keys)
    // A new provider reading the database sees the same two symbols, so both the add and the
    // removal reached storage.
    val stored = runBlocking { withTimeout(5_000) { newProvider().quotes.first { it.isNotEmpty() } } }
    assertEquals(setOf("AAPL", "AMZN"), stored.keys)
  }
}
