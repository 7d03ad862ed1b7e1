/*
 * Returns the fully qualified HomeViewModel class name as a constant string key.
 */
package com.talsarex.stockmarket.ticker.home;

public final class HomeViewModelKey {

  public static String provide() {
    return "com.talsarex.stockmarket.ticker.home.HomeViewModel";
  }

}
