/*
 * Holds three mutable static int resource identifiers, res0FA to res0FC, in ascending order.
 */
package app.resources;

public final class Group7F0FIds {
    // Resource identifiers.

    public static int res0FA = 2131689474;
    public static int res0FB = 2131689476;
    public static int res0FC = 2131689477;
}
