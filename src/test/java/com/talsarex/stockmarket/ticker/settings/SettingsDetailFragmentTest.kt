package com.talsarex.stockmarket.ticker.settings

import android.app.Activity
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.binding.SettingsBinding
import app.injection.QuoteData
import com.talsarex.stockmarket.ticker.R
import com.talsarex.stockmarket.ticker.widget.StockWidget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The widget settings bound directly; the widgets tab, this fragment's own screen and
 * WidgetSettingsActivity need the app component (issue 4) and are tested once it runs.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsDetailFragmentTest {

  private val context: Context = ApplicationProvider.getApplicationContext()
  private lateinit var activity: Activity
  private lateinit var data: QuoteData
  private lateinit var binding: SettingsBinding

  /** A placed widget holding AAPL, its settings shown. */
  @Before
  fun setUp() {
    shadowOf(AppWidgetManager.getInstance(context)).bindAppWidgetId(WIDGET, ComponentName(context, StockWidget::class.java))
    data = QuoteData(WIDGET).also { it.context = context }
    data.addTicker("AAPL")
    activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    binding = SettingsBinding.inflate(LayoutInflater.from(ContextThemeWrapper(activity, R.style.AppTheme)))
    SettingsDetailFragment.bind(binding, data)
  }

  @Test
  fun twoChangesAreStoredInTheWidgetsDataAndTheWidgetIsUpdated() {
    assertEquals("AAPL", binding.summaryText.text.toString())
    assertTrue(binding.check1.isChecked)
    assertEquals(View.GONE, binding.row3.visibility)

    binding.row1.performClick()
    binding.check2.performClick()

    val stored = QuoteData(WIDGET).also { it.context = context }
    assertFalse(stored.changeInPercent)
    assertEquals(QuoteData.LAYOUT_COMPACT, stored.layoutType)
    assertEquals(context.getString(R.string.setting_change_currency), binding.label1.value)
    assertEquals(context.getString(R.string.setting_compact_on), binding.label2.value)
    val updates = shadowOf(context as Application).broadcastIntents.filter { it.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE }
    assertEquals(2, updates.size)
    assertEquals(StockWidget::class.java.name, updates.last().component!!.className)
    assertEquals(listOf(WIDGET), updates.last().getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)!!.toList())
  }

  @Test
  fun addStocksOpensTheSearchScreenForTheWidget() {
    binding.details.addStocks.performClick()

    val started = shadowOf(activity).nextStartedActivity
    assertEquals("com.talsarex.stockmarket.ticker.portfolio.search.SearchActivity", started.component!!.className)
    assertEquals(WIDGET, started.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
  }

  companion object {
    private const val WIDGET = 7
  }
}
