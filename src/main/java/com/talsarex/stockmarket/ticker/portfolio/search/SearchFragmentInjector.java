package com.talsarex.stockmarket.ticker.portfolio.search;

public interface SearchFragmentInjector {
    /**
     * The fragment base casts generatedComponent() to this and calls it at most once per instance.
     */
    void injectSearchFragment(SearchFragment fragment);
}
