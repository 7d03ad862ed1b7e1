/*
 * Shows the page DbViewerViewModel builds in a web view. onCreate wires the toolbar's back arrow
 * to finish, then a lifecycle-scoped coroutine waits for the HTML, loads it and hides the progress
 * bar.
 */
package com.talsarex.stockmarket.ticker.debug

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.WebViewBinding
import kotlinx.coroutines.launch

/** Shows the stored quotes, holdings and properties and the scheduled work (five taps on the version). */
class DbViewerActivity : Hilt_DbViewerActivity<WebViewBinding>() {

  override val binding: WebViewBinding by lazy(LazyThreadSafetyMode.NONE) { WebViewBinding.inflate(layoutInflater) }
  private val viewModel: DbViewerViewModel by viewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding.toolbar.setNavigationOnClickListener { finish() }
    // The page is built on the lifecycle scope, which is cancelled when the activity is destroyed.
    lifecycleScope.launch {
      binding.webView.loadDataWithBaseURL(null, viewModel.page(), "text/html", "utf-8", null)
      binding.progressBar.visibility = View.GONE
    }
  }
}
