/*
 * Assigns a StocksProvider directly to RefreshWorker's stocksProvider field, without any null
 * check.
 */
package com.talsarex.stockmarket.ticker.model;

public final class RefreshWorker_MembersInjector {

  public static void injectStocksProvider(RefreshWorker worker, StocksProvider stocksProvider) {
    worker.stocksProvider = stocksProvider;
  }

}
