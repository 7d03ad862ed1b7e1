/*
 * Drives the settings tab from a full app start and checks that changed preferences are stored and
 * acted on: a WorkManager job for the update interval, an alarm for the daily summary, refused
 * update hours, a database viewer opened by five quick taps on the version text, and the link
 * button's fallback to WebViewActivity. settingsTab reaches the PreferenceFragment nested in
 * SettingsFragment's child fragment manager. refreshWork polls WorkManager against the wall clock,
 * because the pending work is visible only once WorkManager has stored it.
 */
package com.talsarex.stockmarket.ticker.settings

import android.app.AlarmManager
import android.app.TimePickerDialog
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.ListPreference
import androidx.preference.SwitchPreferenceCompat
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.resources.ViewIds
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talsarex.stockmarket.ticker.R
import com.talsarex.stockmarket.ticker.debug.DbViewerActivity
import com.talsarex.stockmarket.ticker.home.launchApp
import com.talsarex.stockmarket.ticker.model.RefreshWorker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.Instant
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId

/** The settings tab, from the app's start: its list, footer, database viewer and web page. */
@RunWith(RobolectricTestRunner::class)
class SettingsPreferencesTest {

  private val context: Context = ApplicationProvider.getApplicationContext()
  /**
   * The shared preferences file the preferences write to, read directly to check the stored
   * values; mode 0 is MODE_PRIVATE.
   */
  private val stored = context.getSharedPreferences("com.talsarex.stockmarket.ticker", 0)

  private fun idle() = shadowOf(Looper.getMainLooper()).idle()

  private fun settingsTab(): PreferenceFragment {
    val activity = launchApp().get()
    activity.findViewById<BottomNavigationView>(ViewIds.bottomNavigation)!!.selectedItemId = ViewIds.navSettings
    idle()
    // The start's own requests (the notification permission) are not the settings' doing.
    shadowOf(activity).clearNextStartedActivities()
    // SettingsFragment only hosts the list: the preference list is the single fragment in its
    // child manager.
    return activity.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
        .childFragmentManager.fragments.single() as PreferenceFragment
  }

  /** The pending background fetch, once WorkManager has stored it. */
  private fun refreshWork(waitMs: Long = 5_000): WorkInfo? {
    // The deadline is in real time, so the loop ends even if the work never appears.
    val deadline = System.currentTimeMillis() + waitMs
    while (true) {
      // singleOrNull gives null when nothing is stored yet, and also when more than one entry
      // exists under the name.
      val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork(RefreshWorker.WORK_NAME).get().singleOrNull()
      // With waitMs 0 the deadline is already reached, so the first lookup's result is returned at
      // once.
      if (work != null || System.currentTimeMillis() >= deadline) return work
      Thread.sleep(20)
    }
  }

  @Test
  fun changedSettingsAreStoredAndActedOn() {
    val list = settingsTab()
    // Nothing is scheduled before a setting changes, so the ENQUEUED state later on is caused by
    // the interval change.
    assertNull(refreshWork(0))

    // The update interval reschedules the next fetch.
    list.findPreference<ListPreference>("update_interval")!!.value = "1800000"
    idle()
    assertEquals("1800000", stored.getString("update_interval", null))
    assertEquals(WorkInfo.State.ENQUEUED, refreshWork()!!.state)

    // The end of the update hours, through the time picker; the daily summary comes then.
    list.findPreference<TimePreference>("end_time")!!.performClick()
    val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
    picker.updateTime(21, 45)
    // Only the positive button saves the time, which is stored and summarised as zero-padded
    // "HH:mm".
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    idle()
    assertEquals("21:45", stored.getString("end_time", null))
    assertEquals("21:45", list.findPreference<TimePreference>("end_time")!!.summary)

    // Notifications off, then on again: the daily summary is set for the end of the update hours.
    val notifications = list.findPreference<SwitchPreferenceCompat>("notifications_enabled")!!
    // The first click turns notifications off; the second turns them on again, which schedules the
    // summary.
    notifications.performClick()
    assertEquals(false, stored.getBoolean("notifications_enabled", true))
    notifications.performClick()
    // peekNextScheduledAlarm returns the earliest alarm without removing it.
    val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
    // The trigger time, read in the default zone, must fall at the end time just set, 21:45, on
    // whatever day it lands.
    assertEquals(LocalTime.of(21, 45), Instant.ofEpochMilli(alarm.triggerAtMs).atZone(ZoneId.systemDefault()).toLocalTime())
  }

  @Test
  fun updateHoursThatEndBeforeTheyStartAreRefused() {
    val start = settingsTab().findPreference<TimePreference>("start_time")!!

    // Against the stored end time, 17:00 is refused: neither the stored value nor the summary
    // changes.
    start.setTime(17, 0)

    // The default passed to getString is also the expected value, so this passes both when nothing
    // was written and when 09:30 was kept.
    assertEquals("09:30", stored.getString("start_time", "09:30"))
    assertEquals("09:30", start.summary)
  }

  @Test
  fun fiveQuickTapsOnTheVersionOpenTheDatabaseViewerWithTheStoredQuote() {
    val list = settingsTab()
    // The provider stores one quote under INVALID_APPWIDGET_ID, so the viewer has a row to show.
    runBlocking { list.stocksProvider.addStock(AppWidgetManager.INVALID_APPWIDGET_ID, "AAPL") }
    // The footer sits at the end of the list and must be scrolled to and laid out before its views
    // can be found.
    list.scrollToPreference("footer")
    idle()
    val activity = list.requireActivity()
    val version = activity.findViewById<TextView>(ViewIds.versionText)
    assertEquals("v1.0.1.2", version.text.toString())

    // The taps run on the real clock: a first streak loads the toast's classes, then a pause longer
    // than the double-tap timeout ends it.
    repeat(2) { tap(version) }
    Thread.sleep(500)
    // A new streak of four taps is not yet enough, so no activity starts until the fifth tap
    // below.
    repeat(4) { tap(version) }
    assertNull(shadowOf(activity).nextStartedActivity)
    tap(version)

    // The recorded intent is built into a real DbViewerActivity so that it runs.
    val viewer = Robolectric.buildActivity(DbViewerActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
    val page = shadowOf(viewer.findViewById<WebView>(ViewIds.webView))
    val deadline = System.currentTimeMillis() + 10_000
    // The viewer fills its page later: the loop idles the looper and sleeps for up to ten seconds
    // until a page has been loaded.
    while (page.lastLoadDataWithBaseURL == null && System.currentTimeMillis() < deadline) { idle(); Thread.sleep(20) }
    // The stored quote appears as one table row of symbol, name and price cells.
    assertTrue(page.lastLoadDataWithBaseURL.data.contains("<td>AAPL</td><td>Apple Inc.</td><td>212.44</td>"))
  }

  @Test
  fun linkButtonOpensTheLinkInTheWebPageWithoutABrowser() {
    val list = settingsTab()
    list.scrollToPreference("footer")
    idle()
    val activity: AppCompatActivity = list.requireActivity() as AppCompatActivity
    // No browser is installed: the custom tab cannot start.
    shadowOf(activity.application).checkActivities(true)

    activity.findViewById<View>(ViewIds.linkButton).performClick()

    // The intent the click fell back to is built into WebViewActivity so that it can be inspected.
    val page = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
    assertEquals(context.getString(R.string.link_url), page.binding.titleText.text.toString())
    // Both the title and the loaded page use the same link_url string.
    assertEquals(context.getString(R.string.link_url), shadowOf(page.binding.webView).lastLoadedUrl)
  }

  /**
   * Each tap is a down and an up with one timestamp, sent straight to the view at its top-left
   * corner.
   */
  private fun tap(view: View) {
    val now = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0f, 0f, 0))
  }
}
