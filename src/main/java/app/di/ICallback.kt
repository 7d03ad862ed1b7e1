package app.di

import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

/**
 * Formatters shared by the date and time labels.
 */
object ICallback {

  private val timeFormatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)

  fun timeFormatter(): DateTimeFormatter = timeFormatter
}
