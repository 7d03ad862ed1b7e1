/*
 * Covers the screens reached from a quote detail's toolbar. Each test first adds the symbol with
 * the favourite chip. It then opens AddPositionActivity, AddAlertsActivity or AddNotesActivity by
 * invoking the menu entry and building the started activity from its intent. comeBack replays the
 * detail's lifecycle from pause to resume, so whatever the detail does on return runs. The
 * positions and notes tests then check their results on the detail.
 */
package com.talsarex.stockmarket.ticker.portfolio

import android.app.Activity
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.talsarex.stockmarket.ticker.R
import com.talsarex.stockmarket.ticker.news.QuoteDetailActivity
import com.talsarex.stockmarket.ticker.news.clickText
import com.talsarex.stockmarket.ticker.news.openDetail
import com.talsarex.stockmarket.ticker.news.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** Positions, alerts and notes, opened from the detail of a quote that a portfolio holds. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h2000dp")
class PositionsAlertsNotesTest {

  /** The detail of Apple, added to a portfolio with its favourite chip. */
  private fun appleInPortfolio(): ActivityController<QuoteDetailActivity> {
    val controller = openDetail("AAPL")
    controller.get().binding.favoriteChip.performClick()
    // Adding through the chip is asynchronous, so the tests wait until the stock is stored before
    // opening its screens.
    waitUntil { controller.get().stocksProvider.getStock("AAPL") != null }
    return controller
  }

  /** Taps the detail's toolbar entry [title] and opens the screen it starts. */
  private fun <T : Activity> QuoteDetailActivity.open(title: Int, screen: Class<T>): T {
    val menu = binding.toolbar.menu
    // Matching by title makes the lookup independent of menu order. first throws if no entry has
    // that title.
    val item = (0 until menu.size()).map { menu.getItem(it) }.first { it.title == getString(title) }
    assertTrue(item.isVisible)
    (item as MenuItemImpl).invoke()
    val intent = shadowOf(this).nextStartedActivity
    assertEquals(screen.name, intent.component!!.className)
    // The screen is built by hand because Robolectric records the started intent without launching
    // it.
    return Robolectric.buildActivity(screen, intent).setup().get()
  }

  /** Back on the detail screen from the one it opened. */
  private fun ActivityController<QuoteDetailActivity>.comeBack() = pause().stop().restart().start().resume()

  @Test
  fun twoPositionsShowTheirTotalsAndOneIsRemoved() {
    val detail = appleInPortfolio()
    val positions = detail.get().open(R.string.add_position, AddPositionActivity::class.java)
    val form = positions.binding
    // The padded " 5 " still counts as 5 shares. That gives 10 + 5 = 15 shares and 10 × 100 + 5 ×
    // 130.5 = 1000 + 652.5 = 1652.5 in total cost.
    for ((shares, price) in listOf("10" to "100", " 5 " to "130.5")) {
      form.firstInput.setText(shares)
      form.secondInput.setText(price)
      form.button.performClick()
      // A cleared input shows that the position was accepted and the form was reset for the next
      // one.
      waitUntil { form.firstInput.text.isNullOrEmpty() }
    }
    waitUntil { form.leftLabel.text.toString() == positions.getString(R.string.total_shares, 15f) }
    assertEquals(positions.getString(R.string.total_cost, 1652.5f), form.rightLabel.text.toString())

    // clickText taps the first shown Remove row, which removes the 10-share position and leaves 5
    // shares.
    form.root.clickText(positions.getString(R.string.remove))
    waitUntil { form.leftLabel.text.toString() == positions.getString(R.string.total_shares, 5f) }
    detail.comeBack()
    // Back on the detail, its history list holds the one remaining position.
    waitUntil { detail.get().binding.historyList.adapter!!.itemCount == 1 }
  }

  @Test
  fun bothAlertLevelsAreSavedAndAnEmptyOneIsRefused() {
    val detail = appleInPortfolio().get()
    val alerts = detail.open(R.string.alerts, AddAlertsActivity::class.java)
    alerts.binding.firstInput.setText("250")
    alerts.binding.secondInput.setText("")
    alerts.binding.button.performClick()
    // The empty below level puts its error on the second field, keeps the screen open and stores
    // no properties.
    assertEquals(alerts.getString(R.string.invalid_number), alerts.binding.secondInputLayout.error)
    assertFalse(alerts.isFinishing)
    assertNull(runBlocking { detail.stocksProvider.getProperties("AAPL") })

    alerts.binding.secondInput.setText("180.5")
    alerts.binding.button.performClick()
    // The screen finishes itself once both levels are valid and saved.
    waitUntil { alerts.isFinishing }
    val stored = runBlocking { detail.stocksProvider.getProperties("AAPL") }!!
    assertEquals(250f to 180.5f, stored.alertAbove to stored.alertBelow)
  }

  @Test
  fun savedNotesShowOnTheDetailAndEmptyNotesAreRefused() {
    val detail = appleInPortfolio()
    val notes = detail.get().open(R.string.notes, AddNotesActivity::class.java)
    // The first entry of the notes toolbar is the save action that the test invokes.
    val save = notes.binding.toolbar.menu.getItem(0) as MenuItemImpl
    save.invoke()
    waitUntil { notes.binding.editText.error == notes.getString(R.string.empty_notes) }

    notes.binding.editText.setText("Sell above 250")
    save.invoke()
    waitUntil { notes.isFinishing }
    detail.comeBack()
    // The saved notes appear in the detail's footer once it is back in front.
    waitUntil { detail.get().binding.footerText.text.toString() == "Sell above 250" }
  }
}
