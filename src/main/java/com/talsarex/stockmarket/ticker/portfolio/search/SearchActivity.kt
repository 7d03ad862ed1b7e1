package com.talsarex.stockmarket.ticker.portfolio.search

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.FrameBinding

/**
 * Search for one widget: a tapped symbol is added to the portfolio of the widget in the
 * EXTRA_APPWIDGET_ID extra.
 */
class SearchActivity : SearchActivityBase<FrameBinding>() {

    override val binding: FrameBinding by lazy(LazyThreadSafetyMode.NONE) {
        FrameBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the fragment manager has restored the fragment already.
        if (savedInstanceState == null) {
            val widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
            supportFragmentManager.beginTransaction()
                .add(binding.container.id, SearchFragment.newInstance(widgetId))
                .commit()
        }
    }

    companion object {
        fun newIntent(context: Context, widgetId: Int): Intent =
            Intent(context, SearchActivity::class.java)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
    }
}
