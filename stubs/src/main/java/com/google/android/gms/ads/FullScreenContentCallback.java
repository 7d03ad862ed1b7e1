/*
 * Stand-in for Google Mobile Ads (no served version has this API): only the members the app calls.
 * It initializes at once, loads a blank interstitial and calls the callbacks as a real ad would.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
