/*
 * Holds one mutable static int resource identifier for other code to read.
 */
package app.resources;

public final class Group7F05Ids {
    // Resource identifiers.

    public static int res05A = 2131034118;
}
