package com.talsarex.stockmarket.ticker.news;

/**
 * Hilt_GraphActivity casts the result of generatedComponent() to this; a mismatch throws ClassCastException.
 */
public interface GraphActivityInjector {
  void injectGraphActivity(GraphActivity activity);
}
