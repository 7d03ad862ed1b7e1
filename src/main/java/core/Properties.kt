package core

import app.analytics.AnalyticsEvent

/**
 * The app's analytics: activities reach it through analyticsTracker(), fragments through
 * analytics.
 */
interface Properties {

  fun logEvent(event: AnalyticsEvent)
}
