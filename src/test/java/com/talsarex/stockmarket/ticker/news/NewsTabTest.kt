/*
 * Drives the News tab through MainActivity. Each test starts the app, switches the bottom
 * navigation to News and waits for the feed fragment's ViewFlipper to reach the child for its
 * state: 3 for a loaded feed, 2 for an empty one and 1 for a failure. Before the tab opens, a test
 * may swap the server's dispatcher or shut the server down, so the first load already gets that
 * response. Taps go through clickText, and the intents they start are read back from the
 * Robolectric shadow instead of being launched.
 */
package com.talsarex.stockmarket.ticker.news

import android.content.Intent
import android.widget.ViewFlipper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.resources.Strings
import app.resources.ViewIds
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talsarex.stockmarket.ticker.home.MainActivity
import com.talsarex.stockmarket.ticker.home.launchApp
import com.talsarex.stockmarket.ticker.home.standInServer
import com.talsarex.stockmarket.ticker.settings.WebViewActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** The News tab from the app's start, against the stand-in server (a tall screen shows the whole feed). */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h2000dp")
class NewsTabTest {

  /** Starts the app, selects the News tab and waits for the feed's flipper to show [child]. */
  private fun openNewsTab(child: Int): MainActivity {
    val activity = launchApp().get()
    activity.findViewById<BottomNavigationView>(ViewIds.bottomNavigation)!!.selectedItemId = ViewIds.navNews
    // The fragment is found by its class name used as a tag. Any link in this chain may be null
    // while the fragment is still being added; the safe calls turn that into a false comparison,
    // and the wait goes on.
    waitUntil {
      activity.supportFragmentManager.findFragmentByTag(NewsFeedFragment::class.java.name)
        ?.view?.findViewById<ViewFlipper>(ViewIds.flipper)?.displayedChild == child
    }
    return activity
  }

  @Test
  fun feedShowsTrendingQuotesAndArticlesAndOpensThem() {
    // Child 3 is the page for a loaded feed. findText only matches shown views, so the rows
    // checked below must be on screen.
    val activity = openNewsTab(3)
    val screen = activity.window.decorView
    assertNotNull(screen.findText("Tesla, Inc."))
    screen.clickText("Apple shares rise as new phones sell out in early orders")

    // nextStartedActivity removes the intent it returns, so each later read gets the next launch.
    val article = shadowOf(activity).nextStartedActivity
    assertEquals(Intent.ACTION_VIEW, article.action)
    assertEquals("https://news.example.com/markets/apple-phones-sell-out", article.dataString)
    // Without a browser for the custom tab, the article opens in WebViewActivity.
    shadowOf(activity.application).checkActivities(true)
    // With checkActivities on, an intent that no activity resolves throws instead of being
    // recorded. The same tap therefore takes the other route this time.
    screen.clickText("Apple shares rise as new phones sell out in early orders")
    assertEquals(WebViewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

    screen.clickText("Tesla, Inc.")
    val detail = shadowOf(activity).nextStartedActivity
    assertEquals(QuoteDetailActivity::class.java.name, detail.component!!.className)
    assertEquals("TSLA", detail.getStringExtra(QuoteDetailActivity.TICKER))
  }

  @Test
  fun emptyFeedShowsTheEmptyView() {
    // Requests outside the overridden paths go to a fresh StandInServer's dispatch, so the rest of
    // the app still gets its usual answers.
    val standIn = StandInServer()
    // An empty symbol list and an RSS channel with no items leave both sources of the feed empty.
    standInServer().dispatcher = object : Dispatcher() {
      override fun dispatch(request: RecordedRequest): MockResponse = when (request.requestUrl!!.encodedPath) {
        "/filter/stocks" -> MockResponse().setBody("{\"symbols\":[]}")
        "/news/rss/headlines/section/topic/BUSINESS", "/news/rssindex" ->
          MockResponse().setBody("<rss version=\"2.0\"><channel><title>Business news</title></channel></rss>")
        else -> standIn.dispatch(request)
      }
    }
    // Reaching child 2 is the whole assertion: openNewsTab's waitUntil fails the test otherwise.
    openNewsTab(2)
  }

  @Test
  fun failedLoadShowsTheErrorSnackbarAndTheFailureView() {
    // Shutting the server down before launch makes every request fail, including the first feed
    // load.
    standInServer().shutdown()
    val activity = openNewsTab(1)
    // findText only matches shown views, so this also requires the failure message to be visible.
    waitUntil { activity.window.decorView.findText(activity.getString(Strings.feedLoadFailed)) != null }
  }
}
