package com.talsarex.stockmarket.ticker.news;

/**
 * Hilt_NewsFeedFragment casts the result of generatedComponent() to this; a mismatch throws ClassCastException.
 */
public interface NewsFeedFragmentInjector {
  void injectNewsFeedFragment(NewsFeedFragment fragment);

}
