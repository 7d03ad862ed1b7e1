package com.talsarex.stockmarket.ticker.portfolio.search;

/** Provides the search view model's class name. */
public final class SearchViewModelKey implements vc.a_2 {
    public static String provideViewModelName() {
        // The name comes from SearchViewModelName; change it there, not here.
        return nb.b_2.c(SearchViewModelName.getViewModelName());
    }
}
