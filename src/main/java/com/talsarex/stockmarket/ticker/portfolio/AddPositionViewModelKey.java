package com.talsarex.stockmarket.ticker.portfolio;

import dagger.internal.Preconditions;

/** Provides the add-position view model's class name. */
public final class AddPositionViewModelKey {
    public static String provideViewModelName() {
        // The name comes from AddPositionViewModelName; change it there, not here.
        return Preconditions.checkNotNullFromProvides(AddPositionViewModelName.getViewModelName());
    }
}
