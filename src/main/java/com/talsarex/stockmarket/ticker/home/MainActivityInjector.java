package com.talsarex.stockmarket.ticker.home;

/**
 * Cast target of generatedComponent() in Hilt_MainActivity.inject(); a mismatch throws ClassCastException.
 */
public interface MainActivityInjector {
  void injectMainActivity(MainActivity activity);
}
