/*
 * Holds ninety-nine mutable static int resource identifiers in four runs, plus three fields copied
 * from the app's generated R string entries when the class initializes. Each numeric run ascends
 * within itself, but the runs are declared out of value order. Sorted by value, the plain letters
 * come lowest, then the Up letters, then the letters ending in 0, then the Up letters ending in 0.
 * No two numeric fields share a value, and nothing in the class links a numeric field to one of
 * the readable ones.
 */
package app.resources;

public final class Group7F13Ids {
    // Resource identifiers.

    public static int res13A = 2131951655;
    /**
     * Gaps between neighbours vary: 11 from res13A to res13B and 1 from res13C to res13D. The
     * values therefore cannot be rebuilt from a base plus an index.
     */
    public static int res13B = 2131951666;
    public static int res13C = 2131951668;
    public static int res13D = 2131951669;
    public static int res13E = 2131951670;
    public static int res13F = 2131951672;
    public static int res13G = 2131951673;
    public static int res13H = 2131951674;
    public static int res13I = 2131951678;
    public static int res13J = 2131951680;
    public static int res13K = 2131951682;
    public static int res13L = 2131951686;
    public static int res13M = 2131951689;
    public static int res13N = 2131951692;
    public static int res13O = 2131951708;
    public static int res13P = 2131951709;
    public static int res13Q = 2131951710;
    public static int res13R = 2131951711;
    public static int res13S = 2131951714;
    public static int res13T = 2131951719;
    public static int res13U = 2131951744;
    public static int res13V = 2131951747;
    public static int res13W = 2131951748;
    public static int res13X = 2131951749;
    public static int res13Y = 2131951752;
    public static int res13Z = 2131951753;
    /**
     * This run starts at 2131951934, one above res13UpZ further down. It therefore sorts after the
     * whole Up run even though it is declared before it.
     */
    public static int res13A0 = 2131951934;
    public static int res13B0 = 2131951942;
    public static int res13C0 = 2131951943;
    public static int res13D0 = 2131951948;
    public static int res13E0 = 2131951949;
    public static int res13F0 = 2131951950;
    public static int res13G0 = 2131951951;
    public static int res13H0 = 2131951960;
    public static int res13I0 = 2131951980;
    public static int res13J0 = 2131951982;
    public static int res13K0 = 2131951983;
    public static int res13L0 = 2131951984;
    public static int res13M0 = 2131951985;
    public static int res13N0 = 2131951986;
    public static int res13O0 = 2131951987;
    public static int res13P0 = 2131951988;
    public static int res13Q0 = 2131951989;
    public static int res13R0 = 2131951990;
    public static int res13S0 = 2131951991;
    public static int res13T0 = 2131951992;
    public static int res13U0 = 2131951993;
    public static int res13V0 = 2131951994;
    public static int res13W0 = 2131951995;
    public static int res13X0 = 2131951996;
    public static int res13Y0 = 2131951997;
    public static int res13Z0 = 2131951998;
    /**
     * The Up run starts at 2131951754, one above res13Z, and ends at res13UpZ with 2131951933,
     * filling the span between the plain run and the run ending in 0.
     */
    public static int res13UpA = 2131951754;
    public static int res13UpB = 2131951762;
    public static int res13UpC = 2131951763;
    public static int res13UpD = 2131951768;
    public static int res13UpE = 2131951770;
    public static int res13UpF = 2131951771;
    public static int res13UpG = 2131951775;
    public static int res13UpH = 2131951776;
    public static int res13UpI = 2131951780;
    public static int res13UpJ = 2131951789;
    public static int res13UpK = 2131951792;
    public static int res13UpL = 2131951796;
    public static int res13UpM = 2131951798;
    public static int res13UpN = 2131951802;
    public static int res13UpO = 2131951804;
    public static int res13UpP = 2131951805;
    public static int res13UpQ = 2131951808;
    public static int res13UpR = 2131951809;
    public static int res13UpS = 2131951810;
    public static int res13UpT = 2131951812;
    public static int res13UpU = 2131951813;
    public static int res13UpV = 2131951816;
    public static int res13UpW = 2131951820;
    public static int res13UpX = 2131951925;
    public static int res13UpY = 2131951930;
    public static int res13UpZ = 2131951933;
    /**
     * The last run starts at 2131952001, above every other field here, and stops at res13UpU0. It
     * has 21 fields where each other run has 26.
     */
    public static int res13UpA0 = 2131952001;
    public static int res13UpB0 = 2131952004;
    public static int res13UpC0 = 2131952007;
    public static int res13UpD0 = 2131952008;
    public static int res13UpE0 = 2131952024;
    public static int res13UpF0 = 2131952029;
    public static int res13UpG0 = 2131952034;
    public static int res13UpH0 = 2131952035;
    public static int res13UpI0 = 2131952037;
    public static int res13UpJ0 = 2131952040;
    public static int res13UpK0 = 2131952041;
    public static int res13UpL0 = 2131952045;
    public static int res13UpM0 = 2131952046;
    public static int res13UpN0 = 2131952048;
    public static int res13UpO0 = 2131952064;
    public static int res13UpP0 = 2131952066;
    public static int res13UpQ0 = 2131952068;
    public static int res13UpR0 = 2131952069;
    public static int res13UpS0 = 2131952070;
    public static int res13UpT0 = 2131952071;
    public static int res13UpU0 = 2131952072;

    // Readable names, each pointing at its own resource in the app's R.
    public static int dialogMessage = com.talsarex.stockmarket.ticker.R.string.dialog_message;
    /**
     * Each readable field is assigned from the app's R at class initialization, so this class
     * stops compiling if the named string is renamed or removed. The int here is a separate copy:
     * assigning to it leaves R unchanged.
     */
    public static int dialogTitle = com.talsarex.stockmarket.ticker.R.string.dialog_title;
    public static int notificationPermissionDenied = com.talsarex.stockmarket.ticker.R.string.notification_permission_denied;
}
