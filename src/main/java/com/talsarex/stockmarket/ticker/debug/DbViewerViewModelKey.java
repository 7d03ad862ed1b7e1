/*
 * Returns the fully qualified DbViewerViewModel class name as a constant string key.
 */
package com.talsarex.stockmarket.ticker.debug;

public final class DbViewerViewModelKey {

  public static String provide() {
    return "com.talsarex.stockmarket.ticker.debug.DbViewerViewModel";
  }

}
