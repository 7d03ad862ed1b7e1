package com.talsarex.stockmarket.ticker.portfolio;

import nb.b_2;

import vc.a_2;

/** Provides the notes view model's class name. */
public final class NotesViewModelKey implements a_2 {
    public static String provideViewModelName() {
        // The name comes from NotesViewModelName; change it there, not here.
        return b_2.c(NotesViewModelName.getViewModelName());
    }
}
