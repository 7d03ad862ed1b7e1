/*
 * Holds forty-three mutable static int resource identifiers in two runs, res0DUpA to res0DUpQ and
 * res0DA to res0DZ, each ascending within itself. Every value in the second run is below every
 * value in the first, so declaration order does not follow value order, and no two fields share a
 * value.
 */
package app.resources;

public final class Group7F0DIds {
    // Resource identifiers.

    public static int res0DUpA = 2131558485;
    public static int res0DUpB = 2131558486;
    public static int res0DUpC = 2131558487;
    public static int res0DUpD = 2131558489;
    public static int res0DUpE = 2131558490;
    /**
     * res0DUpE is 2131558490 and res0DUpF is 2131558580, a gap of 90, so the Up run is not one
     * contiguous block.
     */
    public static int res0DUpF = 2131558580;
    public static int res0DUpG = 2131558581;
    public static int res0DUpH = 2131558582;
    public static int res0DUpI = 2131558583;
    public static int res0DUpJ = 2131558584;
    public static int res0DUpK = 2131558586;
    public static int res0DUpL = 2131558587;
    public static int res0DUpM = 2131558588;
    public static int res0DUpN = 2131558589;
    public static int res0DUpO = 2131558590;
    public static int res0DUpP = 2131558591;
    public static int res0DUpQ = 2131558592;
    /**
     * The plain run starts here at 2131558428 and ends at res0DZ with 2131558484, one below
     * res0DUpA, so the two runs meet without overlapping.
     */
    public static int res0DA = 2131558428;
    public static int res0DB = 2131558429;
    public static int res0DC = 2131558430;
    public static int res0DD = 2131558431;
    public static int res0DE = 2131558432;
    public static int res0DF = 2131558433;
    public static int res0DG = 2131558434;
    public static int res0DH = 2131558435;
    public static int res0DI = 2131558436;
    public static int res0DJ = 2131558437;
    public static int res0DK = 2131558439;
    public static int res0DL = 2131558440;
    /**
     * res0DL is 2131558440 and res0DM is 2131558466, so values are not consecutive inside a run
     * either; each field must be named, never computed from a neighbour.
     */
    public static int res0DM = 2131558466;
    public static int res0DN = 2131558467;
    public static int res0DO = 2131558468;
    public static int res0DP = 2131558469;
    public static int res0DQ = 2131558470;
    public static int res0DR = 2131558471;
    public static int res0DS = 2131558472;
    public static int res0DT = 2131558478;
    public static int res0DU = 2131558479;
    public static int res0DV = 2131558480;
    public static int res0DW = 2131558481;
    public static int res0DX = 2131558482;
    public static int res0DY = 2131558483;
    public static int res0DZ = 2131558484;
}
