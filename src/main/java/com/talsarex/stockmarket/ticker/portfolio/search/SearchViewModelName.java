package com.talsarex.stockmarket.ticker.portfolio.search;

/** Supplies the fully qualified class name of the search view model. */
public final class SearchViewModelName {
    public static String getViewModelName() {
        // Must equal the view model's fully qualified class name; update it on rename.
        return "com.talsarex.stockmarket.ticker.portfolio.search.SearchViewModel";
    }
}
