package com.talsarex.stockmarket.ticker.portfolio.search;

public interface SearchFragmentInjector {
    /**
     * The fragment base casts f() to this and calls it at most once per instance.
     */
    void injectSearchFragment(SearchFragment fragment);
}
