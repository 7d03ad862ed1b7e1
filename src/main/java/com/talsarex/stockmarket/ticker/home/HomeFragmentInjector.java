package com.talsarex.stockmarket.ticker.home;

/**
 * Cast target of generatedComponent() in Hilt_HomeFragment.inject(); a mismatch throws ClassCastException.
 */
public interface HomeFragmentInjector {
  void injectHomeFragment(HomeFragment fragment);

}
