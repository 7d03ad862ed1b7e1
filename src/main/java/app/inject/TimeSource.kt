/*
 * Puts clock reads behind an interface. DefaultTimeSource returns wall-clock millis, elapsed time
 * since boot, and the current date-time in the device's default zone.
 */
package app.inject

import android.os.SystemClock

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime

interface TimeSource {
  fun currentTimeMillis(): Long
  fun elapsedRealtime(): Long
  fun nowDateTime(): LocalDateTime
  fun nowZonedDateTime(): ZonedDateTime

  object DefaultTimeSource : TimeSource {
    override fun currentTimeMillis() = System.currentTimeMillis()
    override fun elapsedRealtime() = SystemClock.elapsedRealtime()
    override fun nowDateTime(): LocalDateTime = LocalDateTime.now()
    override fun nowZonedDateTime(): ZonedDateTime = ZonedDateTime.now()
  }
}
