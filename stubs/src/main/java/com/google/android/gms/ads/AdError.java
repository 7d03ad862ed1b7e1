/*
 * Stand-in for Google Mobile Ads (no served version has this API): only the members the app calls.
 * It initializes at once, loads a blank interstitial and calls the callbacks as a real ad would.
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError(" + code + ", " + message + ")";
    }
}
