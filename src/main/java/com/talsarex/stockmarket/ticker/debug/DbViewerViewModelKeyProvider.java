package com.talsarex.stockmarket.ticker.debug;

import nb.b_2;

import vc.a_2;

public final class DbViewerViewModelKeyProvider implements a_2 {
  public static String provide() {
    // Builds on DbViewerViewModelKey so the literal name is kept in one place.
    return b_2.c(DbViewerViewModelKey.provide());
  }
}
