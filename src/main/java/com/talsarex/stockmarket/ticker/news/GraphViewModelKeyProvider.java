package com.talsarex.stockmarket.ticker.news;

import nb.b_2;

import vc.a_2;

public final class GraphViewModelKeyProvider implements a_2 {
  public static String provide() {
    // Builds on GraphViewModelKey so the name string is not duplicated.
    return b_2.c(GraphViewModelKey.provide());
  }
}
