package com.talsarex.stockmarket.ticker

import android.content.ComponentName
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import androidx.work.testing.WorkManagerTestInitHelper
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.Shadows.shadowOf
import provider.ComponentHolder
import stubs.server.StandInServer

/**
 * StocksApp as Robolectric hosts it (robolectric.properties names it). Before the app starts:
 * - a fresh stand-in server runs and stocks.server names it, since the app's graph reads that
 *   property when it is built;
 * - a fresh WorkManager for this app, as WorkManager's start-up initializer makes on a device
 *   (the last test's instance stays behind in WorkManager's static field otherwise);
 * - Robolectric connects every bound service with a null binder unless it is given one, and
 *   Firebase's session client then fails on a background thread, which Crashlytics answers by
 *   ending the JVM; so the host hands out a messenger for that service, as Android would;
 * - a default handler for uncaught exceptions, as Android has one: Crashlytics hands an uncaught
 *   exception on to the handler it finds and ends the JVM when there is none, so a background
 *   thread left over from an earlier test could stop the whole run. This one prints the trace;
 * - Material's snackbar queue as a new process has it: its static manager would otherwise keep
 *   an earlier test's snackbar as the one showing (Robolectric drops that snackbar's timeout
 *   with the looper's queue), and every later snackbar would wait behind it.
 */
class TestStocksApp : StocksApp() {

  override fun onCreate() {
    server?.shutdown()
    server = StandInServer.start(0).also {
      System.setProperty(ComponentHolder.SERVER_PROPERTY, it.url("/").toString())
    }
    WorkManagerTestInitHelper.initializeTestWorkManager(this)
    shadowOf(this).setComponentNameAndServiceForBindService(
        ComponentName(this, "com.google.firebase.sessions.SessionLifecycleService"),
        Messenger(Handler(Looper.getMainLooper())).binder)
    Thread.setDefaultUncaughtExceptionHandler { thread, e ->
      System.err.println("Uncaught exception in ${thread.name}")
      e.printStackTrace()
    }
    Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
        .apply { isAccessible = true }.set(null, null)
    super.onCreate()
  }

  companion object {
    /** The stand-in server of the running test's app. */
    var server: MockWebServer? = null
  }
}
