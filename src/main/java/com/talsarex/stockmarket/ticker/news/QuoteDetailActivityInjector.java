package com.talsarex.stockmarket.ticker.news;

/**
 * Hilt_QuoteDetailActivity casts the result of generatedComponent() to this; a mismatch throws ClassCastException.
 */
public interface QuoteDetailActivityInjector {
  void injectQuoteDetailActivity(QuoteDetailActivity activity);
}
