package com.talsarex.stockmarket.ticker.home

import android.app.Activity
import android.content.Context

import com.google.android.play.core.review.ReviewManagerFactory

import logging.ErrorLogger

/**
 * Requests the Play in-app review. Play decides whether the dialog is shown; a failed request is
 * only logged.
 */
class MainNavigatorImpl(context: Context) : MainNavigator {

  private val reviewManager = ReviewManagerFactory.create(context)

  override fun requestReview(activity: Activity) {
    reviewManager.requestReviewFlow().addOnCompleteListener { request ->
      if (request.isSuccessful) {
        reviewManager.launchReviewFlow(activity, request.result)
      } else {
        request.exception?.let { ErrorLogger.log(it) }
      }
    }
  }
}
