/*
 * Holds five mutable static int resource identifiers, res07A to res07E, declared in strictly
 * ascending value order.
 */
package app.resources;

public final class Group7F07Ids {
    // Resource identifiers.

    public static int res07A = 2131165346;
    public static int res07B = 2131165360;
    public static int res07C = 2131166016;
    public static int res07D = 2131166018;
    public static int res07E = 2131166032;
}
