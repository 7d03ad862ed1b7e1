/*
 * Maps names to int resource ids through public static fields. The literal fields come first,
 * followed by three readable aliases copied from the app's R class when the class initializes.
 * There are no methods, so every use is a plain field read.
 */
package app.res;

/** Resource ids, each field named after its hexadecimal value. */
public final class StringIds {
  /**
   * Trace: 0x7f0602b0 = 2130706432 + 393216 + 688 = 2131100336. 0x7f0602b1 and 0x7f0602b2 have no
   * field, so the next literal jumps to 2131100339.
   */
  public static int res7f0602b0 = 2131100336;

  public static int res7f0602b3 = 2131100339;

  public static int res7f0602b4 = 2131100340;

  public static int res7f0602b5 = 2131100341;

  public static int res7f0602b6 = 2131100342;

  public static int res7f0602b7 = 2131100343;

  public static int res7f0602b8 = 2131100344;

  public static int res7f0602b9 = 2131100345;

  public static int res7f0602ba = 2131100346;

  public static int res7f0602bb = 2131100347;

  public static int res7f0602bc = 2131100348;

  public static int res7f0602bd = 2131100349;

  public static int res7f0602be = 2131100350;

  public static int res7f0602bf = 2131100351;

  public static int res7f0602c0 = 2131100352;

  public static int res7f0602c1 = 2131100353;

  public static int res7f0602c2 = 2131100354;

  public static int res7f0602c3 = 2131100355;

  public static int res7f0602d1 = 2131100369;

  public static int res7f060324 = 2131100452;

  public static int res7f06033f = 2131100479;

  public static int res7f060340 = 2131100480;

  public static int res7f060343 = 2131100483;

  /**
   * Order restarts lower here at 0x7f06004b (2131099723). The run from 0x7f060296 to 0x7f0602ac
   * that follows climbs by exactly one per field.
   */
  public static int res7f06004b = 2131099723;

  public static int res7f060067 = 2131099751;

  public static int res7f060296 = 2131100310;

  public static int res7f060297 = 2131100311;

  public static int res7f060298 = 2131100312;

  public static int res7f060299 = 2131100313;

  public static int res7f06029a = 2131100314;

  public static int res7f06029b = 2131100315;

  public static int res7f06029c = 2131100316;

  public static int res7f06029d = 2131100317;

  public static int res7f06029e = 2131100318;

  public static int res7f06029f = 2131100319;

  public static int res7f0602a0 = 2131100320;

  public static int res7f0602a1 = 2131100321;

  public static int res7f0602a2 = 2131100322;

  public static int res7f0602a3 = 2131100323;

  public static int res7f0602a4 = 2131100324;

  public static int res7f0602a5 = 2131100325;

  public static int res7f0602a6 = 2131100326;

  public static int res7f0602a7 = 2131100327;

  public static int res7f0602a8 = 2131100328;

  public static int res7f0602a9 = 2131100329;

  public static int res7f0602aa = 2131100330;

  public static int res7f0602ab = 2131100331;

  public static int res7f0602ac = 2131100332;

  /**
   * 0x7f0602af = 2131100335 ends that run; 0x7f0602ad and 0x7f0602ae have no field.
   */
  public static int res7f0602af = 2131100335;

  // Readable names, each pointing at its own resource in the app's R.
  public static int dbViewerOpened = com.talsarex.stockmarket.ticker.R.string.db_viewer_opened;

  /**
   * Like the other aliases, its value is whatever R.string.link_url holds at class initialization,
   * so it need not follow the hex naming rule of the literal fields.
   */
  public static int linkUrl = com.talsarex.stockmarket.ticker.R.string.link_url;

  public static int tapsRemaining = com.talsarex.stockmarket.ticker.R.string.taps_remaining;
}
