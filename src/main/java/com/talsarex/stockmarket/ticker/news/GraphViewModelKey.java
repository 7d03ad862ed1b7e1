/*
 * Returns the fully qualified GraphViewModel class name as a constant string key.
 */
package com.talsarex.stockmarket.ticker.news;

public final class GraphViewModelKey {

  public static String provide() {
    return "com.talsarex.stockmarket.ticker.news.GraphViewModel";
  }

}
