/*
 * Wraps NewsFeedViewModelKey.provide() in Dagger's non-null check for provided values before
 * returning it.
 */
package com.talsarex.stockmarket.ticker.news;

import dagger.internal.Preconditions;

public final class NewsFeedViewModelKeyProvider {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NewsFeedViewModelKey.provide());
  }
}
