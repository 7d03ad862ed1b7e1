/*
 * Vertical LinearLayout built in code, with a medium-size label TextView stacked above a plain
 * value TextView.
 */
package com.talsarex.stockmarket.ticker.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/** One setting's label above its current value (the widget settings' rows). */
class SettingsTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val labelText = TextView(context).apply { setTextAppearance(android.R.style.TextAppearance_Medium) }

    private val valueText = TextView(context)

    /**
     * The addView order puts the label first, above the value.
     */
    init {
        orientation = VERTICAL
        addView(labelText)
        addView(valueText)
    }

    /**
     * Reads and writes the label view's text directly, so nothing is cached here.
     */
    var label: CharSequence
        get() = labelText.text
        set(value) {
            labelText.text = value
        }

    /**
     * Same pass-through for the value line.
     */
    var value: CharSequence
        get() = valueText.text
        set(value) {
            valueText.text = value
        }
}
