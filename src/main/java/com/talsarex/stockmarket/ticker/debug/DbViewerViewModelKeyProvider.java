/*
 * Wraps DbViewerViewModelKey.provide() in Dagger's non-null check for provided values before
 * returning the key.
 */
package com.talsarex.stockmarket.ticker.debug;

import dagger.internal.Preconditions;

public final class DbViewerViewModelKeyProvider {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DbViewerViewModelKey.provide());
  }
}
