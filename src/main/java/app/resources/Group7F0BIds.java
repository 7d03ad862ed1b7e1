/*
 * Holds three mutable static int resource identifiers, res0BA to res0BC, whose values are
 * consecutive.
 */
package app.resources;

public final class Group7F0BIds {
    // Resource identifiers.

    public static int res0BA = 2131427401;
    public static int res0BB = 2131427402;
    public static int res0BC = 2131427403;
}
