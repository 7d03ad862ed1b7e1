package com.talsarex.stockmarket.ticker.home

/**
 * A tab of the main screen. Reselecting its tab in the bottom navigation calls scrollToTop().
 */
interface ChildFragment {

  fun scrollToTop()
}
