/*
 * Passes GraphViewModelKey's string through Dagger's non-null check for provided values.
 */
package com.talsarex.stockmarket.ticker.news;

import dagger.internal.Preconditions;

public final class GraphViewModelKeyProvider {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GraphViewModelKey.provide());
  }
}
