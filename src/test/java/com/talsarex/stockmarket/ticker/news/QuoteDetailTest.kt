/*
 * Exercises QuoteDetailActivity and GraphActivity against the server: opening a quote from the
 * News tab, switching chart ranges, toggling the favourite chip, checking header colours in a
 * drawn window, and reporting an unknown symbol. Robolectric records started activities without
 * launching them. Each test therefore takes the intent from a shadow and builds the next activity
 * from it with setup(). The chart's point count is the signal that a range has loaded: 288 for the
 * range the detail opens with and 30 after the month chip. openDetail is shared with the portfolio
 * tests and returns once the first chart has points.
 */
package com.talsarex.stockmarket.ticker.news

import android.util.TypedValue
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.resources.ViewIds
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talsarex.stockmarket.ticker.R
import com.talsarex.stockmarket.ticker.home.launchApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The quote detail and graph screens, against the stand-in server. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h2000dp")
class QuoteDetailTest {

  @Test
  fun detailFromTheNewsTabShowsPriceStatsAndTheChartsOfTheChosenRanges() {
    val main = launchApp().get()
    main.findViewById<BottomNavigationView>(ViewIds.bottomNavigation)!!.selectedItemId = ViewIds.navNews
    waitUntil { main.window.decorView.findText("Apple Inc.") != null }
    main.window.decorView.clickText("Apple Inc.")
    // setup() takes the activity through create, start and resume, so its views exist and its
    // loads begin.
    val detail = Robolectric.buildActivity(QuoteDetailActivity::class.java, shadowOf(main).nextStartedActivity)
      .setup().get().binding
    waitUntil { detail.lineChart.points.size == 288 }
    assertEquals("Apple Inc.", detail.titleText.text.toString())
    assertEquals("212.44", detail.priceTicker.text)
    // QuoteDetailViewModelTest reads the raw values 54321000.0, 3.19e12 and 33.2 for this quote.
    // Here they show as 54.32M, 3.19T and 33.20.
    assertEquals(listOf("54.32M", "3.19T", "33.20"),
      listOf(detail.volumeField, detail.marketCapField, detail.peRatioField).map { it.value.toString() })
    // Asset details come from their own LiveData in the view model, so the sector text needs its
    // own wait.
    waitUntil { detail.infoText.text.startsWith("Technology") }

    detail.monthChip.performClick()
    // The point count of 30 tells the month range apart from the 288 points of the opening range.
    waitUntil { detail.lineChart.points.size == 30 }
    detail.overlayView.performClick()
    // The detail activity starts the graph screen, so the intent is read from that activity's
    // shadow. The binding's root context is that activity.
    val graph = Robolectric.buildActivity(GraphActivity::class.java,
      shadowOf(detail.root.context as QuoteDetailActivity).nextStartedActivity).setup().get().binding
    // The graph opens with the 30 points and the checked chip that match the range chosen on the
    // detail.
    waitUntil { graph.lineChart.points.size == 30 && graph.chipThree.isChecked }
    graph.chipOne.performClick()
    // chipOne brings back the 288-point range.
    waitUntil { graph.lineChart.points.size == 288 }
  }

  @Test
  fun favouriteChipAddsTheSymbolToAPortfolioAndRemovesIt() {
    val detail = openDetail("AMZN").get()
    detail.binding.favoriteChip.performClick()
    // The chip's change is asynchronous, so the test waits until getStock returns the stock before
    // it checks the label.
    waitUntil { detail.stocksProvider.getStock("AMZN") != null }
    assertEquals(detail.getString(R.string.remove_from_portfolio), detail.binding.favoriteChip.text.toString())

    // A second tap removes the stock, and the label changes back.
    detail.binding.favoriteChip.performClick()
    waitUntil { detail.stocksProvider.getStock("AMZN") == null }
    assertEquals(detail.getString(R.string.add_to_portfolio), detail.binding.favoriteChip.text.toString())
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  fun headerIsDrawnInColorOnPrimaryOverTheAppBar() {
    val detail = openDetail("AAPL").get()
    val bitmap = detail.screenshot("detail")
    // With resolveRefs set to true, data holds the resolved colour value itself.
    val onPrimary = TypedValue().also { detail.theme.resolveAttribute(R.attr.colorOnPrimary, it, true) }.data
    assertEquals(listOf(onPrimary, onPrimary, onPrimary),
      listOf(detail.binding.titleText.currentTextColor, detail.binding.subtitleText.currentTextColor,
        detail.binding.priceTicker.textColor))
    // The back icon has no text colour to read, so its colour is taken from the pixel at its
    // centre in the drawn window.
    assertEquals(onPrimary, detail.binding.backImage.centreIn(bitmap))
  }

  @Test
  fun unknownSymbolTellsTheUser() {
    val detail = Robolectric.buildActivity(QuoteDetailActivity::class.java,
      QuoteDetailActivity.createIntent(ApplicationProvider.getApplicationContext(), "NOPE")).setup().get()
    val message = detail.getString(R.string.unknown_symbol, "NOPE")
    waitUntil { detail.binding.subtitleText.text.toString() == message }
    // findText also requires the message to be shown, not only set as text.
    assertNotNull(detail.window.decorView.findText(message))
  }
}

/** Opens the detail of [symbol] as the app does and waits for its quote and chart. */
fun openDetail(symbol: String): ActivityController<QuoteDetailActivity> =
  Robolectric.buildActivity(QuoteDetailActivity::class.java,
    QuoteDetailActivity.createIntent(ApplicationProvider.getApplicationContext(), symbol)).setup().also {
    // Callers start from a detail whose chart has points. If none arrive within ten seconds,
    // waitUntil's assert fails the test.
    waitUntil { it.get().binding.lineChart.points.isNotEmpty() }
  }
