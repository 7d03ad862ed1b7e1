/*
 * Holds int resource ids as public static fields with no methods. Readers use a field by name, and
 * because the fields are not final, none of them is a compile-time constant.
 */
package app.res;

/** Resource ids, each field named after its hexadecimal value. */
public final class TextIds {
  /**
   * Check: 0x7f130161 = 2130706432 + 1245184 + 353 = 2131951969. This field and the next sit above
   * the ascending run that starts at 0x7f130052.
   */
  public static int res7f130161 = 2131951969;

  public static int res7f13019f = 2131952031;

  public static int res7f130052 = 2131951698;

  public static int res7f130064 = 2131951716;

  public static int res7f130065 = 2131951717;

  public static int res7f130066 = 2131951718;

  public static int res7f130069 = 2131951721;

  public static int res7f13009d = 2131951773;

  public static int res7f1300a5 = 2131951781;

  public static int res7f1300c3 = 2131951811;

  public static int res7f1300cd = 2131951821;

  public static int res7f1300f7 = 2131951863;

  public static int res7f130100 = 2131951872;

  public static int res7f130101 = 2131951873;

  public static int res7f130102 = 2131951874;

  public static int res7f130103 = 2131951875;

  public static int res7f130104 = 2131951876;

  public static int res7f130105 = 2131951877;

  public static int res7f130110 = 2131951888;

  public static int res7f130111 = 2131951889;

  public static int res7f130116 = 2131951894;

  public static int res7f130117 = 2131951895;

  public static int res7f13011f = 2131951903;

  public static int res7f130126 = 2131951910;

  public static int res7f130127 = 2131951911;

  public static int res7f130128 = 2131951912;

  public static int res7f130129 = 2131951913;

  /**
   * 0x7f130126 through 0x7f13012a are five consecutive ids, ending at 2131951914.
   */
  public static int res7f13012a = 2131951914;
}
