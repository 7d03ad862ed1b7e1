package com.talsarex.stockmarket.ticker.settings

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import app.binding.ToolbarFrameBinding
import com.talsarex.stockmarket.ticker.R

/**
 * The configure screen of a newly placed widget: its settings (SettingsDetailFragment), stored as
 * they change. However the screen ends, the widget is kept: the result is RESULT_OK with its id.
 */
class WidgetSettingsActivity : WidgetSettingsActivityBase<ToolbarFrameBinding>() {

  override val binding: ToolbarFrameBinding by lazy(LazyThreadSafetyMode.NONE) { ToolbarFrameBinding.inflate(layoutInflater) }

  private val widgetId by lazy { intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding.toolbar.setTitle(R.string.widget_settings_title)
    setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
    if (savedInstanceState == null) {
      supportFragmentManager.beginTransaction().replace(binding.container.id, SettingsDetailFragment.newInstance(widgetId)).commit()
    }
  }

  // A host that starts a configure screen leaves the widget's first update to it.
  override fun finish() {
    SettingsDetailFragment.updateWidget(this, widgetId)
    super.finish()
  }
}
