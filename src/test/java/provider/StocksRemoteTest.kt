/*
 * Tests StocksRemote as RemoteGraph builds it, against the server from standInServer, and
 * InMemoryCookieJar on its own. Quotes, the crumb exchange, asset details and suggestions are
 * fetched over HTTP. The crumb test reads the server's recorded requests in order, so the quote
 * fetch must be the first request made in that test.
 */
package provider

import android.content.Context
import app.di.AppPreferences
import app.inject.TimeSource
import com.talsarex.stockmarket.ticker.portfolio.RemoteGraph
import kotlinx.coroutines.runBlocking
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import com.talsarex.stockmarket.ticker.home.standInServer

@RunWith(RobolectricTestRunner::class)
class StocksRemoteTest {

    private lateinit var server: MockWebServer
    private lateinit var preferences: AppPreferences
    private lateinit var remote: StocksRemote

    @Before
    fun setUp() {
        server = standInServer()
        val context = RuntimeEnvironment.getApplication() as Context
        // Kept as a field because the crumb test reads the crumb stored in it.
        preferences = AppPreferences(context.getSharedPreferences("test", 0), TimeSource.DefaultTimeSource)
        remote = RemoteGraph(context, preferences).remote
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun quotesForTwoSymbolsAndNoneForAnUnknownOne(): Unit = runBlocking {
        // The server has no quote for "NOPE", so it is dropped and the other two keep their order.
        val quotes = remote.fetchQuotes(listOf("AAPL", "MSFT", "NOPE"))

        assertEquals(listOf("AAPL", "MSFT"), quotes.map { it.symbol })
        assertEquals("Apple Inc.", quotes[0].name)
        assertEquals(212.44, quotes[0].lastTradePrice, 1e-9)
        assertEquals(-3.65, quotes[1].change, 1e-9)
        assertEquals("USD", quotes[1].currency)
        // A single unknown symbol gives null rather than an exception.
        assertNull(remote.fetchQuote("NOPE"))
    }

    @Test
    fun crumbIsFetchedStoredAndSentWithTheReplayedCookie(): Unit = runBlocking {
        remote.fetchQuotes(listOf("AAPL"))

        // Refused without a crumb, then the home page (cookie), the crumb, and the quote again.
        val requests = List(4) { server.takeRequest() }
        // Four requests in order: the quote is refused, the home page sets a cookie, the crumb is
        // fetched with that cookie, and the quote is sent again.
        assertEquals(listOf("/v7/finance/quote", "/", "/v1/test/getcrumb", "/v7/finance/quote"),
            requests.map { it.requestUrl!!.encodedPath })
        // The home page request carries no cookie, because the jar is still empty at that point.
        assertNull(requests[1].getHeader("Cookie"))
        // The crumb request and the repeated quote send the same cookie.
        assertEquals(requests[2].getHeader("Cookie"), requests[3].getHeader("Cookie"))
        assertNotNull(requests[2].getHeader("Cookie"))
        assertNotNull(preferences.crumb)
        // The crumb saved in preferences is the one sent as the crumb query parameter.
        assertEquals(preferences.crumb, requests[3].requestUrl!!.queryParameter("crumb"))
    }

    @Test
    fun cookiesGoOnlyToTheirOwnHostUntilTheyExpire() {
        val jar = InMemoryCookieJar()
        val quotes = "https://quotes.example/".toHttpUrl()
        val news = "https://news.example/".toHttpUrl()
        // Max-Age=0 makes the second cookie already expired, so the jar must not return it.
        jar.saveFromResponse(quotes, listOf(Cookie.parse(quotes, "A3=q")!!, Cookie.parse(quotes, "old=1; Max-Age=0")!!))
        jar.saveFromResponse(news, listOf(Cookie.parse(news, "A3=n")!!))

        // Each host gets only its own A3 cookie, even though both cookies share that name.
        assertEquals(listOf("A3=q"), jar.loadForRequest(quotes).map { "${it.name}=${it.value}" })
        assertEquals(listOf("A3=n"), jar.loadForRequest(news).map { "${it.name}=${it.value}" })
    }

    @Test
    fun assetDetailsForAKnownSymbolAndAnErrorForAnUnknownOne(): Unit = runBlocking {
        val details = remote.fetchAssetDetails("MSFT")!!

        assertEquals("Technology", details.assetProfile!!.sector)
        assertEquals(490.0, details.financialData!!.targetMeanPrice!!.raw!!, 1e-9)
        // Unlike quotes, asset details for an unknown symbol throw the HTTP error, here a 404;
        // runBlocking is used inside because assertThrows takes a plain function.
        val error = assertThrows(HttpException::class.java) { runBlocking { remote.fetchAssetDetails("NOPE") } }
        assertEquals(404, error.code())
    }

    @Test
    fun suggestionsMatchSymbolOrName(): Unit = runBlocking {
        // "ap" matches two instruments by symbol or name, while "zzz" matches none and gives an
        // empty list.
        assertEquals(listOf("AAPL", "SAP.DE"), remote.fetchSuggestions("ap").map { it.symbol })
        assertEquals(emptyList<String>(), remote.fetchSuggestions("zzz").map { it.symbol })
    }
}
