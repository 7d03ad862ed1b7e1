package com.talsarex.stockmarket.ticker.news;

import nb.b_2;

import vc.a_2;

public final class NewsFeedViewModelKeyProvider implements a_2 {
  public static String provide() {
    // Builds on NewsFeedViewModelKey so the name string lives in one place.
    return b_2.c(NewsFeedViewModelKey.provide());
  }
}
