package com.talsarex.stockmarket.ticker.home

import android.app.Activity

/**
 * Opens what the main screen leads to outside the app: the store's review dialog.
 */
interface MainNavigator {

  fun requestReview(activity: Activity)
}
