/*
 * Holds a flat table of int resource ids as public static fields, with no methods and no logic;
 * other code reads a field by name to get its id. Because none of the fields is final, none is a
 * constant expression, so a field cannot serve as a switch case label and a read returns whatever
 * value the field holds at that moment.
 */
package app.res;

/** Resource ids, each field named after its hexadecimal value. */
public final class AttrIds {
  /**
   * Check of the naming rule: 0x7f040304 is 0x7f000000 (2130706432) plus 0x040304 (262916), which
   * gives 2130969348, so changing a value also means renaming its field.
   */
  public static int res7f040304 = 2130969348;

  public static int res7f040305 = 2130969349;

  public static int res7f040312 = 2130969362;

  public static int res7f040318 = 2130969368;

  public static int res7f04031a = 2130969370;

  public static int res7f040328 = 2130969384;

  public static int res7f04034f = 2130969423;

  public static int res7f040352 = 2130969426;

  public static int res7f040353 = 2130969427;

  public static int res7f040355 = 2130969429;

  public static int res7f040356 = 2130969430;

  public static int res7f040357 = 2130969431;

  public static int res7f040358 = 2130969432;

  public static int res7f040359 = 2130969433;

  public static int res7f04035d = 2130969437;

  public static int res7f04035e = 2130969438;

  public static int res7f04035f = 2130969439;

  public static int res7f040361 = 2130969441;

  public static int res7f040362 = 2130969442;

  public static int res7f040364 = 2130969444;

  public static int res7f040365 = 2130969445;

  public static int res7f040382 = 2130969474;

  public static int res7f0403d0 = 2130969552;

  public static int res7f04041e = 2130969630;

  public static int res7f04041f = 2130969631;

  public static int res7f040420 = 2130969632;

  /**
   * Declaration order breaks here. After 0x7f040420 the list alternates between a low run starting
   * at 0x7f040040 (2130968640) and the rest of the high run, so a field's position in the class
   * carries no meaning.
   */
  public static int res7f040040 = 2130968640;

  public static int res7f04043b = 2130969659;

  public static int res7f04004b = 2130968651;

  public static int res7f04043c = 2130969660;

  public static int res7f040064 = 2130968676;

  public static int res7f04043d = 2130969661;

  public static int res7f040087 = 2130968711;

  public static int res7f04043e = 2130969662;

  public static int res7f04008a = 2130968714;

  public static int res7f04043f = 2130969663;

  public static int res7f0400c2 = 2130968770;

  public static int res7f040440 = 2130969664;

  public static int res7f0400d1 = 2130968785;

  public static int res7f040441 = 2130969665;

  public static int res7f0400e0 = 2130968800;

  public static int res7f04047c = 2130969724;

  public static int res7f040103 = 2130968835;

  public static int res7f04048a = 2130969738;

  public static int res7f04010a = 2130968842;

  public static int res7f04049c = 2130969756;

  public static int res7f04010b = 2130968843;

  public static int res7f0404a9 = 2130969769;

  public static int res7f04010d = 2130968845;

  public static int res7f0404ba = 2130969786;

  public static int res7f04011d = 2130968861;

  public static int res7f0404c6 = 2130969798;

  public static int res7f04011f = 2130968863;

  public static int res7f0404f7 = 2130969847;

  public static int res7f040126 = 2130968870;

  public static int res7f04012d = 2130968877;

  public static int res7f040134 = 2130968884;

  public static int res7f040136 = 2130968886;

  public static int res7f0401b5 = 2130969013;

  public static int res7f0401b9 = 2130969017;

  public static int res7f0401bb = 2130969019;

  public static int res7f0401bc = 2130969020;

  public static int res7f0401bd = 2130969021;

  /**
   * The low run ends with the last field, 0x7f04026b (2130969195), which is not the largest value;
   * 0x7f0404f7 (2130969847), declared earlier, is the largest.
   */
  public static int res7f040268 = 2130969192;

  public static int res7f04026a = 2130969194;

  public static int res7f04026b = 2130969195;
}
