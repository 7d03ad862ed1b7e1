/*
 * Returns the fully qualified QuoteDetailViewModel class name as a constant string key.
 */
package com.talsarex.stockmarket.ticker.news;

public final class QuoteDetailViewModelKey {

  public static String provide() {
    return "com.talsarex.stockmarket.ticker.news.QuoteDetailViewModel";
  }

}
