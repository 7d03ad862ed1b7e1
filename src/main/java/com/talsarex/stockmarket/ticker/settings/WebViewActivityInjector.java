/*
 * Lets the activity component inject a WebViewActivity for WebViewActivityBase.
 */
package com.talsarex.stockmarket.ticker.settings;

public interface WebViewActivityInjector {
    void injectWebViewActivity(WebViewActivity activity);
}
