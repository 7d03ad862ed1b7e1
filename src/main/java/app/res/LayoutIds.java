package app.res;

/** Resource ids, each field named after its hexadecimal value. */
public final class LayoutIds {
  /**
   * The high half 0x7f0b0000 (2131427328) plus entry 0x2 gives 2131427330.
   */
  public static int res7f0b0002 = 2131427330;

  public static int res7f0b0029 = 2131427369;

  public static int res7f0b0035 = 2131427381;
}
