/*
 * Shows one symbol's price history as a line chart with six range chips. onCreate reads the symbol
 * and the starting range, wires each chip to loadRange and observes the view model's history. Each
 * result hides the progress bar, then either draws the points with the change over the range or
 * shows a failure snackbar. The view model keeps the chosen range across a rotation, so a
 * recreated screen checks that chip and reuses the result it is handed again instead of loading
 * anew. showPoints is shared with QuoteDetailActivity's small chart.
 */
package com.talsarex.stockmarket.ticker.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.binding.ChartChipsBinding
import app.di.formatFloat
import app.inject.SnackbarHelper
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.chip.Chip
import com.talsarex.stockmarket.ticker.R
import com.talsarex.stockmarket.ticker.model.HistoryProvider

/**
 * The full-screen chart of the symbol in the "TICKER" extra; its six chips switch the range
 * (the "RANGE" extra picks the first one); the chip beside the title shows the symbol.
 */
class GraphActivity : Hilt_GraphActivity<ChartChipsBinding>() {

    override val binding: ChartChipsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ChartChipsBinding.inflate(layoutInflater)
    }

    private val viewModel: GraphViewModel by viewModels()

    private lateinit var ticker: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra throws here; createIntent always sets it.
        ticker = intent.getStringExtra(TICKER)!!
        binding.titleText.text = viewModel.quote(ticker)?.name ?: ticker
        binding.chip.text = ticker
        binding.chipGroup.isSingleSelection = true
        // After a rotation the view model's range wins. Otherwise the extra is used, read by name
        // just as createIntent wrote it, and DAY when there is none. valueOf throws for a name
        // that is not a Range constant.
        val first = viewModel.range
            ?: HistoryProvider.Range.valueOf(intent.getStringExtra(RANGE) ?: HistoryProvider.Range.DAY.name)
        rangeChips().forEach { (chip, range) ->
            chip.setText(range.label)
            chip.isCheckable = true
            chip.isChecked = range == first
            chip.setOnClickListener { loadRange(range) }
        }
        viewModel.history().observe(this) {
            binding.progressBar.isVisible = false
            if (it.wasSuccessful) {
                showPoints(binding.lineChart, it.data)
                showRangeChange(it.data)
            } else {
                SnackbarHelper.showActivitySnackbarRes(this, R.string.history_load_failed, true)
            }
        }
        // Only the first creation loads; after a rotation the observer above gets the last result
        // again.
        if (viewModel.range == null) loadRange(first)
    }

    private fun rangeChips(): List<Pair<Chip, HistoryProvider.Range>> = listOf(
        binding.chipOne to HistoryProvider.Range.DAY,
        binding.chipTwo to HistoryProvider.Range.WEEK,
        binding.chipThree to HistoryProvider.Range.MONTH,
        binding.chipFour to HistoryProvider.Range.THREE_MONTHS,
        binding.chipFive to HistoryProvider.Range.YEAR,
        binding.chipSix to HistoryProvider.Range.ALL
    )

    private fun loadRange(range: HistoryProvider.Range) {
        // Checks only the picked chip, also when called from onCreate rather than from a tap. The
        // view model cancels any load still running, so only the newest range reaches the chart.
        rangeChips().forEach { (chip, chipRange) -> chip.isChecked = chipRange == range }
        binding.progressBar.isVisible = true
        viewModel.fetchHistory(ticker, range)
    }

    /** The last close and its change in percent over the range. */
    private fun showRangeChange(points: List<HistoryProvider.DataPoint>) {
        if (points.isEmpty()) {
            binding.valueText.text = ""
            return
        }
        // With closes 100 then 110, the text shows 110 and a positive 10 percent. Going from 100
        // to 95 gives -5 with the plain string, and so does no change.
        val first = points.first().close
        val last = points.last().close
        binding.valueText.text = last.toFloat().formatFloat()
        binding.valueText.append("  ")
        binding.valueText.append(getString(if (last > first) R.string.ticker_change_percent_positive
            else R.string.ticker_change_percent, ((last - first) / first * 100).toFloat()))
    }

    companion object {
        const val TICKER = "TICKER"
        const val RANGE = "RANGE"

        fun createIntent(context: Context, symbol: String, range: HistoryProvider.Range): Intent =
            Intent(context, GraphActivity::class.java)
                .putExtra(TICKER, symbol)
                .putExtra(RANGE, range.name)

        /** The chart's line: the rising colour when the last point is at or above the first. */
        fun showPoints(chart: LineChart, points: List<HistoryProvider.DataPoint>) {
            // An empty list counts as rising, so it gets the up colour and an empty chart.
            val up = points.isEmpty() || points.last().close >= points.first().close
            chart.setLineColor(ContextCompat.getColor(chart.context, if (up) R.color.price_up else R.color.price_down))
            chart.setPoints(points.map { it.close.toFloat() }.toFloatArray())
        }
    }
}

/** The chip label of each range. */
val HistoryProvider.Range.label: Int
    get() = when (this) {
        HistoryProvider.Range.DAY -> R.string.range_day
        HistoryProvider.Range.WEEK -> R.string.range_week
        HistoryProvider.Range.MONTH -> R.string.range_month
        HistoryProvider.Range.THREE_MONTHS -> R.string.range_three_months
        HistoryProvider.Range.YEAR -> R.string.range_year
        HistoryProvider.Range.ALL -> R.string.range_all
    }
