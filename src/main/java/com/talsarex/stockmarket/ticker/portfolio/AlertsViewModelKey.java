package com.talsarex.stockmarket.ticker.portfolio;

import dagger.internal.Preconditions;

/** Provides the alerts view model's class name. */
public final class AlertsViewModelKey {
    public static String provideViewModelName() {
        // The name comes from AlertsViewModelName; change it there, not here.
        return Preconditions.checkNotNullFromProvides(AlertsViewModelName.getViewModelName());
    }
}
