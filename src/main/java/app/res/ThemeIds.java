package app.res;

/** Resource ids, each field named after its hexadecimal value. */
public final class ThemeIds {
  /**
   * The low 16 bits are zero, so 0x7f110000 is exactly 2131820544.
   */
  public static int res7f110000 = 2131820544;
}
