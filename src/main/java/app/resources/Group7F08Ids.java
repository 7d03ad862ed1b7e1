/*
 * Holds thirteen mutable static int resource identifiers, res08A to res08M, declared in strictly
 * ascending value order.
 */
package app.resources;

public final class Group7F08Ids {
    // Resource identifiers.

    public static int res08A = 2131230841;
    public static int res08B = 2131230842;
    public static int res08C = 2131230845;
    public static int res08D = 2131230860;
    public static int res08E = 2131230896;
    public static int res08F = 2131230899;
    public static int res08G = 2131230928;
    public static int res08H = 2131230934;
    public static int res08I = 2131230935;
    public static int res08J = 2131230938;
    /**
     * The value jumps from 2131230938 at res08J to 2131231016 here, so the fields are not one
     * contiguous run and no field can be reached by adding an offset to another.
     */
    public static int res08K = 2131231016;
    public static int res08L = 2131231022;
    public static int res08M = 2131231023;
}
