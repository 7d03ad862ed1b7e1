/*
 * Enables Crashlytics collection when constructed. Each info, warn, error or assert log then sends
 * its message, without the tag, and records any attached throwable.
 */
package app.inject

import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics

import timber.log.Timber

/**
 * Forwards log messages above debug level, and their throwables, to Crashlytics.
 */
class CrashlyticsTree : Timber.Tree() {
  private val crashlytics = FirebaseCrashlytics.getInstance()

  init {
    crashlytics.setCrashlyticsCollectionEnabled(true)
  }

  override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
    if (priority == Log.VERBOSE || priority == Log.DEBUG) {
      return
    }

    crashlytics.log(message)
    if (t != null) {
      crashlytics.recordException(t)
    }
  }
}
