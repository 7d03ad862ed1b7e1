/*
 * Keeps int resource ids as public static fields, plus one readable alias that takes its value
 * from the app's R class when the class initializes instead of from a literal. There are no
 * methods, so every use is a read of a field by name. Nothing is final, so a field holds whatever
 * was last assigned to it.
 */
package app.res;

/** Resource ids, each field named after its hexadecimal value. */
public final class DimenIds {
  /**
   * Trace: 0x7f070103 = 2130706432 + 458752 + 259 = 2131165443, which matches the literal. The
   * next id in numeric order, 0x7f070105 (2131165445), is two above it because 0x7f070104 has no
   * field.
   */
  public static int res7f070103 = 2131165443;

  /**
   * The list interleaves a high run starting here with the low run from 0x7f070103, so fields that
   * sit next to each other in the source are rarely next to each other in value.
   */
  public static int res7f07030e = 2131165966;

  public static int res7f070105 = 2131165445;

  public static int res7f07030f = 2131165967;

  public static int res7f070106 = 2131165446;

  public static int res7f070310 = 2131165968;

  public static int res7f070163 = 2131165539;

  public static int res7f070311 = 2131165969;

  public static int res7f0701cd = 2131165645;

  public static int res7f0701e9 = 2131165673;

  public static int res7f0701ea = 2131165674;

  public static int res7f0701f0 = 2131165680;

  /**
   * 0x7f0701fe through 0x7f070203 are six consecutive ids, each one above the last, running from
   * 2131165694 to 2131165699.
   */
  public static int res7f0701fe = 2131165694;

  public static int res7f0701ff = 2131165695;

  public static int res7f070200 = 2131165696;

  public static int res7f070201 = 2131165697;

  public static int res7f070202 = 2131165698;

  public static int res7f070203 = 2131165699;

  public static int res7f070235 = 2131165749;

  public static int res7f070236 = 2131165750;

  public static int res7f070237 = 2131165751;

  public static int res7f07023d = 2131165757;

  public static int res7f070245 = 2131165765;

  public static int res7f070246 = 2131165766;

  public static int res7f070247 = 2131165767;

  public static int res7f070248 = 2131165768;

  public static int res7f070249 = 2131165769;

  public static int res7f07024a = 2131165770;

  public static int res7f07024b = 2131165771;

  public static int res7f07024c = 2131165772;

  /**
   * A second low run starts at 0x7f070067 (2131165287) and keeps alternating with the high run
   * down to 0x7f070301.
   */
  public static int res7f070067 = 2131165287;

  public static int res7f07024d = 2131165773;

  public static int res7f070068 = 2131165288;

  public static int res7f07024e = 2131165774;

  public static int res7f070069 = 2131165289;

  public static int res7f070252 = 2131165778;

  public static int res7f07006e = 2131165294;

  public static int res7f070253 = 2131165779;

  public static int res7f07006f = 2131165295;

  public static int res7f07025c = 2131165788;

  public static int res7f070071 = 2131165297;

  public static int res7f07025d = 2131165789;

  public static int res7f070072 = 2131165298;

  public static int res7f07025f = 2131165791;

  public static int res7f070076 = 2131165302;

  public static int res7f070265 = 2131165797;

  public static int res7f07007a = 2131165306;

  public static int res7f070285 = 2131165829;

  public static int res7f07007b = 2131165307;

  public static int res7f070286 = 2131165830;

  public static int res7f070080 = 2131165312;

  public static int res7f070288 = 2131165832;

  public static int res7f07008f = 2131165327;

  public static int res7f07028c = 2131165836;

  public static int res7f070090 = 2131165328;

  public static int res7f07028d = 2131165837;

  public static int res7f070093 = 2131165331;

  public static int res7f07028e = 2131165838;

  public static int res7f070095 = 2131165333;

  public static int res7f07029a = 2131165850;

  public static int res7f070096 = 2131165334;

  public static int res7f07029b = 2131165851;

  public static int res7f0700c0 = 2131165376;

  public static int res7f07029c = 2131165852;

  public static int res7f0700c1 = 2131165377;

  public static int res7f07029d = 2131165853;

  public static int res7f0700c4 = 2131165380;

  public static int res7f07029e = 2131165854;

  public static int res7f0700c5 = 2131165381;

  public static int res7f0702b4 = 2131165876;

  public static int res7f0700c6 = 2131165382;

  public static int res7f0702b6 = 2131165878;

  public static int res7f0700c9 = 2131165385;

  public static int res7f0702d3 = 2131165907;

  public static int res7f0700cd = 2131165389;

  public static int res7f0702d4 = 2131165908;

  public static int res7f0700cf = 2131165391;

  public static int res7f0702d5 = 2131165909;

  public static int res7f0700de = 2131165406;

  public static int res7f0702f5 = 2131165941;

  public static int res7f070101 = 2131165441;

  /**
   * The last literal, 0x7f070301 = 2131165953, closes the high run; the alias after it is the only
   * field whose value is not written out here.
   */
  public static int res7f070301 = 2131165953;

  // Readable names, each pointing at its own resource in the app's R.
  public static int snackbarMargin = com.talsarex.stockmarket.ticker.R.dimen.snackbar_margin;
}
