/*
 * Passes HomeViewModelKey's string through Dagger's non-null check for provided values.
 */
package com.talsarex.stockmarket.ticker.home;

import dagger.internal.Preconditions;

public final class HomeViewModelKeyProvider {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HomeViewModelKey.provide());
  }
}
