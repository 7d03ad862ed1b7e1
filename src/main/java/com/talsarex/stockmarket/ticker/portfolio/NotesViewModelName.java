package com.talsarex.stockmarket.ticker.portfolio;

/** Supplies the fully qualified class name of the notes view model. */
public final class NotesViewModelName {
    public static String getViewModelName() {
        // Must equal the view model's fully qualified class name; update it on rename.
        return "com.talsarex.stockmarket.ticker.portfolio.NotesViewModel";
    }
}
