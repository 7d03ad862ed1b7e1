/*
 * Keeps a time of day as hour and minute fields, persisted as an "HH:mm" string. The initial value
 * is parsed from the stored or default string. The summary re-formats the fields, and setTime
 * updates both fields and the stored string once the change listener accepts the new value.
 */
package com.talsarex.stockmarket.ticker.settings

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

import androidx.preference.DialogPreference

import java.util.Locale

@Suppress("unused")
class TimePreference(context: Context, attrs: AttributeSet) : DialogPreference(context, attrs) {

  var hour: Int = 0

  var minute: Int = 0

  override fun onGetDefaultValue(a: TypedArray, index: Int): Any? {
    return a.getString(index)
  }

  override fun onSetInitialValue(restorePersistedValue: Boolean, defaultValue: Any?) {
    super.onSetInitialValue(restorePersistedValue, defaultValue)

    // When restoring, a null default falls back to "00:00"; otherwise the default string is the
    // fallback for the persisted value.
    val time: String = if (restorePersistedValue) {
      // Restore existing state
      if (null == defaultValue) {
        getPersistedString("00:00")
      } else {
        getPersistedString(defaultValue.toString())
      }!!
    } else {
      // Set default state from the XML attribute
      defaultValue.toString()
    }

    hour = TimeParser.parseHour(time)
    minute = TimeParser.parseMinute(time)
  }

  /** The time as "HH:mm". */
  override fun getSummary(): CharSequence = String.format(Locale.US, "%02d:%02d", hour, minute)

  /** Stores [hour]:[minute] as "HH:mm" (the time picker's choice) once the change listener accepts it. */
  fun setTime(hour: Int, minute: Int) {
    val time = String.format(Locale.US, "%02d:%02d", hour, minute)
    if (callChangeListener(time)) {
      this.hour = hour
      this.minute = minute
      persistString(time)
      notifyChanged()
    }
  }

  companion object TimeParser {
    /**
     * Each parser splits on ':' and takes part 0 or 1 as an Int, so "07:30" gives 7 and 30; a
     * string with no minute part makes parseMinute throw.
     */
    fun parseHour(time: String) = time.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()

    fun parseMinute(time: String) = time.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[
      1
    ].toInt()
  }
}
