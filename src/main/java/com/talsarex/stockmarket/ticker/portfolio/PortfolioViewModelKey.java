package com.talsarex.stockmarket.ticker.portfolio;

import dagger.internal.Preconditions;

/** Provides the portfolio view model's class name. */
public final class PortfolioViewModelKey {
    public static String provideViewModelName() {
        // The name comes from PortfolioViewModelName; change it there, not here.
        return Preconditions.checkNotNullFromProvides(PortfolioViewModelName.getViewModelName());
    }
}
