package com.talsarex.stockmarket.ticker.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient

import app.binding.WebPageBinding

class WebViewActivity : WebViewActivityBase<WebPageBinding>() {

  companion object IntentFactory {
    /**
     * Creates an [Intent] to start a [WebViewActivity] with the provided [url].
     *
     * @param context the context to use to create the intent; cannot be `null`
     * @param url the url to display in the [WebViewActivity];
     *            cannot be `null`
     * @return the resulting [Intent] to send via [android.content.Context.startActivity]
     */
    fun createIntent(context: Context, url: String) = Intent(context, WebViewActivity::class.java)
      .putExtra("URL", url)
  }

  /**
   * Lazy without locking, so binding must be read from one thread only.
   */
  override val binding: WebPageBinding by lazy(LazyThreadSafetyMode.NONE) { WebPageBinding.inflate(layoutInflater) }
  override val className: String = WebViewActivity::class.java.simpleName
  private lateinit var url: String

  private fun onNavigationClick(view: View) = finish()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // extract information from the intent
    url = intent.getStringExtra("URL") ?: ""

    binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
    binding.titleText.text = url

    with(binding.webView) {
      settings.loadsImagesAutomatically = true
      settings.javaScriptEnabled = true
      scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
      // A plain client keeps link navigation inside this WebView.
      webViewClient = WebViewClient()
      // Qualified because inside with(webView), url would resolve to WebView.getUrl().
      loadUrl(this@WebViewActivity.url)
    }
  }
}
