/*
 * Binds a settings footer row: it sets the version label, sends the link button to an external URL
 * and attaches a tap-counting touch listener to the label. The listener keeps its count and
 * timestamps across touch events. On the fifth quick tap it shows a notice, starts the database
 * viewer activity and resets its streak.
 */
package com.talsarex.stockmarket.ticker.settings

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import android.widget.Toast

import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder

import com.talsarex.stockmarket.ticker.debug.DbViewerActivity

import app.di.UrlLauncher
import app.res.StringIds
import app.resources.ViewIds

class FooterPreference(context: Context, attrs: AttributeSet) : Preference(context, attrs) {

  private inner class TapListener : View.OnTouchListener {

    /**
     * Taps in the current streak; 0 means no streak, and the first press of a new streak sets it
     * to 1.
     */
    private var tapCount = 0
    private var lastTapTime = 0L
    private var pressTime = 0L
    private var toast: Toast? = null

    override fun onTouch(view: View, event: MotionEvent): Boolean {
      when (event.action) {
        MotionEvent.ACTION_DOWN -> {
          pressTime = System.currentTimeMillis()
          // A press continues the streak only if a tap already counts and the press comes within
          // the double-tap timeout of the last release; e.g. with tapCount 2 and a 300 ms timeout,
          // a press 150 ms after the release makes it 3 and shows 2 taps remaining.
          if (tapCount > 0 && System.currentTimeMillis() - lastTapTime < ViewConfiguration.getDoubleTapTimeout()) {
            tapCount++
            toast?.cancel()
            if (tapCount < 5) {
              toast = Toast.makeText(context, context.getString(StringIds.tapsRemaining, 5 - tapCount), Toast.LENGTH_SHORT)
                .also {
                  it.setGravity(Gravity.CENTER, 0, 0)
                  it.show()
                }
            }
          } else {
            toast?.cancel()
            tapCount = 1
          }
        }
        MotionEvent.ACTION_UP -> {
          // A press held longer than the tap timeout clears the streak, so only short taps count.
          if (System.currentTimeMillis() - pressTime > ViewConfiguration.getTapTimeout()) {
            toast?.cancel()
            tapCount = 0
            lastTapTime = 0L
            return true
          }
          lastTapTime = System.currentTimeMillis()
          if (tapCount == 5) {
            Toast.makeText(context, StringIds.dbViewerOpened, Toast.LENGTH_LONG)
              .also {
                it.setGravity(Gravity.CENTER, 0, 0)
                it.show()
              }
            context.startActivity(Intent(context, DbViewerActivity::class.java))

            tapCount = 0
            lastTapTime = 0L
          }
        }
      }
      return true
    }
  }

  private fun openLink(itemView: View) {
    UrlLauncher.openUrl(context, itemView.resources.getString(StringIds.linkUrl))
  }

  override fun onBindViewHolder(holder: PreferenceViewHolder) {
    super.onBindViewHolder(holder)

    with(holder.itemView) {
      findViewById<TextView>(ViewIds.versionText).let {
        it.text = "v1.0.1.2"

        findViewById<View>(ViewIds.linkButton).setOnClickListener { openLink(this) }

        // Five quick taps on the version text open the database viewer
        it.setOnTouchListener(TapListener())
      }
    }
  }
}
