/*
 * Shows the news feed and the quotes it contains. On each resume the flipper goes back to child 0
 * and the view model loads. The observer registered in onViewCreated then picks the flipper child
 * from the result and fills the adapter. Pull-to-refresh calls load(true). The fragment is also
 * the adapter's listener: it opens article URLs in the browser launcher and quotes in
 * QuoteDetailActivity.
 */
package com.talsarex.stockmarket.ticker.news

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsEvent
import app.binding.StockListBinding
import app.di.UrlLauncher
import app.inject.SnackbarHelper
import app.resources.Dimens
import app.resources.Strings
import app.ui.SpacingItemDecoration
import com.talsarex.stockmarket.ticker.home.ChildFragment
import com.talsarex.stockmarket.ticker.network.data.NewsArticle
import com.talsarex.stockmarket.ticker.network.data.Quote

class NewsFeedFragment : Hilt_NewsFeedFragment<StockListBinding>(), ChildFragment,
    NewsFeedAdapter.Listener {

    private val viewModel: NewsFeedViewModel by viewModels()

    private lateinit var adapter: NewsFeedAdapter

    /**
     * The binding is inflated on first access and kept for the fragment's life. NONE skips
     * synchronization, so it must only be read from one thread.
     */
    override val binding: StockListBinding by lazy(LazyThreadSafetyMode.NONE) {
        StockListBinding.inflate(layoutInflater)
    }

    override fun scrollToTop() {
        binding.list.scrollToPosition(0)
    }

    override fun onResume() {
        super.onResume()
        // Child 0 stays shown until the feed observer switches to 1 (failed with no items), 2
        // (empty result) or 3 (items).
        binding.flipper.displayedChild = 0
        viewModel.load()
    }

    override fun openArticle(article: NewsArticle) {
        UrlLauncher.openUrl(requireContext(), article.url)
    }

    override fun openQuote(quote: Quote) {
        analytics.logEvent(AnalyticsEvent("InstrumentClick"))
        val intent = Intent(requireContext(), QuoteDetailActivity::class.java)
        // Only the symbol is passed, under the activity's TICKER key.
        intent.putExtra(QuoteDetailActivity.TICKER, quote.symbol)
        startActivity(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the toolbar's top margin to the system bars' top inset so it sits below them. The
        // insets are returned unconsumed, so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            val lp = binding.toolbar.layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin = top
            binding.toolbar.layoutParams = lp
            insets
        }

        adapter = NewsFeedAdapter(this)
        binding.list.layoutManager = LinearLayoutManager(context)
        // The binding outlives the view, so a recreated view keeps the list's one decoration.
        if (binding.list.itemDecorationCount == 0) binding.list.addItemDecoration(
            SpacingItemDecoration(
                resources.getDimensionPixelSize(Dimens.feedItemSpacing)
            )
        )
        binding.list.adapter = adapter

        binding.refreshLayout.setOnRefreshListener { refreshFeed() }

        // The observer is tied to viewLifecycleOwner, so it is dropped with the view and
        // registered again for each new view. A successful empty result shows child 2, and a
        // non-empty one replaces the adapter items and shows 3. A failure shows a snackbar and
        // keeps the current items: child 3 if any remain, otherwise child 1.
        viewModel.feed().observe(viewLifecycleOwner) {
            if (it.wasSuccessful) {
                if (it.data.isEmpty()) {
                    binding.flipper.displayedChild = 2
                } else {
                    adapter.setItems(it.data)
                    binding.flipper.displayedChild = 3
                }
            } else {
                SnackbarHelper.showActivitySnackbarRes(
                    requireActivity(),
                    Strings.feedLoadFailed,
                    true
                )
                if (adapter.itemCount == 0) {
                    binding.flipper.displayedChild = 1
                } else {
                    binding.flipper.displayedChild = 3
                }
            }
            // This runs for every result, success or failure, so the refresh spinner always stops.
            binding.refreshLayout.isRefreshing = false
        }
    }

    private fun refreshFeed() {
        viewModel.load(true)
    }
}
