package app.analytics

/**
 * One analytics event: a name and its string parameters.
 */
class AnalyticsEvent(val name: String) {

  val params = LinkedHashMap<String, String>()

  fun param(key: String, value: String): AnalyticsEvent {
    params[key] = value
    return this
  }
}
