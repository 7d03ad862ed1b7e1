package app.res;

/** Resource ids, each field named after its hexadecimal value. */
public final class DrawableIds {
  /**
   * Each value is the name's hex in decimal: 0x7f000000 (2130706432) plus 0x2001e (131102) gives
   * 2130837534.
   */
  public static int res7f02001e = 2130837534;

  public static int res7f02001f = 2130837535;

  public static int res7f020020 = 2130837536;

  public static int res7f020021 = 2130837537;

  // Readable names, each pointing at its own resource in the app's R.
  public static int errorBackground = com.talsarex.stockmarket.ticker.R.drawable.error_background;
}
