package com.talsarex.stockmarket.ticker.settings

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.binding.SettingsBinding
import app.injection.QuoteData
import com.talsarex.stockmarket.ticker.R
import com.talsarex.stockmarket.ticker.portfolio.search.SearchActivity
import com.talsarex.stockmarket.ticker.widget.StockWidget

/**
 * One widget's settings (its id is the argument), on the widgets tab and on the configure screen
 * of a newly placed widget. Each change is stored in the widget's QuoteData and the widget is
 * updated.
 */
class SettingsDetailFragment : BindingFragmentBase<SettingsBinding>() {

  override val binding: SettingsBinding by lazy(LazyThreadSafetyMode.NONE) { SettingsBinding.inflate(layoutInflater) }

  // On resume, so that stocks added through the search screen show in the summary.
  override fun onResume() {
    super.onResume()
    // The settings live in the widget's own preferences file, which every QuoteData of this id
    // reads and writes.
    bind(binding, QuoteData(requireArguments().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID)))
  }

  companion object {
    fun newInstance(widgetId: Int) = SettingsDetailFragment().apply {
      arguments = bundleOf(AppWidgetManager.EXTRA_APPWIDGET_ID to widgetId)
    }

    /** Sends StockWidget an update for [widgetId], which redraws it and reloads its rows. */
    fun updateWidget(context: Context, widgetId: Int) {
      context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, null, context, StockWidget::class.java)
          .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId)))
    }

    /**
     * Shows [data]'s settings: the summary lists its stocks, row 1 the change in percent (check1),
     * row 2 the compact layout (check2), label5 the name; a tap on a row flips its checkbox.
     * QuoteData has two settings, so rows 3 and 4 stay hidden.
     */
    fun bind(binding: SettingsBinding, data: QuoteData) {
      val context = binding.root.context
      fun show() {
        binding.summaryText.text = data.getTickers().joinToString().ifEmpty { context.getString(R.string.widget_no_stocks) }
        binding.check1.isChecked = data.changeInPercent
        binding.label1.value = context.getString(if (data.changeInPercent) R.string.setting_change_percent else R.string.setting_change_currency)
        binding.check2.isChecked = data.layoutType == QuoteData.LAYOUT_COMPACT
        binding.label2.value = context.getString(if (binding.check2.isChecked) R.string.setting_compact_on else R.string.setting_compact_off)
        binding.label5.value = data.widgetName.ifEmpty { context.getString(R.string.app_name) }
      }
      fun changed() {
        show()
        updateWidget(context, data.widgetId)
      }
      binding.label1.label = context.getString(R.string.setting_change)
      binding.label2.label = context.getString(R.string.setting_compact)
      binding.label5.label = context.getString(R.string.widget_name)
      binding.row3.isVisible = false
      binding.row4.isVisible = false
      show()
      binding.check1.setOnCheckedChangeListener { _, checked ->
        data.changeInPercent = checked
        changed()
      }
      binding.check2.setOnCheckedChangeListener { _, checked ->
        data.layoutType = if (checked) QuoteData.LAYOUT_COMPACT else QuoteData.LAYOUT_DEFAULT
        changed()
      }
      binding.row1.setOnClickListener { binding.check1.toggle() }
      binding.row2.setOnClickListener { binding.check2.toggle() }
      binding.label5.setOnClickListener {
        val input = EditText(context).apply { setText(data.widgetName) }
        AlertDialog.Builder(context).setTitle(R.string.widget_name).setView(input)
            .setPositiveButton(R.string.ok) { _, _ ->
              data.widgetName = input.text.toString()
              changed()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
      }
      binding.details.addStocks.setOnClickListener {
        context.startActivity(SearchActivity.newIntent(context, data.widgetId))
      }
    }
  }
}
