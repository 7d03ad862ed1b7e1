/*
 * Stand-in for Google Mobile Ads (no served version has this API): only the members the app calls.
 * It initializes at once, loads a blank interstitial and calls the callbacks as a real ad would.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
