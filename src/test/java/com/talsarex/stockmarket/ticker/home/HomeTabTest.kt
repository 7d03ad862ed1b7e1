/*
 * Runs the home tab end to end against the server from standInServer(). A pull-to-refresh fills
 * the first portfolio page with two quotes. The tests check the rows, the "Last fetch: " title,
 * the failure snackbar, the detail screen opened by a tap, and the quotes read back after
 * restart() rebuilds the Hilt component. The helpers at the top find the home fragment and its
 * first page and read each row's text; because rows() needs every row laid out, callers wait for
 * the list's children first.
 */
package com.talsarex.stockmarket.ticker.home

import android.appwidget.AppWidgetManager.INVALID_APPWIDGET_ID
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.talsarex.stockmarket.ticker.R
import com.talsarex.stockmarket.ticker.StocksApp
import com.talsarex.stockmarket.ticker.news.QuoteDetailActivity
import com.talsarex.stockmarket.ticker.news.waitUntil
import com.talsarex.stockmarket.ticker.portfolio.PortfolioFragment
import com.talsarex.stockmarket.ticker.portfolio.QuotesAdapter
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowView
import java.time.Duration

/** The symbol, name and price (where it has one) shown in each row of [list]. */
fun rows(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).map {
  // findViewHolderForAdapterPosition gives null for a row that is not laid out, and the cast then
  // throws.
  val row = (list.findViewHolderForAdapterPosition(it) as QuotesAdapter.ViewHolder).binding
  // listOfNotNull drops a null price, leaving only the symbol and the name.
  listOfNotNull(row.symbolText.text, row.nameText.text, row.priceTicker.text).joinToString(" ")
}

fun home(activity: MainActivity) =
  activity.supportFragmentManager.findFragmentByTag(HomeFragment::class.java.name) as HomeFragment

/** The list of the home tab's first portfolio. */
fun portfolioList(activity: MainActivity): RecyclerView {
  val home = home(activity)
  // The portfolio pages are added as child fragments after the home fragment, so this waits until
  // the one tagged f0 exists.
  waitUntil { home.childFragmentManager.findFragmentByTag("f0") != null }
  return (home.childFragmentManager.findFragmentByTag("f0") as PortfolioFragment).binding.list
}

/**
 * Native graphics gives real drawing for the real draw traversals turned on in setUp.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(AndroidJUnit4::class)
class HomeTabTest {

  private val app = ApplicationProvider.getApplicationContext<StocksApp>()
  private lateinit var server: MockWebServer

  @Before
  fun setUp() {
    server = standInServer()
    // The refresh layout's spinner ends its animation, and then calls its listener, when drawn.
    ShadowView.setUseRealDrawTraversals(true)
    // Two symbols go into the portfolio kept under INVALID_APPWIDGET_ID before any launch, and the
    // first page lists them in this order.
    app.repository.dataForWidgetId(INVALID_APPWIDGET_ID).apply { addTicker("AAPL"); addTicker("MSFT") }
  }

  @After
  fun tearDown() {
    server.shutdown()
    // The draw-traversal setting is static, so it is turned back off for later tests.
    ShadowView.setUseRealDrawTraversals(false)
  }

  /** Pulls the home tab's list down as a finger would, far enough to start a refresh. */
  private fun pullToRefresh(activity: MainActivity) {
    val layout = home(activity).binding.refreshLayout
    // The finger goes down at y 10, moves a little to 60 and then far to 800, and lifts there: 790
    // px of travel in all, at the layout's horizontal centre.
    for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f,
        MotionEvent.ACTION_MOVE to 800f, MotionEvent.ACTION_UP to 800f)) {
      val event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, layout.width / 2f, y, 0)
      layout.dispatchTouchEvent(event)
      event.recycle()
    }
    // One second of looper time lets the spinner finish, so the refresh starts.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
  }

  private fun assertBothQuotes(list: RecyclerView) {
    // Both the adapter count and the laid-out child count must reach 2 before rows() can read
    // every row.
    waitUntil { list.adapter!!.itemCount == 2 && list.childCount == 2 }
    assertEquals(listOf("AAPL Apple Inc. 212.44", "MSFT Microsoft Corporation 415.30"), rows(list))
  }

  /** A new process: the app builds its graph anew (the stored data stay) and is launched again. */
  private fun restart(running: ActivityController<MainActivity>): MainActivity {
    running.pause().stop().destroy()
    // Setting Hilt's private component field to null makes the next access build a new component.
    // Singletons are then created again while the files on disk remain. This relies on the field
    // being named component.
    ApplicationComponentManager::class.java.getDeclaredField("component")
      .apply { isAccessible = true }.set(app.componentManager(), null)
    return launchApp().get()
  }

  @Test
  fun refreshShowsThePortfolioQuotesAndARestartReadsThemFromTheDatabase() {
    val controller = launchApp()
    val activity = controller.get()
    pullToRefresh(activity)
    assertBothQuotes(portfolioList(activity))
    assertTrue(home(activity).binding.titleText.text.startsWith("Last fetch: "))

    // With the server gone the restarted app cannot fetch, so its quotes and title must come from
    // storage.
    server.shutdown()
    val restarted = restart(controller)
    assertBothQuotes(portfolioList(restarted))
    assertTrue(home(restarted).binding.titleText.text.startsWith("Last fetch: "))
  }

  @Test
  fun failedRefreshTellsTheUserAndKeepsTheStoredQuotes() {
    val activity = launchApp().get()
    pullToRefresh(activity)
    assertBothQuotes(portfolioList(activity))
    server.shutdown()

    // This second pull fails against the shut-down server.
    pullToRefresh(activity)

    // Waits for the spinner to stop before the snackbar is read.
    waitUntil { !home(activity).binding.refreshLayout.isRefreshing }
    val snackbar = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
    assertEquals(activity.getString(R.string.refresh_failed), snackbar.text.toString())
    // The quotes from the first refresh are still shown after the failure.
    assertBothQuotes(portfolioList(activity))
  }

  @Test
  fun tappingAQuoteOpensItsDetail() {
    val activity = launchApp().get()
    pullToRefresh(activity)
    val list = portfolioList(activity)
    assertBothQuotes(list)

    // Row 1 holds the second symbol added in setUp.
    list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

    val next = shadowOf(activity).nextStartedActivity
    assertEquals(QuoteDetailActivity::class.java.name, next.component!!.className)
    // The detail activity receives the tapped symbol in the TICKER extra.
    assertEquals("MSFT", next.getStringExtra("TICKER"))
  }
}
