/*
 * Checks HistoryProvider against the server from standInServer(). The provider is built from
 * ComponentHolder's factories with the user-agent client and the Gson converter. One test reads a
 * month and a day of points and the request paths they produce. The other expects a 404 for an
 * unknown symbol to surface as Retrofit's HttpException.
 */
package com.talsarex.stockmarket.ticker.model

import android.content.Context
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import provider.ComponentHolder
import provider.UserAgentInterceptor
import retrofit2.HttpException
import com.talsarex.stockmarket.ticker.home.standInServer

@RunWith(RobolectricTestRunner::class)
class HistoryProviderTest {

    private lateinit var server: MockWebServer
    private lateinit var provider: HistoryProvider

    @Before
    fun setUp() {
        server = standInServer()
        val holder = ComponentHolder()
        val context = RuntimeEnvironment.getApplication() as Context
        provider = HistoryProvider(holder.historicalDataService(context, holder.userAgentOkHttpClient(UserAgentInterceptor(context)),
            holder.gsonConverterFactory(holder.gson())))
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun eachRangeHasItsOwnPointsEndingAtThePrice(): Unit = runBlocking {
        val month = provider.fetchHistory("AAPL", HistoryProvider.Range.MONTH)
        val day = provider.fetchHistory("AAPL", HistoryProvider.Range.DAY)

        // A month is 30 daily points, 86400 s apart. A day is 288 points, 300 s apart, and 288 ×
        // 300 = 86400 s covers the 24 hours. Both series end at the same close.
        assertEquals(30, month.size)
        assertEquals(86400L, month[1].time - month[0].time)
        assertEquals(288, day.size)
        assertEquals(300L, day[1].time - day[0].time)
        assertEquals(212.44, month.last().close, 1e-9)
        assertEquals(212.44, day.last().close, 1e-9)
        // takeRequest returns requests in arrival order, so the month's path must come before the
        // day's.
        assertEquals(listOf("/v8/finance/chart/AAPL?interval=1d&range=1mo", "/v8/finance/chart/AAPL?interval=5m&range=1d"),
            List(2) { server.takeRequest().path })
    }

    @Test
    fun unknownSymbolIsAnError() {
        // assertThrows takes a plain lambda, so runBlocking wraps the suspending call and lets its
        // HttpException propagate.
        val error = assertThrows(HttpException::class.java) {
            runBlocking { provider.fetchHistory("NOPE", HistoryProvider.Range.YEAR) }
        }
        assertEquals(404, error.code())
    }
}
