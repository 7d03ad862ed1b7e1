package logging

import timber.log.Timber

/**
 * Logs a caught exception; CrashlyticsTree records it as a non-fatal.
 */
object ErrorLogger {

  fun log(throwable: Throwable) = Timber.e(throwable)
}
