package com.talsarex.stockmarket.ticker.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** One labelled figure of a quote (day high, volume, market cap …) on the detail screen. */
class StockFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
