/*
 * Holds two mutable static int resource identifiers, res14A and res14B, in ascending order.
 */
package app.resources;

public final class Group7F14Ids {
    // Resource identifiers.

    public static int res14A = 2132017156;
    public static int res14B = 2132017169;
}
