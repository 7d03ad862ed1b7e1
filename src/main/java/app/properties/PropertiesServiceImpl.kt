package app.properties

import android.content.Context
import android.os.Bundle

import app.analytics.AnalyticsEvent

import com.google.firebase.analytics.FirebaseAnalytics

import core.PortfolioRepository
import core.Properties

/**
 * Sends events to Firebase Analytics. The repository is built on the first event, so building
 * this does not build the repository.
 */
class PropertiesServiceImpl(
  context: Context,
  private val portfolioRepository: dagger.Lazy<PortfolioRepository>
) : Properties {

  private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

  override fun logEvent(event: AnalyticsEvent) {
    for ((name, value) in portfolioRepository.get().userProperties()) {
      firebaseAnalytics.setUserProperty(name, value)
    }
    val bundle = Bundle()
    for ((key, value) in event.params) {
      bundle.putString(key, value)
    }
    firebaseAnalytics.logEvent(event.name, bundle)
  }
}
