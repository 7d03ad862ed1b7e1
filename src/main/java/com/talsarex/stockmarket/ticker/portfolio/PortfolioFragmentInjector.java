package com.talsarex.stockmarket.ticker.portfolio;

/** Injects dependencies into a {@link PortfolioFragment}. */
public interface PortfolioFragmentInjector {
    /**
     * Called at most once per fragment instance, from the base's inject().
     */
    void injectPortfolioFragment(PortfolioFragment fragment);
}
