package com.talsarex.stockmarket.ticker.debug;

/**
 * Whatever generatedComponent() returns in Hilt_DbViewerActivity must implement this, or its cast throws
 * ClassCastException.
 */
public interface DbViewerActivityInjector {
  void injectDbViewerActivity(DbViewerActivity activity);
}
