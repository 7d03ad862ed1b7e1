/*
 * Drives the search tab end to end under Robolectric, against the MockWebServer that standInServer
 * starts before each test and tearDown shuts down afterwards. searchTab launches the app, switches
 * the bottom navigation to search and idles the main looper, then finds the fragment by its class
 * name used as a tag. The search extension types into the field and polls until the result list
 * shows the wanted number of rows. The tests cover a two-match query and a tap on it, the empty
 * field's two lists, the empty view for no match and for an unreachable server, and a result added
 * from SearchActivity.
 */
package com.talsarex.stockmarket.ticker.portfolio.search

import android.appwidget.AppWidgetManager.INVALID_APPWIDGET_ID
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.util.TypedValue
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.resources.ViewIds
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talsarex.stockmarket.ticker.StocksApp
import com.talsarex.stockmarket.ticker.home.launchApp
import com.talsarex.stockmarket.ticker.home.portfolioList
import com.talsarex.stockmarket.ticker.home.rows
import com.talsarex.stockmarket.ticker.home.standInServer
import com.talsarex.stockmarket.ticker.news.QuoteDetailActivity
import com.talsarex.stockmarket.ticker.news.centreIn
import com.talsarex.stockmarket.ticker.news.screenshot
import com.talsarex.stockmarket.ticker.news.waitUntil
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
class SearchTest {

  /**
   * The application object, used below for the database path and for building SearchActivity's
   * intent.
   */
  private val app = ApplicationProvider.getApplicationContext<StocksApp>()
  private lateinit var server: MockWebServer

  @Before
  fun setUp() {
    server = standInServer()
  }

  @After
  fun tearDown() = server.shutdown()

  private fun searchTab(): SearchFragment {
    val activity = launchApp().get()
    activity.findViewById<BottomNavigationView>(ViewIds.bottomNavigation)!!.selectedItemId = ViewIds.navSearch
    // Idling runs the work that selecting the tab queued; without it findFragmentByTag could find
    // nothing and the cast would throw.
    shadowOf(Looper.getMainLooper()).idle()
    return activity.supportFragmentManager.findFragmentByTag(SearchFragment::class.java.name) as SearchFragment
  }

  /** Types [text] and waits for the results' rows. */
  private fun SearchFragment.search(text: String, rowCount: Int): RecyclerView {
    binding.searchInput.setText(text)
    val list = binding.resultList!!
    // The wait is on the laid-out child count rather than the adapter count, because rows() and
    // findViewHolderForAdapterPosition both need laid-out rows.
    waitUntil { list.isShown && list.childCount == rowCount }
    return list
  }

  @Test
  fun textMatchingTwoInstrumentsListsBothAndATapOpensOne() {
    val search = searchTab()
    // Waits until exactly two rows are shown; the asserted order is the order in which they are
    // laid out.
    val results = search.search("ap", 2)

    assertEquals(listOf("AAPL Apple Inc. · NasdaqGS", "SAP.DE SAP SE · XETRA"), rows(results))
    // Position 1 is the second row, so the started intent carrying that row's symbol shows that
    // the tap uses the clicked row and not the first one.
    results.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
    // Robolectric records started activities instead of launching them, and nextStartedActivity
    // returns the one the click asked for.
    val next = shadowOf(search.requireActivity()).nextStartedActivity
    assertEquals(QuoteDetailActivity::class.java.name, next.component!!.className)
    assertEquals("SAP.DE", next.getStringExtra("TICKER"))
  }

  @Test
  @Config(qualifiers = "h1200dp") // tall enough for all five rows
  fun emptyFieldShowsTheTrendingAndMostActiveQuotes() {
    val search = searchTab()
    val trending = search.binding.firstList!!
    val mostActive = search.binding.secondList!!

    // Trending must reach exactly five items, but most active only needs some, because only
    // trending's symbols are checked.
    waitUntil { trending.adapter!!.itemCount == 5 && mostActive.adapter!!.itemCount > 0 }
    // Each row's text starts with its symbol, so keeping the text before the first space leaves
    // only the symbol; for example "X Name · Exchange" becomes "X".
    assertEquals(listOf("TSLA", "SAP.DE", "AAPL", "AMZN", "MSFT"), rows(trending).map { it.substringBefore(' ') })
    // With no text typed, the result list is not shown at all.
    assertFalse(search.binding.resultList!!.isShown)
  }

  /**
   * Native graphics mode makes screenshot render real pixels, so the colour at the empty view's
   * centre can be compared with the theme's background.
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  fun textMatchingNothingOrAFailedSearchShowsTheEmptyView() {
    val search = searchTab()
    search.binding.searchInput.setText("zzz")
    waitUntil { search.binding.emptyView.isShown }
    // Its placeholder shows over the window's background.
    val activity = search.requireActivity()
    // With resolveRefs true, data holds the resolved colour value itself rather than a resource
    // reference.
    val background = TypedValue().also { activity.theme.resolveAttribute(android.R.attr.colorBackground, it, true) }.data
    // If nothing were drawn at the empty view's centre, that pixel would equal the window
    // background and this assertion would fail.
    assertNotEquals(background, search.binding.emptyView.centreIn(activity.screenshot("search_no_match")))

    // A working search fills the result list first, so the later wait shows that a failed search
    // hides the list again, not that the list was never shown.
    search.search("ap", 2)
    // With the server down, the next query fails at the network, which is the failed-search case
    // in the test's name.
    server.shutdown()
    search.binding.searchInput.setText("app")
    waitUntil { search.binding.emptyView.isShown && !search.binding.resultList!!.isShown }
  }

  @Test
  fun resultAddedForAWidgetIsInTheHomePortfolioAndTheDatabase() {
    // Opened through newIntent with INVALID_APPWIDGET_ID; the pick must still reach the home
    // portfolio and the database, as checked below.
    val intent = SearchActivity.newIntent(app, INVALID_APPWIDGET_ID)
    val activity = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
    // single() fails unless the activity holds exactly one fragment.
    val search = activity.supportFragmentManager.fragments.single() as SearchFragment

    search.search("ap", 2).findViewHolderForAdapterPosition(1)!!.itemView.performClick()

    // The snackbar's text view is polled for until it exists, and only then is its text read.
    waitUntil { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
    assertEquals("SAP.DE added to the portfolio",
        activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
    // Opens the same "quotes-db" file read-only, so the check sees the rows the app wrote to disk.
    val db = SQLiteDatabase.openDatabase(app.getDatabasePath("quotes-db").path, null, SQLiteDatabase.OPEN_READONLY)
    // generateSequence stops at the first null, which moveToNext returning false produces, so the
    // list holds every symbol in QuoteRow, and exactly one is expected.
    db.rawQuery("SELECT symbol FROM QuoteRow", null).use { assertEquals(listOf("SAP.DE"), generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList()) }
    // A new launch of the app reads the portfolio, which must then show the one added row.
    val portfolio = portfolioList(launchApp().get())
    waitUntil { portfolio.childCount == 1 }
    // substringBeforeLast drops the text after the row's last space, leaving the symbol and the
    // name.
    assertEquals("SAP.DE SAP SE", rows(portfolio).single().substringBeforeLast(' '))
  }
}
