/*
 * Provides int resource ids as public static fields and no behaviour; callers read them by name,
 * and any field can be reassigned because none is final.
 */
package app.res;

/** Resource ids, each field named after its hexadecimal value. */
public final class LabelIds {
  /**
   * Check: 0x7f140488 = 2130706432 + 1310720 + 1160 = 2132018312. The first six fields form a high
   * run before the list restarts lower at 0x7f140138.
   */
  public static int res7f140488 = 2132018312;

  public static int res7f14048b = 2132018315;

  public static int res7f14048f = 2132018319;

  public static int res7f140490 = 2132018320;

  public static int res7f1404cb = 2132018379;

  public static int res7f1404d3 = 2132018387;

  public static int res7f140138 = 2132017464;

  public static int res7f1401b7 = 2132017591;

  public static int res7f1401eb = 2132017643;

  public static int res7f140221 = 2132017697;

  public static int res7f14022b = 2132017707;

  public static int res7f140251 = 2132017745;

  public static int res7f140328 = 2132017960;

  public static int res7f140368 = 2132018024;

  public static int res7f1403ab = 2132018091;

  public static int res7f1403ac = 2132018092;

  public static int res7f1403ad = 2132018093;

  public static int res7f1403ae = 2132018094;

  public static int res7f1403af = 2132018095;

  public static int res7f1403b3 = 2132018099;

  public static int res7f1403b4 = 2132018100;

  public static int res7f1403b5 = 2132018101;

  public static int res7f140439 = 2132018233;

  public static int res7f14043b = 2132018235;

  public static int res7f14043e = 2132018238;

  public static int res7f140466 = 2132018278;

  public static int res7f140467 = 2132018279;

  public static int res7f14046f = 2132018287;

  public static int res7f14047b = 2132018299;

  public static int res7f140481 = 2132018305;

  /**
   * Out of order: 0x7f14047d (2132018301) is declared after 0x7f140481 (2132018305), so the list
   * is not sorted by value even within a run.
   */
  public static int res7f14047d = 2132018301;

  /**
   * The final field, 0x7f140487, is one below the first field, 0x7f140488.
   */
  public static int res7f140487 = 2132018311;
}
