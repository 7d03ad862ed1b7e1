package com.talsarex.stockmarket.ticker

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.talsarex.stockmarket.ticker.home.launchApp
import com.talsarex.stockmarket.ticker.news.screenshot
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The start command (README): launches the app in Robolectric as Android's launcher would, with
 * the stand-in server that TestStocksApp runs, prints the texts on the screen and writes a
 * screenshot to target/screenshots/main.png. Not a test: surefire runs it only when named.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h700dp-xhdpi")
class LaunchApp {

  @Test
  fun launch() {
    val activity = launchApp().get()
    ShadowDialog.getLatestDialog()?.dismiss()
    // The quotes arrive from the stand-in server on background threads.
    repeat(30) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
      Thread.sleep(100)
    }
    val root = activity.window.decorView
    println("Screen texts:")
    printTexts(root)
    activity.screenshot("main")
    println("Screenshot: ${File("target/screenshots/main.png").absolutePath}")
  }

  private fun printTexts(view: View) {
    if (view.visibility != View.VISIBLE) return
    if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
    if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
  }
}
