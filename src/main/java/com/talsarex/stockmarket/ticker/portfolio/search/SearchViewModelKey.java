package com.talsarex.stockmarket.ticker.portfolio.search;

/** Provides the search view model's class name. */
public final class SearchViewModelKey {
    public static String provideViewModelName() {
        // The name comes from SearchViewModelName; change it there, not here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(SearchViewModelName.getViewModelName());
    }
}
