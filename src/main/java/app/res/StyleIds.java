/*
 * Holds int resource ids as public static fields in ascending value order, with no methods.
 */
package app.res;

/** Resource ids, each field named after its hexadecimal value. */
public final class StyleIds {
  /**
   * Trace: 0x7f0d0031 = 2130706432 + 851968 + 49 = 2131558449. Gaps such as 0x7f0d0032 simply have
   * no field.
   */
  public static int res7f0d0031 = 2131558449;

  public static int res7f0d0033 = 2131558451;

  public static int res7f0d0034 = 2131558452;

  public static int res7f0d0035 = 2131558453;

  public static int res7f0d0036 = 2131558454;

  public static int res7f0d003d = 2131558461;

  public static int res7f0d003e = 2131558462;

  public static int res7f0d003f = 2131558463;

  /**
   * From 0x7f0d003f to 0x7f0d0065 the ids jump by 38, the widest gap in the table.
   */
  public static int res7f0d0065 = 2131558501;

  public static int res7f0d0066 = 2131558502;

  public static int res7f0d0067 = 2131558503;

  public static int res7f0d0069 = 2131558505;

  public static int res7f0d006a = 2131558506;

  public static int res7f0d006b = 2131558507;

  public static int res7f0d0076 = 2131558518;

  public static int res7f0d0077 = 2131558519;

  public static int res7f0d0078 = 2131558520;

  public static int res7f0d007a = 2131558522;

  public static int res7f0d007c = 2131558524;

  public static int res7f0d007f = 2131558527;

  public static int res7f0d0080 = 2131558528;

  public static int res7f0d0081 = 2131558529;

  public static int res7f0d0082 = 2131558530;

  public static int res7f0d0085 = 2131558533;

  /**
   * The highest id here, 0x7f0d0086 = 2131558534, is 85 above the first.
   */
  public static int res7f0d0086 = 2131558534;
}
