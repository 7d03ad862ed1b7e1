package com.talsarex.stockmarket.ticker.news;

import nb.b_2;

import vc.a_2;

public final class QuoteDetailViewModelKeyProvider implements a_2 {
  public static String provide() {
    // Builds on QuoteDetailViewModelKey so the name string is not duplicated.
    return b_2.c(QuoteDetailViewModelKey.provide());
  }
}
