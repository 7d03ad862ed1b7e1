package app.resources;

/**
 * Values keep 0x7F16 in the high bits: res16A is 0x7F160000 + 3 and res16B is + 5.
 */
public final class Group7F16Ids {
    // Resource identifiers.

    public static int res16A = 2132148227;
    public static int res16B = 2132148229;

    // Readable names, each pointing at its own resource in the app's R.
    public static int remoteConfigDefaults = com.talsarex.stockmarket.ticker.R.xml.remote_config_defaults;
}
