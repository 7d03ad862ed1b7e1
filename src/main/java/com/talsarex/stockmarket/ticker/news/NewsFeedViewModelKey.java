/*
 * Returns the fully qualified NewsFeedViewModel class name as a constant string key.
 */
package com.talsarex.stockmarket.ticker.news;

public final class NewsFeedViewModelKey {

  public static String provide() {
    return "com.talsarex.stockmarket.ticker.news.NewsFeedViewModel";
  }

}
