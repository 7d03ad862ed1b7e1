package com.talsarex.stockmarket.ticker.portfolio;

/** Supplies the fully qualified class name of the add-position view model. */
public final class AddPositionViewModelName {
    public static String getViewModelName() {
        // Must equal the view model's fully qualified class name; update it on rename.
        return "com.talsarex.stockmarket.ticker.portfolio.AddPositionViewModel";
    }
}
