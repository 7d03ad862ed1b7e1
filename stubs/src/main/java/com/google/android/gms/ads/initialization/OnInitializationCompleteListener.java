/*
 * Stand-in for Google Mobile Ads (no served version has this API): only the members the app calls.
 * It initializes at once, loads a blank interstitial and calls the callbacks as a real ad would.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
