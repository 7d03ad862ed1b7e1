/*
 * Settings tab that places a PreferenceFragment in its container and scrolls that list back to the
 * top through ChildFragment.
 */
package com.talsarex.stockmarket.ticker.settings

import android.os.Bundle
import android.view.View
import app.binding.FrameBinding
import app.injection.SettingsRepository
import com.talsarex.stockmarket.ticker.home.ChildFragment
import com.talsarex.stockmarket.ticker.model.StocksProvider

/** The settings tab: holds the [PreferenceFragment] list in its container. */
class SettingsFragment : SettingsFragmentBase<FrameBinding>(), ChildFragment {

  override val binding: FrameBinding by lazy(LazyThreadSafetyMode.NONE) { FrameBinding.inflate(layoutInflater) }

  // Injected (SettingsFragmentFieldInjector); the list itself acts on the settings.
  lateinit var stocksProvider: StocksProvider
  lateinit var repository: SettingsRepository

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Only on a first start: after recreation the fragment manager restores the list, and
    // replacing it would build a fresh one.
    if (savedInstanceState == null) {
      childFragmentManager.beginTransaction().replace(binding.container.id, PreferenceFragment()).commit()
    }
  }

  /**
   * Does nothing if the container holds no PreferenceFragment or its list view does not exist yet.
   */
  override fun scrollToTop() {
    (childFragmentManager.findFragmentById(binding.container.id) as? PreferenceFragment)?.listView?.smoothScrollToPosition(0)
  }
}
