package com.talsarex.stockmarket.ticker.portfolio.search;

public interface SearchActivityInjector {
    /**
     * The activity base casts generatedComponent() to this and calls it at most once per instance.
     */
    void injectSearchActivity(SearchActivity activity);
}
