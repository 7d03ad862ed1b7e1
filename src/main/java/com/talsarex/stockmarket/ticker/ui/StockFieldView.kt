/*
 * Horizontal LinearLayout built in code: a label on the left and an end-aligned value, both set
 * through properties.
 */
package com.talsarex.stockmarket.ticker.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** One labelled figure of a quote (day high, volume, market cap …) on the detail screen. */
class StockFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val labelText = TextView(context)

    private val valueText = TextView(context).apply { gravity = Gravity.END }

    init {
        orientation = HORIZONTAL
        // Width 0 with weight 1 gives the label whatever space the wrap-content value leaves,
        // pushing the value to the right edge.
        addView(labelText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(valueText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    var label: CharSequence
        get() = labelText.text
        set(value) {
            labelText.text = value
        }

    /**
     * Reads and writes the value view's text directly.
     */
    var value: CharSequence
        get() = valueText.text
        set(value) {
            valueText.text = value
        }
}
