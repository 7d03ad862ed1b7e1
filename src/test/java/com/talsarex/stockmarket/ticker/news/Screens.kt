package com.talsarex.stockmarket.ticker.news

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Runs the main looper until [condition] holds, for at most ten seconds. */
fun waitUntil(condition: () -> Boolean) {
  val deadline = System.currentTimeMillis() + 10_000
  while (!condition() && System.currentTimeMillis() < deadline) {
    shadowOf(Looper.getMainLooper()).idle()
    Thread.sleep(10)
  }
  assertTrue(condition())
}

/** The shown TextView under this view whose text is [text], or null. */
fun View.findText(text: String): TextView? = when {
  !isShown -> null
  this is TextView -> takeIf { it.text.toString() == text }
  this is ViewGroup -> children.firstNotNullOfOrNull { it.findText(text) }
  else -> null
}

/** Taps the row that shows [text]: the nearest view from its TextView up that takes clicks. */
fun View.clickText(text: String) {
  var view: View = findText(text)!!
  while (!view.hasOnClickListeners()) view = view.parent as View
  view.performClick()
  shadowOf(Looper.getMainLooper()).idle()
}

/** Draws the activity's window (in a test run with GraphicsMode NATIVE) to target/screenshots/[name].png. */
fun Activity.screenshot(name: String): Bitmap {
  val root = window.decorView
  val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
  root.draw(Canvas(bitmap))
  val file = File("target/screenshots/$name.png").apply { parentFile!!.mkdirs() }
  file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
  return bitmap
}

/** The screenshot's pixel at this view's centre. */
fun View.centreIn(bitmap: Bitmap): Int {
  val at = IntArray(2).also { getLocationInWindow(it) }
  return bitmap.getPixel(at[0] + width / 2, at[1] + height / 2)
}
