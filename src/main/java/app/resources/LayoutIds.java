package app.resources;

/**
 * Values share the high 16 bits 0x7F03; layoutA is 0x7F030000 + 2 = 2130903042.
 */
public final class LayoutIds {

    public static int layoutA = 2130903042;

    public static int layoutB = 2130903047;

    public static int layoutC = 2130903051;

    public static int layoutD = 2130903052;
}
