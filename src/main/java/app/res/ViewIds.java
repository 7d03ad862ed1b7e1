/*
 * Collects int resource ids as public static fields and nothing else. Any lookup is a plain read
 * of a field by name, and any field can be reassigned because none is final.
 */
package app.res;

/** Resource ids, each field named after its hexadecimal value. */
public final class ViewIds {
  /**
   * Trace: 0x7f0a0189 = 2130706432 + 655360 + 393 = 2131362185. This field heads a high run that
   * continues through 0x7f0a028a.
   */
  public static int res7f0a0189 = 2131362185;

  public static int res7f0a018c = 2131362188;

  public static int res7f0a018d = 2131362189;

  public static int res7f0a018e = 2131362190;

  public static int res7f0a018f = 2131362191;

  public static int res7f0a0193 = 2131362195;

  public static int res7f0a0195 = 2131362197;

  public static int res7f0a0199 = 2131362201;

  public static int res7f0a019d = 2131362205;

  public static int res7f0a019e = 2131362206;

  public static int res7f0a019f = 2131362207;

  public static int res7f0a01a0 = 2131362208;

  public static int res7f0a01a1 = 2131362209;

  public static int res7f0a01a2 = 2131362210;

  /**
   * The step from 0x7f0a01a2 to 0x7f0a0201 is the largest in the high run, 95 ids.
   */
  public static int res7f0a0201 = 2131362305;

  public static int res7f0a0222 = 2131362338;

  public static int res7f0a0240 = 2131362368;

  public static int res7f0a0241 = 2131362369;

  public static int res7f0a0282 = 2131362434;

  public static int res7f0a0283 = 2131362435;

  public static int res7f0a0285 = 2131362437;

  public static int res7f0a0286 = 2131362438;

  public static int res7f0a0287 = 2131362439;

  public static int res7f0a0288 = 2131362440;

  public static int res7f0a0289 = 2131362441;

  public static int res7f0a028a = 2131362442;

  /**
   * A lower run starts at 0x7f0a0090 (2131361936). It first interleaves with the tail of the high
   * run, then climbs alone to 0x7f0a0188.
   */
  public static int res7f0a0090 = 2131361936;

  public static int res7f0a02ac = 2131362476;

  public static int res7f0a00a1 = 2131361953;

  public static int res7f0a02b6 = 2131362486;

  public static int res7f0a00a4 = 2131361956;

  public static int res7f0a00b0 = 2131361968;

  public static int res7f0a00ce = 2131361998;

  public static int res7f0a00cf = 2131361999;

  public static int res7f0a010f = 2131362063;

  public static int res7f0a013f = 2131362111;

  public static int res7f0a015f = 2131362143;

  public static int res7f0a0160 = 2131362144;

  public static int res7f0a0161 = 2131362145;

  public static int res7f0a0164 = 2131362148;

  public static int res7f0a0166 = 2131362150;

  public static int res7f0a0167 = 2131362151;

  public static int res7f0a0169 = 2131362153;

  public static int res7f0a0170 = 2131362160;

  public static int res7f0a017c = 2131362172;

  public static int res7f0a017e = 2131362174;

  public static int res7f0a017f = 2131362175;

  public static int res7f0a0180 = 2131362176;

  public static int res7f0a0181 = 2131362177;

  public static int res7f0a0184 = 2131362180;

  public static int res7f0a0185 = 2131362181;

  public static int res7f0a0186 = 2131362182;

  public static int res7f0a0187 = 2131362183;

  /**
   * This last field, 0x7f0a0188 = 2131362184, is one below the first field, 0x7f0a0189, so sorted
   * together the two runs cover one range that is split at that point.
   */
  public static int res7f0a0188 = 2131362184;
}
