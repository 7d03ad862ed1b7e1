/*
 * Tests the widgets tab and the configure screen against widget id 7, bound to StockWidget in
 * Robolectric's AppWidgetManager. widgetsTab launches the app, switches to the widgets tab, idles
 * the looper and clears the activities the start launched, so that later nextStartedActivity calls
 * see only the tab's own. settings reaches the SettingsDetailFragment in the tab's container.
 * Changes made by clicks are read back three ways: through a new QuoteData for the widget, from
 * the RemoteViews the manager last received, and from the list rows that widgetRows builds.
 */
package com.talsarex.stockmarket.ticker.settings

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import app.injection.QuoteData
import app.injection.WidgetsFragment
import app.resources.ViewIds
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talsarex.stockmarket.ticker.R
import com.talsarex.stockmarket.ticker.home.launchApp
import com.talsarex.stockmarket.ticker.portfolio.search.SearchActivity
import com.talsarex.stockmarket.ticker.widget.StockWidget
import com.talsarex.stockmarket.ticker.widget.text
import com.talsarex.stockmarket.ticker.widget.widgetRows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The widgets tab and the configure screen of a newly placed widget. */
@RunWith(RobolectricTestRunner::class)
class SettingsDetailFragmentTest {

  private val context: Context = ApplicationProvider.getApplicationContext()
  /**
   * Its shadow binds widget ids and returns the views last sent to a widget.
   */
  private val manager = AppWidgetManager.getInstance(context)

  /**
   * Runs every task queued on the main looper, which Robolectric does not run until asked.
   */
  private fun idle() = shadowOf(Looper.getMainLooper()).idle()

  private fun widgetsTab(): WidgetsFragment {
    val activity = launchApp().get()
    activity.findViewById<BottomNavigationView>(ViewIds.bottomNavigation)!!.selectedItemId = ViewIds.navWidgets
    idle()
    // The start can launch activities of its own; clearing them means nextStartedActivity later
    // returns only the tab's.
    shadowOf(activity).clearNextStartedActivities()
    return activity.supportFragmentManager.fragments.filterIsInstance<WidgetsFragment>().single()
  }

  private fun WidgetsFragment.settings() =
    (childFragmentManager.findFragmentById(binding.container.id) as SettingsDetailFragment).binding

  /**
   * A depth-first search that returns the first EditText in the view tree, or null, so the
   * dialog's field is found without its id.
   */
  private fun View.editText(): EditText? = this as? EditText ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.editText() }

  @Test
  fun tabStoresTwoChangesAppliesThemToTheWidgetAndAddsStocksThroughSearch() {
    // A placed widget holding AAPL, its quote fetched (Android sends the first widget's ENABLED).
    shadowOf(manager).bindAppWidgetId(WIDGET, ComponentName(context, StockWidget::class.java))
    // The ticker is stored before the ENABLED broadcast, so the fetch that the broadcast triggers
    // includes it.
    QuoteData(WIDGET).addTicker("AAPL")
    context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setComponent(ComponentName(context, StockWidget::class.java)))
    // Blocks until the widget's list has one row, meaning its quote was fetched.
    widgetRows(WIDGET, 1)
    val tab = widgetsTab()
    // Only one widget is bound, so the selector offers one entry.
    assertEquals(1, tab.binding.spinner.count)
    val settings = tab.settings()
    assertEquals("AAPL", settings.summaryText.text.toString())

    // Clicking row1 switches the change display away from percent, as changeInPercent and label1's
    // value show below.
    settings.row1.performClick()
    idle()
    // label5 opens a dialog with a text field; the field is filled and then confirmed.
    settings.label5.performClick()
    val dialog = ShadowDialog.getLatestDialog() as AlertDialog
    dialog.window!!.decorView.editText()!!.setText("Tech")
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    idle()

    // A new QuoteData for the same id, so the values checked are the ones that were stored.
    val stored = QuoteData(WIDGET)
    assertFalse(stored.changeInPercent)
    assertEquals("Tech", stored.widgetName)
    assertEquals(context.getString(R.string.setting_change_currency), settings.label1.value)
    // The RemoteViews the manager last received already carry the new name.
    assertEquals("Tech", shadowOf(manager).getViewFor(WIDGET).text(R.id.widget_name))
    // In currency mode the row reads "+2.76", where StockWidgetTest's percent mode reads "+1.32%"
    // for the same quote.
    assertEquals("+2.76", widgetRows(WIDGET, 1).single().text(R.id.widget_row_change))

    // The intent carries the widget id as EXTRA_APPWIDGET_ID; the 0 default would show up if the
    // extra were missing.
    settings.details.addStocks.performClick()
    val search = shadowOf(tab.requireActivity()).nextStartedActivity
    assertEquals(SearchActivity::class.java.name, search.component!!.className)
    assertEquals(WIDGET, search.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
  }

  @Test
  fun configureScreenStoresTheNewWidgetAndEndsWithItsId() {
    shadowOf(manager).bindAppWidgetId(WIDGET, ComponentName(context, StockWidget::class.java))
    // The configure intent carries the new widget's id, as a launcher would send it.
    val activity = Robolectric.buildActivity(WidgetSettingsActivity::class.java,
        Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, WIDGET)).setup().get()
    val settings = (activity.supportFragmentManager.fragments.single() as SettingsDetailFragment).binding

    // row2 selects the compact layout, checked below through layoutType.
    settings.row2.performClick()
    idle()
    // Finishing and idling come before every check, so whatever the screen does on leaving has run
    // by then.
    activity.finish()
    idle()

    assertEquals(QuoteData.LAYOUT_COMPACT, QuoteData(WIDGET).layoutType)
    // A launcher keeps a newly configured widget only when it gets RESULT_OK and the same id back.
    assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    assertEquals(WIDGET, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
    // Non-null views mean the widget has received an update.
    assertNotNull(shadowOf(manager).getViewFor(WIDGET))
  }

  companion object {
    /**
     * The same id must be used for binding, QuoteData and the intents.
     */
    private const val WIDGET = 7
  }
}
