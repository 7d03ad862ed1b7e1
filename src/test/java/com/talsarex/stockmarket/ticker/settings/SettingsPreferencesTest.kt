package com.talsarex.stockmarket.ticker.settings

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.preference.PreferenceViewHolder
import androidx.test.core.app.ApplicationProvider
import app.di.AppPreferences
import app.di.START_TIME
import app.inject.TimeSource
import app.resources.ViewIds
import com.talsarex.stockmarket.ticker.R
import com.talsarex.stockmarket.ticker.debug.DbViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalTime

@RunWith(RobolectricTestRunner::class)
class SettingsPreferencesTest {

  private val context: Context = ApplicationProvider.getApplicationContext()

  @Test
  fun timePreferenceStoresTheUpdateTimeAppPreferencesReads() {
    val manager = PreferenceManager(context)
    manager.sharedPreferencesName = "com.talsarex.stockmarket.ticker"
    val preference = TimePreference(context, Robolectric.buildAttributeSet().build())
    preference.key = START_TIME
    manager.createPreferenceScreen(context).addPreference(preference)
    // A change listener that refuses keeps the stored time.
    preference.setOnPreferenceChangeListener { _, time -> time != "23:59" }

    preference.setTime(7, 5)
    preference.setTime(23, 59)

    val appPreferences = AppPreferences(manager.sharedPreferences!!, TimeSource.DefaultTimeSource)
    assertEquals(LocalTime.of(7, 5), appPreferences.startTime())
    assertEquals("07:05", preference.summary)
  }

  @Test
  fun fiveQuickTapsOnTheVersionOpenTheDatabaseViewer() {
    // The settings screen's activity starts the viewer.
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val footer = FooterPreference(activity, Robolectric.buildAttributeSet().build())
    val view = LayoutInflater.from(activity).inflate(R.layout.settings_footer, null)
    footer.onBindViewHolder(PreferenceViewHolder.createInstanceForTests(view))
    val version = view.findViewById<TextView>(ViewIds.versionText)
    val started = shadowOf(activity)

    // The taps run on the real clock: a first streak loads the toast's classes, then a pause longer
    // than the double-tap timeout ends it.
    repeat(2) { tap(version) }
    Thread.sleep(500)
    repeat(4) { tap(version) }
    assertNull(started.nextStartedActivity)
    tap(version)

    assertEquals(DbViewerActivity::class.java.name, started.nextStartedActivity.component!!.className)
  }

  private fun tap(view: View) {
    val now = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0f, 0f, 0))
  }
}
