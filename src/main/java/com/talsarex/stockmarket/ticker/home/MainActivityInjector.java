package com.talsarex.stockmarket.ticker.home;

/**
 * Cast target of f() in Hilt_MainActivity.inject(); a mismatch throws ClassCastException.
 */
public interface MainActivityInjector {
  void injectMainActivity(MainActivity activity);
}
