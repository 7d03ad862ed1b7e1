/*
 * Opens a URL in a Custom Tab styled with the app's elevated surface color, with sharing, the page
 * title and fade animations enabled. If no Custom Tabs handler can take the intent, the error is
 * logged and the URL opens in the app's own WebViewActivity instead.
 */
package app.di

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import com.google.android.material.elevation.SurfaceColors
import com.talsarex.stockmarket.ticker.settings.WebViewActivity
import logging.ErrorLogger

object UrlLauncher {
    fun openUrl(context: Context, url: String) {
        try {
            val color = SurfaceColors.SURFACE_2.getColor(context)
            CustomTabsIntent.Builder()
                .setShareState(CustomTabsIntent.SHARE_STATE_ON)
                .setShowTitle(true)
                .setDefaultColorSchemeParams(CustomTabColorSchemeParams.Builder().setToolbarColor(color).build())
                .setStartAnimations(context, android.R.anim.fade_in, android.R.anim.fade_out)
                .build()
                .launchUrl(context, Uri.parse(url))
        } catch (ex: ActivityNotFoundException) {
            /*
             * A Custom Tabs Provider was not installed or not usable in the device,
             * open the URL in a regular WebView instead.
             */
            ErrorLogger.log(ex)
            // Only ActivityNotFoundException leads here; any other failure from the Custom Tab
            // launch propagates to the caller.
            context.startActivity(WebViewActivity.createIntent(context, url))
        }
    }
}
