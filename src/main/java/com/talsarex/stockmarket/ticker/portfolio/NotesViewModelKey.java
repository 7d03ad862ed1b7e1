package com.talsarex.stockmarket.ticker.portfolio;

import dagger.internal.Preconditions;

/** Provides the notes view model's class name. */
public final class NotesViewModelKey {
    public static String provideViewModelName() {
        // The name comes from NotesViewModelName; change it there, not here.
        return Preconditions.checkNotNullFromProvides(NotesViewModelName.getViewModelName());
    }
}
