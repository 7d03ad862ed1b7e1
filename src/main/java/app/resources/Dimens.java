package app.resources;

/** Readable dimension ids, each pointing at its own resource in the app's R. */
public final class Dimens {

    public static int feedItemSpacing = com.talsarex.stockmarket.ticker.R.dimen.feed_item_spacing;
}
