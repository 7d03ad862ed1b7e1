package com.talsarex.stockmarket.ticker.news

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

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
