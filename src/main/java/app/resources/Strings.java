package app.resources;

/** Readable string ids, each pointing at its own resource in the app's R. */
public final class Strings {

    public static int feedLoadFailed = com.talsarex.stockmarket.ticker.R.string.feed_load_failed;
}
