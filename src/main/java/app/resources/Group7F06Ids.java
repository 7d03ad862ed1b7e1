/*
 * Holds sixteen mutable static int resource identifiers, res06A to res06P, whose values rise
 * strictly in declaration order, so no two fields here share a value.
 */
package app.resources;

public final class Group7F06Ids {
    // Resource identifiers.

    public static int res06A = 2131099673;
    /**
     * These fields are not final, so they are not constant expressions: the compiler reads them
     * from this class at run time and rejects them as switch case labels.
     */
    public static int res06B = 2131099706;
    public static int res06C = 2131099707;
    public static int res06D = 2131099722;
    public static int res06E = 2131100484;
    public static int res06F = 2131100488;
    public static int res06G = 2131100489;
    public static int res06H = 2131100513;
    public static int res06I = 2131100515;
    public static int res06J = 2131100516;
    public static int res06K = 2131100517;
    public static int res06L = 2131100518;
    public static int res06M = 2131100525;
    public static int res06N = 2131100528;
    public static int res06O = 2131100529;
    public static int res06P = 2131100530;
}
