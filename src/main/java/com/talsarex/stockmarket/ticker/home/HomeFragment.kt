package com.talsarex.stockmarket.ticker.home

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.TabbedPagerBinding
import app.di.formatDateLabel
import app.inject.SnackbarHelper
import app.injection.SettingsRepository
import com.google.android.material.tabs.TabLayoutMediator
import com.talsarex.stockmarket.ticker.R
import com.talsarex.stockmarket.ticker.model.FetchState
import com.talsarex.stockmarket.ticker.portfolio.PortfolioFragment
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import javax.inject.Inject

/**
 * The home tab: one tab per portfolio (PortfolioFragment) in a pager. Pulling down fetches the
 * quotes of every portfolio; the title tells when they were last fetched.
 */
class HomeFragment : Hilt_HomeFragment<TabbedPagerBinding>(), ChildFragment {

    /** Set by HomeFragment_MembersInjector. */
    @Inject lateinit var settingsRepository: SettingsRepository

    private val viewModel: HomeViewModel by viewModels()

    override val binding: TabbedPagerBinding by lazy(LazyThreadSafetyMode.NONE) {
        TabbedPagerBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keeps the app bar below the system bars, as the other tabs do with their toolbars.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            binding.appBar.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
            insets
        }

        val portfolios = settingsRepository.getWidgetDataList()
        binding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = portfolios.size

            override fun createFragment(position: Int): Fragment =
                PortfolioFragment.newInstance(portfolios[position].widgetId)
        }
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.text = portfolios[position].widgetName.ifEmpty { getString(R.string.portfolio_tab, position + 1) }
        }.attach()

        // The refresh layout holds the pager, so it asks the shown page whether its list can
        // scroll up before a pull starts a refresh.
        binding.refreshLayout.setOnChildScrollUpCallback { _, _ -> currentPortfolio()?.canScrollUp() == true }
        binding.refreshLayout.setOnRefreshListener { refresh() }

        viewModel.fetchState.observe(viewLifecycleOwner) { updateTitle() }
    }

    override fun scrollToTop() {
        binding.appBar.setExpanded(true)
        currentPortfolio()?.scrollToTop()
    }

    /** A failed fetch keeps the stored quotes on screen and tells the user. */
    private fun refresh() {
        viewModel.fetch().observe(viewLifecycleOwner) { state ->
            binding.refreshLayout.isRefreshing = false
            if (state is FetchState.Failure) {
                SnackbarHelper.showActivitySnackbarRes(requireActivity(), R.string.refresh_failed, true)
            }
        }
    }

    private fun updateTitle() {
        val lastFetched = viewModel.lastFetched
        binding.titleText.text = if (lastFetched > 0) {
            val time = Instant.ofEpochMilli(lastFetched).atZone(ZoneId.systemDefault())
            getString(R.string.last_fetch, time.formatDateLabel())
        } else {
            getString(R.string.not_fetched)
        }
    }

    /** FragmentStateAdapter tags each page "f" and its item id, which is its position here. */
    private fun currentPortfolio(): PortfolioFragment? =
        childFragmentManager.findFragmentByTag("f" + binding.pager.currentItem) as? PortfolioFragment
}
