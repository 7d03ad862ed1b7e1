/*
 * Tests QuoteDetailViewModel and GraphViewModel directly, with their dependencies built by hand in
 * init, the way the app's component builds them. One ComponentHolder supplies the clients and
 * services. StocksRemote sits over the quote services, StocksProvider over storage and alarms, and
 * HistoryProvider and NewsFeedRepository over their own services. load(symbol) starts several
 * loads, each with its own LiveData, and await idles the main looper until a value appears. The
 * history tests compare the view model's result with a direct call to the same HistoryProvider, so
 * they hold for whatever the server returns.
 */
package com.talsarex.stockmarket.ticker.news

import android.app.Application
import android.appwidget.AppWidgetManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.di.AppPreferences
import app.inject.AppModule
import app.inject.TimeSource
import app.injection.SettingsRepository
import com.talsarex.stockmarket.ticker.model.AlarmScheduler
import com.talsarex.stockmarket.ticker.model.HistoryProvider
import com.talsarex.stockmarket.ticker.model.StocksProvider
import com.talsarex.stockmarket.ticker.repo.StocksStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import provider.ComponentHolder
import provider.InMemoryCookieJar
import provider.NewsFeedRepository
import provider.StocksRemote
import provider.UserAgentInterceptor
import provider.YahooHeaderInterceptor
import com.talsarex.stockmarket.ticker.home.standInServer

/** The quote detail's and the graph's view models against the stand-in server, wired as AppComponent wires them. */
@RunWith(RobolectricTestRunner::class)
class QuoteDetailViewModelTest {

    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * Fields are initialised in declaration order, so the server exists before init builds any
     * service.
     */
    private val server = standInServer()
    private val db = AppModule().provideQuotesDatabase(context)
    private val settings = SettingsRepository(context, AppWidgetManager.getInstance(context))
    private val stocksProvider: StocksProvider
    private val history: HistoryProvider
    private val detail: QuoteDetailViewModel

    init {
        // This has to come before WorkManager.getInstance below, which needs an initialised
        // WorkManager in a test.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        val holder = ComponentHolder()
        val preferences = context.getSharedPreferences("test", 0)
        val clock = TimeSource.DefaultTimeSource
        val appPreferences = AppPreferences(preferences, clock)
        // There are two clients. One carries the header interceptor and cookie jar, the other the
        // user agent. Each service below gets the client it is given in RemoteGraph.
        val client = holder.okHttpClient(YahooHeaderInterceptor(appPreferences), InMemoryCookieJar())
        val agentClient = holder.userAgentOkHttpClient(UserAgentInterceptor(context))
        val gson = holder.gsonConverterFactory(holder.gson())
        val remote = StocksRemote(holder.webPageService(context, client), holder.crumbService(context, client),
            holder.quoteService(context, client, gson), appPreferences, holder.assetDetailsService(context, client, gson),
            holder.cacheService(context, client, gson))
        stocksProvider = StocksProvider(context, remote, preferences, clock, appPreferences, settings,
            AlarmScheduler(appPreferences, clock, WorkManager.getInstance(context)),
            StocksStorage(preferences, holder.gson(), db, db.quoteDao()), CoroutineScope(Dispatchers.Default))
        history = HistoryProvider(holder.historicalDataService(context, agentClient, gson))
        val news = NewsFeedRepository(CoroutineScope(Dispatchers.IO), holder.newsFeedService(context, agentClient),
            holder.rssIndexService(context, client), holder.trendingService(context, agentClient, gson),
            holder.mostActiveService(context, client), remote)
        detail = QuoteDetailViewModel(context, stocksProvider, remote, news, history, settings)
    }

    @After
    fun tearDown() {
        server.shutdown()
        db.close()
        WorkManagerTestInitHelper.closeWorkDatabase()
    }

    @Test
    fun detailHasThePriceStatsChartAssetDetailsAndNews() {
        detail.load("AAPL")

        // data!! fails the test if the quote loaded as a failure.
        val quote = await { detail.quote().value }.data!!
        assertEquals(212.44, quote.lastTradePrice, 1e-9)
        // The test only checks that the day's range brackets the last price, without fixing the
        // high or the low.
        assertTrue(quote.dayHigh!! > quote.lastTradePrice && quote.dayLow!! < quote.lastTradePrice)
        assertEquals(54321000.0, quote.regularMarketVolume!!, 0.0)
        assertEquals(3.19e12, quote.marketCap!!, 0.0)
        assertEquals(33.2, quote.peRatio!!, 1e-9)
        assertEquals(288, await { detail.history().value }.data.size)
        assertEquals("Technology", await { detail.details().value }.assetProfile?.sector)
        assertTrue(await { detail.news().value }.data.isNotEmpty())
        // shareText builds its text from the loaded quote: name, symbol, then price and currency.
        assertTrue(detail.shareText()!!.startsWith("Apple Inc. (AAPL): 212.44 USD"))
    }

    @Test
    fun rangeChipLoadsThatRangesPoints() {
        detail.load("AAPL")
        // The opening range has to settle first, or its 288 points could arrive after the month
        // request.
        await { detail.history().value }

        detail.fetchHistory(HistoryProvider.Range.MONTH)

        // takeIf rejects the 288-point result of the opening range, so await keeps polling until
        // the month's data replaces it.
        val month = await { detail.history().value?.data?.takeIf { it.size != 288 } }
        // The expected value comes from a direct call to the provider, so the test does not fix
        // the server's data.
        assertEquals(runBlocking { history.fetchHistory("AAPL", HistoryProvider.Range.MONTH) }, month)
    }

    @Test
    fun unknownSymbolGivesTheFailureStateAndLoadsNothingElse() {
        detail.load("NOPE")

        val quote = await { detail.quote().value }
        assertFalse(quote.wasSuccessful)
        assertNull(quote.data)
        // After a failed quote the history LiveData never receives a value, and there is no share
        // text.
        assertNull(detail.history().value)
        assertNull(detail.shareText())
    }

    @Test
    fun graphRangeSwitchReplacesTheLoadingRange() {
        // GraphViewModel needs only the provider and history, with no detail view model.
        val graph = GraphViewModel(stocksProvider, history)

        graph.fetchHistory("AAPL", HistoryProvider.Range.WEEK)
        // Two requests are made back to back, and the second must win both in the range field and
        // in the data.
        graph.fetchHistory("AAPL", HistoryProvider.Range.YEAR)

        // range already holds the new value when the call returns, before any data arrives.
        assertEquals(HistoryProvider.Range.YEAR, graph.range)
        // A WEEK result that arrived last would differ from this YEAR result and fail the
        // comparison.
        assertEquals(runBlocking { history.fetchHistory("AAPL", HistoryProvider.Range.YEAR) },
            await { graph.history().value }.data)
    }

    /** Runs the main looper until value gives non-null, for at most ten seconds. */
    private fun <T> await(value: () -> T?): T {
        // Ten seconds bound the wait. After that, value()!! throws if the value is still null.
        val deadline = System.currentTimeMillis() + 10_000
        while (value() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value()!!
    }
}
