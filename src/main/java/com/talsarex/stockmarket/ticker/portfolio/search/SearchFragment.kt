/*
 * Runs the search screen. Text typed in the field goes to SearchViewModel.search, and the results
 * LiveData decides which lists show; the trending and most-active lists load once per view
 * creation. A tap in any of the three lists reaches onSymbolClick. That method hides the keyboard
 * and then either opens the quote or adds the symbol to the widget's portfolio, depending on
 * whether the arguments carry a widget id. An add is reported in a snackbar.
 */
package com.talsarex.stockmarket.ticker.portfolio.search

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsEvent
import app.binding.SearchScreenBinding
import app.di.hideKeyboard
import app.inject.SnackbarHelper
import com.talsarex.stockmarket.ticker.R
import com.talsarex.stockmarket.ticker.home.ChildFragment
import com.talsarex.stockmarket.ticker.news.QuoteDetailActivity
import com.talsarex.stockmarket.ticker.portfolio.QuotesAdapter

/**
 * Search: the instruments matching the typed text, or the trending and most-active quotes while
 * the field is empty; no match or a failed search shows the empty view. A tap on a symbol opens
 * its quote, or, in a SearchActivity started for a widget, adds it to that widget's portfolio.
 */
class SearchFragment : SearchFragmentBase<SearchScreenBinding>(), ChildFragment {

    private val viewModel: SearchViewModel by viewModels()

    /**
     * These lists show quotes but pass on only the symbol, like the results list, so all three
     * share onSymbolClick.
     */
    private val trendingAdapter = QuotesAdapter { onSymbolClick(it.symbol) }
    private val mostActiveAdapter = QuotesAdapter { onSymbolClick(it.symbol) }
    private val resultsAdapter = SuggestionsAdapter(::onSymbolClick)

    override val binding: SearchScreenBinding by lazy(LazyThreadSafetyMode.NONE) {
        SearchScreenBinding.inflate(layoutInflater)
    }

    /**
     * The widget whose portfolio a tapped symbol goes to (INVALID_APPWIDGET_ID: the default
     * portfolio); null in the search tab.
     */
    private val widgetId: Int?
        get() = arguments?.takeIf { it.containsKey(ARG_WIDGET_ID) }?.getInt(ARG_WIDGET_ID)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Takes the system bars' top inset on each insets pass as the toolbar's top margin, so the
        // toolbar sits below the status bar. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            val lp = binding.toolbar.layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin = top
            binding.toolbar.layoutParams = lp
            insets
        }

        // The lists are nullable in the binding, so each call is skipped where the layout has no
        // such view.
        binding.firstList?.layoutManager = LinearLayoutManager(context)
        binding.firstList?.adapter = trendingAdapter
        binding.secondList?.layoutManager = LinearLayoutManager(context)
        binding.secondList?.adapter = mostActiveAdapter
        binding.resultList?.layoutManager = LinearLayoutManager(context)
        binding.resultList?.adapter = resultsAdapter

        binding.searchInput.setHint(R.string.search_hint)
        // Every edit starts a search, and the view model cancels the previous one, so only the
        // latest text's results arrive.
        binding.searchInput.doAfterTextChanged { viewModel.search(it?.toString().orEmpty()) }
        // Any editor action only hides the keyboard and is reported as handled, since results
        // already follow the typing.
        binding.searchInput.setOnEditorActionListener { _, _, _ ->
            requireActivity().hideKeyboard()
            true
        }

        viewModel.trending().observe(viewLifecycleOwner) { trendingAdapter.setQuotes(it) }
        viewModel.mostActive().observe(viewLifecycleOwner) { mostActiveAdapter.setQuotes(it) }
        viewModel.results().observe(viewLifecycleOwner) { result ->
            // null: the field is empty and the trending and most-active lists show.
            val found = result?.data.orEmpty()
            resultsAdapter.setSuggestions(found)
            // Worked cases: an empty field (null) shows only the trending and most-active lists;
            // matches show only the result list; a failed search or no match shows only the empty
            // view.
            binding.firstList?.isVisible = result == null
            binding.secondList?.isVisible = result == null
            binding.resultList?.isVisible = found.isNotEmpty()
            binding.emptyView.isVisible = result != null && found.isEmpty()
        }
        // Runs on each view creation, so a recreated view reloads both lists.
        viewModel.fetchTrendingStocks()
    }

    override fun scrollToTop() {
        binding.resultList?.scrollToPosition(0)
        binding.firstList?.scrollToPosition(0)
        binding.secondList?.scrollToPosition(0)
    }

    private fun onSymbolClick(symbol: String) {
        requireActivity().hideKeyboard()
        // The id is read from the arguments on each tap; without the argument, the tap opens the
        // quote.
        when (val id = widgetId) {
            null -> openQuote(symbol)
            else -> addToPortfolio(symbol, id)
        }
    }

    private fun openQuote(symbol: String) {
        analytics.logEvent(AnalyticsEvent("InstrumentClick"))
        val intent = Intent(requireContext(), QuoteDetailActivity::class.java)
        intent.putExtra(QuoteDetailActivity.TICKER, symbol)
        startActivity(intent)
    }

    private fun addToPortfolio(symbol: String, widgetId: Int) {
        analytics.logEvent(AnalyticsEvent("AddTicker").param("Ticker", symbol))
        // Each tap observes a new LiveData that gets one value: true when the symbol was added,
        // false when the portfolio already held it.
        viewModel.addTickerToWidget(symbol, widgetId).observe(viewLifecycleOwner) { added ->
            val message = if (added) R.string.ticker_added else R.string.ticker_already_added
            SnackbarHelper.showActivitySnackbar(requireActivity(), getString(message, symbol), false)
        }
    }

    companion object {
        private const val ARG_WIDGET_ID = "WIDGET_ID"

        /** A search that adds a tapped symbol to the portfolio of [widgetId]. */
        fun newInstance(widgetId: Int): SearchFragment =
            SearchFragment().apply { arguments = bundleOf(ARG_WIDGET_ID to widgetId) }
    }
}
