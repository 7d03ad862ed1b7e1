package app.res;

/** Resource ids, each field named after its hexadecimal value. */
public final class ColorIds {
  /**
   * Each value is the name's hex in decimal: 0x7f080000 (2131230720) + 0xa7 (167) = 2131230887.
   * Every field here shares the 0x7f08 high half.
   */
  public static int res7f0800a7 = 2131230887;

  public static int res7f0800b1 = 2131230897;

  public static int res7f0800d2 = 2131230930;

  public static int res7f0800e9 = 2131230953;

  public static int res7f0800eb = 2131230955;

  public static int res7f0800f3 = 2131230963;

  public static int res7f0800f4 = 2131230964;

  public static int res7f0800f5 = 2131230965;

  public static int res7f0800fe = 2131230974;

  public static int res7f0800ff = 2131230975;

  public static int res7f080101 = 2131230977;

  public static int res7f080107 = 2131230983;

  public static int res7f080117 = 2131230999;

  // Readable names, each pointing at its own resource in the app's R.
  public static int errorTextColor = com.talsarex.stockmarket.ticker.R.color.error_text_color;
}
