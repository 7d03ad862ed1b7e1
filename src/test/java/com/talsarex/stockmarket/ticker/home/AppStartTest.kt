/*
 * Launches the app through its launch intent with launchApp() and checks the first screens: the
 * bottom navigation's five tabs, tab switching and reselection, the first-run dialog, the
 * interstitial after the remote config thresholds, and the notification permission request. Each
 * test uses the server from standInServer() and shuts it down afterwards. After each step the test
 * idles the main looper so that posted work, such as fragment transactions, runs before the
 * checks.
 */
package com.talsarex.stockmarket.ticker.home

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.AlarmManager
import android.app.Dialog
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.resources.ViewIds
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talsarex.stockmarket.ticker.R
import com.talsarex.stockmarket.ticker.news.NewsFeedFragment
import com.talsarex.stockmarket.ticker.news.waitUntil
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(AndroidJUnit4::class)
class AppStartTest {

  private lateinit var server: MockWebServer

  @Before
  fun setUp() {
    server = standInServer()
  }

  @After
  fun tearDown() = server.shutdown()

  private fun MainActivity.nav() = findViewById<BottomNavigationView>(ViewIds.bottomNavigation)

  /**
   * The fragment now in the container, which selecting a tab replaces.
   */
  private fun MainActivity.shownFragment() = supportFragmentManager.findFragmentById(ViewIds.fragmentContainer)

  @Test
  fun launcherOpensMainScreenWithFiveTabsAndHome() {
    val activity = launchApp().get()
    // Idling runs the posted fragment transaction, so the home fragment is in place before the
    // checks.
    shadowOf(Looper.getMainLooper()).idle()

    // Titles are read in menu order, so the expected list also fixes the order of the tabs.
    val titles = (0 until activity.nav().menu.size()).map { activity.nav().menu.getItem(it).title.toString() }
    assertEquals(listOf("Home", "Search", "Widgets", "News", "Settings"), titles)
    assertTrue(activity.shownFragment() is HomeFragment)
    // No widget is placed, so the widgets tab is off.
    assertFalse(activity.nav().menu.findItem(ViewIds.navWidgets).isEnabled)
  }

  @Test
  fun tabsSwitchFragmentsAndReselectingScrollsToTop() {
    val activity = launchApp().get()
    activity.nav().selectedItemId = ViewIds.navNews
    shadowOf(Looper.getMainLooper()).idle()
    val news = activity.shownFragment() as NewsFeedFragment
    assertEquals(ViewIds.navNews, activity.nav().selectedItemId)

    val list = news.requireView().findViewById<RecyclerView>(ViewIds.list)!!
    // The feed loads off the main thread. The loop waits up to 10 s for the list to grow long
    // enough to scroll down. Each round it advances the looper 20 ms and sleeps 10 ms of real time
    // so the loading can finish.
    val deadline = System.currentTimeMillis() + 10_000
    while (!list.canScrollVertically(1) && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
      Thread.sleep(10)
    }
    // After scrolling to the last item the list can scroll up, so it is no longer at the top.
    list.scrollToPosition(list.adapter!!.itemCount - 1)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    assertTrue(list.canScrollVertically(-1))
    // Selecting the tab that is already selected scrolls the list back to the top and keeps the
    // same fragment instance.
    activity.nav().selectedItemId = ViewIds.navNews
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    assertFalse(list.canScrollVertically(-1))
    assertTrue(activity.shownFragment() === news)

    activity.nav().selectedItemId = ViewIds.navHome
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue(activity.shownFragment() is HomeFragment)

    // A request made through MainActivity's view model selects the tab it names.
    ViewModelProvider(activity)[DetailsBinding::class.java].selectNavItem(ViewIds.navNews)
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(ViewIds.navNews, activity.nav().selectedItemId)
    assertTrue(activity.shownFragment() is NewsFeedFragment)
  }

  @Test
  fun firstRunDialogShowsOnceAcrossTwoStarts() {
    launchApp()
    // The first launch shows an AlertDialog whose title is the dialog_title string.
    val dialog = ShadowDialog.getLatestDialog() as AlertDialog
    assertTrue(dialog.isShowing)
    assertEquals(ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.dialog_title),
        dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
    // Clearing the latest-dialog record means any dialog found after the second launch came from
    // that launch.
    ShadowDialog.reset()

    launchApp()
    // The second launch shows no dialog, so the first launch's record that the dialog was shown
    // persists.
    assertNull(ShadowDialog.getLatestDialog())
  }

  @Test
  fun interstitialShowsOncePastBothThresholds() {
    val activity = launchApp().get()
    val config = Firebase.remoteConfig
    // The shipped defaults (three minutes, five presses) are in place, then remote config lowers them.
    waitUntil { config.getLong("thresholdTabPressTimes") == 5L }
    assertEquals(180_000L, config.getLong("thresholdTimeForInterstitial"))
    // The new defaults are a zero time threshold and two presses. Waiting until the press count
    // reads 2 confirms they took effect.
    config.setDefaultsAsync(mapOf("thresholdTimeForInterstitial" to 0L, "thresholdTabPressTimes" to 2L))
    waitUntil { config.getLong("thresholdTabPressTimes") == 2L }
    // Cleared so that only the interstitial can count as a dialog below.
    ShadowDialog.reset()

    // The first press stays below the two-press threshold and shows nothing. The second press
    // reaches it, and since the zero time threshold has already passed, the interstitial is shown.
    activity.nav().selectedItemId = ViewIds.navSettings
    shadowOf(Looper.getMainLooper()).idle()
    assertNull(ShadowDialog.getLatestDialog())
    activity.nav().selectedItemId = ViewIds.navHome
    shadowOf(Looper.getMainLooper()).idle()
    val ad: Dialog = ShadowDialog.getLatestDialog()
    assertTrue(ad.isShowing)
  }

  @Test
  fun notificationPermissionGrantedSchedulesTheSummaryAndDeniedTellsTheUser() {
    val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
    // Cleared first, so any alarm present after the grant was set by it.
    alarms.scheduledAlarms.clear()
    val granted = launchApp().get()
    val request = shadowOf(granted).lastRequestedPermission
    assertEquals(listOf(POST_NOTIFICATIONS), request.requestedPermissions.toList())
    shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
    // The result is delivered by hand, with the request's own code, after the permission is
    // granted on the shadow application.
    granted.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PERMISSION_GRANTED))
    // A granted permission schedules the daily summary, which shows up as a new alarm.
    assertTrue(alarms.scheduledAlarms.isNotEmpty())

    // Denial is set before the second launch, which requests the permission again and then gets
    // PERMISSION_DENIED.
    shadowOf(app).denyPermissions(POST_NOTIFICATIONS)
    val denied = launchApp().get()
    val again = shadowOf(denied).lastRequestedPermission
    denied.onRequestPermissionsResult(again.requestCode, again.requestedPermissions, intArrayOf(PERMISSION_DENIED))
    // Idling lets the snackbar appear before its text is read.
    shadowOf(Looper.getMainLooper()).idle()
    val text = denied.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!.text.toString()
    assertEquals(app.getString(R.string.notification_permission_denied), text)
  }
}
