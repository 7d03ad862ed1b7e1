package com.talsarex.stockmarket.ticker.home;

import nb.b_2;

import vc.a_2;

public final class HomeViewModelKeyProvider implements a_2 {
  public static String provide() {
    // Builds on HomeViewModelKey, so the literal is defined only once.
    return b_2.c(HomeViewModelKey.provide());
  }
}
