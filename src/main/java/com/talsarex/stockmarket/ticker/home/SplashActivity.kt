/*
 * Opens MainActivity and finishes at once, so the launcher activity does not stay on the back
 * stack.
 */
package com.talsarex.stockmarket.ticker.home

import android.content.Intent
import android.os.Bundle

import app.binding.FrameBinding
import app.inject.AppProvider

import pa.BindingActivity

/**
 * The launcher activity: injected through AppProvider's graph, it opens MainActivity and
 * finishes.
 */
class SplashActivity : BindingActivity<FrameBinding>() {

  override val binding: FrameBinding by lazy(LazyThreadSafetyMode.NONE) {
    FrameBinding.inflate(layoutInflater)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injected before super.onCreate, so its members are set before the base class's onCreate
    // runs.
    AppProvider.getAppComponent().injectSplashActivity(this)
    super.onCreate(savedInstanceState)
    startActivity(Intent(this, MainActivity::class.java))
    finish()
  }
}
