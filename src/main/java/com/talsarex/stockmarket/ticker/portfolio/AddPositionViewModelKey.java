package com.talsarex.stockmarket.ticker.portfolio;

import nb.b_2;

import vc.a_2;

/** Provides the add-position view model's class name. */
public final class AddPositionViewModelKey implements a_2 {
    public static String provideViewModelName() {
        // The name comes from AddPositionViewModelName; change it there, not here.
        return b_2.c(AddPositionViewModelName.getViewModelName());
    }
}
