/*
 * Shows one portfolio as a list. newInstance stores the widget id in the arguments, and
 * onViewCreated reads it back and feeds PortfolioViewModel's quotes for that id into a
 * QuotesAdapter. A tap on a row logs an analytics event and opens QuoteDetailActivity for the
 * symbol. scrollToTop and canScrollUp let a host scroll the list or check whether it can.
 */
package com.talsarex.stockmarket.ticker.portfolio

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsEvent
import app.binding.FlipperListBinding
import com.talsarex.stockmarket.ticker.network.data.Quote
import com.talsarex.stockmarket.ticker.news.QuoteDetailActivity

/**
 * One portfolio's page in the home tab: its quotes, in the order they were added. A tap opens
 * the quote.
 */
class PortfolioFragment : PortfolioBaseFragment<FlipperListBinding>() {

    private val viewModel: PortfolioViewModel by viewModels()

    private val adapter = QuotesAdapter(::openQuote)

    override val binding: FlipperListBinding by lazy(LazyThreadSafetyMode.NONE) {
        FlipperListBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
        // requireArguments throws when the fragment was not made through newInstance. Observing
        // with viewLifecycleOwner stops the updates once the view is destroyed.
        viewModel.portfolio(requireArguments().getInt(ARG_WIDGET_ID)).observe(viewLifecycleOwner) {
            adapter.setQuotes(it)
        }
    }

    fun scrollToTop() {
        binding.list.scrollToPosition(0)
    }

    /**
     * A negative direction asks about scrolling upward, so this is true when the list is scrolled
     * away from its top.
     */
    fun canScrollUp(): Boolean = binding.list.canScrollVertically(-1)

    private fun openQuote(quote: Quote) {
        analytics.logEvent(AnalyticsEvent("InstrumentClick"))
        val intent = Intent(requireContext(), QuoteDetailActivity::class.java)
        intent.putExtra(QuoteDetailActivity.TICKER, quote.symbol)
        startActivity(intent)
    }

    companion object {
        private const val ARG_WIDGET_ID = "WIDGET_ID"

        fun newInstance(widgetId: Int): PortfolioFragment =
            PortfolioFragment().apply { arguments = bundleOf(ARG_WIDGET_ID to widgetId) }
    }
}
