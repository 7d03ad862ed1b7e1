package com.talsarex.stockmarket.ticker.home

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import com.talsarex.stockmarket.ticker.TestStocksApp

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
 * The stand-in server that the test app (TestStocksApp) started and named in stocks.server
 * before the app built its graph; each test's app has a fresh one.
 */
fun standInServer(): MockWebServer = TestStocksApp.server!!
