/*
 * Wraps QuoteDetailViewModelKey.provide() in Dagger's non-null check for provided values before
 * returning it.
 */
package com.talsarex.stockmarket.ticker.news;

import dagger.internal.Preconditions;

public final class QuoteDetailViewModelKeyProvider {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(QuoteDetailViewModelKey.provide());
  }
}
