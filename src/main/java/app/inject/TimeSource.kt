package app.inject

import android.os.SystemClock

import he.f_2
import he.s_2

/**
 * Clock abstraction so time-dependent code can be given other clocks; the default reads the real
 * system clocks.
 */
interface TimeSource {
  fun currentTimeMillis(): Long
  fun elapsedRealtime(): Long
  fun nowDateTime(): f_2
  fun nowZonedDateTime(): s_2

  object DefaultTimeSource : TimeSource {
    override fun currentTimeMillis() = System.currentTimeMillis()
    /**
     * Monotonic time since boot, unaffected by wall-clock changes.
     */
    override fun elapsedRealtime() = SystemClock.elapsedRealtime()
    override fun nowDateTime(): f_2 = f_2.i0()
    override fun nowZonedDateTime(): s_2 = s_2.j0()
  }
}
