package logging

import timber.log.Timber

/**
 * Logs through Timber: Logger.tag(tag).debug(message). The tag applies to the next call only.
 */
object Logger {

  fun tag(tag: String): Logger {
    Timber.tag(tag)
    return this
  }

  fun debug(message: String) = Timber.d(message)

  fun error(message: String) = Timber.e(message)
}
