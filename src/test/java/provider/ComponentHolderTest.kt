/*
 * Checks the network services that ComponentHolder builds, against the server StandInServer.start
 * returns. The server's URL is put in the system property named by ComponentHolder.SERVER_PROPERTY
 * before the holder is created, and that property is cleared after each test. Each test builds its
 * client and service through the holder's own factory methods, fetches once and checks the parsed
 * result: a chart's points, the news feed and its search, the trending and most-active lists, and
 * the User-Agent header sent.
 */
package provider

import android.content.Context
import android.os.Build
import app.di.AppPreferences
import app.inject.TimeSource
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild
import stubs.server.StandInServer
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
class ComponentHolderTest {

    private lateinit var server: MockWebServer
    private lateinit var holder: ComponentHolder
    private val context = RuntimeEnvironment.getApplication() as Context

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port.
        server = StandInServer.start(0)
        // The property is set first and the holder is built after it.
        System.setProperty(ComponentHolder.SERVER_PROPERTY, server.url("/").toString())
        holder = ComponentHolder()
    }

    @After
    fun tearDown() {
        server.shutdown()
        // Cleared so that later tests do not inherit this server's address.
        System.clearProperty(ComponentHolder.SERVER_PROPERTY)
    }

    /**
     * A client with the header interceptor over a preferences file named "test" and cookies kept
     * only in memory.
     */
    private fun yahooClient() = holder.okHttpClient(
        YahooHeaderInterceptor(AppPreferences(context.getSharedPreferences("test", 0), TimeSource.DefaultTimeSource)),
        InMemoryCookieJar())

    @Test
    fun chartHasOnePointPerIntervalEndingAtThePrice(): Unit = runBlocking {
        val service = holder.historicalDataService(context, yahooClient(), holder.gsonConverterFactory(holder.gson()))
        // Requests interval "1d" over range "1mo"; the non-null assertions fail loudly if any part
        // of the body is missing.
        val result = service.fetchChart("AAPL", "1d", "1mo").chart!!.result!![0]

        val timestamps = result.timestamp!!
        val closes = result.indicators!!.quote!![0].close!!
        // Thirty daily points; neighbouring timestamps differ by 86400 seconds, one day.
        assertEquals(30, timestamps.size)
        assertEquals(30, closes.size)
        assertEquals(86400L, timestamps[1] - timestamps[0])
        // The last close equals the quote price of 212.44 that the quote tests also expect.
        assertEquals(212.44, closes.last()!!, 1e-9)
        assertEquals("USD", result.meta!!.currency)
    }

    @Test
    fun newsFeedIsReadNewestFirstAndSearched(): Unit = runBlocking {
        val service = holder.newsFeedService(context, holder.userAgentOkHttpClient(UserAgentInterceptor(context)))
        val articles = service.fetchBusinessNews()!!.articles

        // The feed holds six articles, and the first is the newest.
        assertEquals(6, articles.size)
        assertEquals("Apple shares rise as new phones sell out in early orders", articles[0].title)
        assertEquals("https://news.example.com/markets/apple-phones-sell-out", articles[0].url)
        assertEquals("Market Wire", articles[0].source)
        // publishedAt is in epoch milliseconds, so it is compared with the parsed instant's
        // toEpochMilli.
        assertEquals(Instant.parse("2025-03-04T14:30:00Z").toEpochMilli(), articles[0].publishedAt)
        // Searching by one symbol returns only the article that matches it.
        assertEquals(listOf("Tesla falls after deliveries miss estimates"),
            service.searchNews("TSLA")!!.articles.map { it.title })
    }

    @Test
    fun trendingAndMostActiveListTheStandInsMovers(): Unit = runBlocking {
        val trending = holder.trendingService(context, holder.userAgentOkHttpClient(UserAgentInterceptor(context)),
            holder.gsonConverterFactory(holder.gson())).fetchTrending()
        val page = holder.mostActiveService(context, yahooClient()).fetchMostActive().body()!!

        assertEquals("TSLA", trending.symbols[0])
        // The most-active body is an HTML document; the CSS selector picks anchors with a
        // data-symbol attribute, and the first three values give the page's order.
        assertEquals(listOf("TSLA", "VOD.L", "AAPL"), page.select("a[data-symbol]").take(3).map { it.attr("data-symbol") })
    }

    @Test
    fun userAgentIsSentOnceWithOnlyLettersDigitsAndSpaces() {
        // A hyphen in the manufacturer and an underscore in the model exercise the character
        // filter.
        ShadowBuild.setManufacturer("Foo-Bar")
        ShadowBuild.setModel("Model_1 X")
        // The request already carries a User-Agent, so getting exactly one value back shows the
        // interceptor replaces it rather than adding a second.
        val request = Request.Builder().url(server.url("/")).header("User-Agent", "other").build()
        holder.userAgentOkHttpClient(UserAgentInterceptor(context)).newCall(request).execute().close()

        val headers = server.takeRequest().headers.values("User-Agent")
        // The form is package/versionName(versionCode) (Android SDK; maker model), with
        // punctuation dropped, so "Foo-Bar" becomes "FooBar" and "Model_1 X" becomes "Model1 X".
        assertEquals(listOf("${context.packageName}/1.0.1.2(1012) (Android ${Build.VERSION.SDK_INT}; FooBar Model1 X)"), headers)
    }
}
