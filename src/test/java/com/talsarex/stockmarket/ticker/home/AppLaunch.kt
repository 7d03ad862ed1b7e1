package com.talsarex.stockmarket.ticker.home

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import provider.ComponentHolder
import stubs.server.StandInServer

/**
 * Starts the app as Android's launcher would: the package's launch intent opens SplashActivity,
 * and the activity it starts, MainActivity, is created, started and resumed.
 */
fun launchApp(): ActivityController<MainActivity> {
  val context = ApplicationProvider.getApplicationContext<Context>()
  val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
  val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
  val next = shadowOf(splash).nextStartedActivity
  return Robolectric.buildActivity(MainActivity::class.java, next).setup()
}

/**
 * Starts the stand-in server and names it in stocks.server, which the app's graph reads when it
 * builds its services. Call before the app builds them (from @Before, or @BeforeClass).
 */
fun startStandInServer(): MockWebServer = StandInServer.start(0).also {
  System.setProperty(ComponentHolder.SERVER_PROPERTY, it.url("/").toString())
}
