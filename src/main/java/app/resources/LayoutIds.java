/*
 * Holds four numeric int identifiers, then readable names, each copied from the app's R.layout
 * entries when this class initializes. Every field is static but not final. Other code can
 * therefore reassign any of them, and none can serve as a switch case label.
 */
package app.resources;

public final class LayoutIds {

    /**
     * layoutA to layoutD are fixed literals rising from 2130903042 to 2130903052. They are not
     * read from R, so a rebuild that changes R entries leaves them as written.
     */
    public static int layoutA = 2130903042;

    public static int layoutB = 2130903047;

    public static int layoutC = 2130903051;

    public static int layoutD = 2130903052;

    // Readable names, each pointing at its own resource in the app's R.
    public static int bottomNav = com.talsarex.stockmarket.ticker.R.layout.bottom_nav;

    /**
     * From here on each value comes from R.layout. Removing or renaming a layout file breaks
     * compilation of this class until the matching line changes too.
     */
    public static int chartChips = com.talsarex.stockmarket.ticker.R.layout.chart_chips;

    /**
     * editTextForm, formTextInput and textInputForm read three different R.layout entries despite
     * their similar names; pick by the exact layout file name.
     */
    public static int editTextForm = com.talsarex.stockmarket.ticker.R.layout.edit_text_form;

    /**
     * ViewIds also has a flipperList, which reads R.id rather than R.layout, so the class prefix
     * must match the kind of id the consuming call expects.
     */
    public static int flipperList = com.talsarex.stockmarket.ticker.R.layout.flipper_list;

    public static int formTextInput = com.talsarex.stockmarket.ticker.R.layout.form_text_input;

    public static int frame = com.talsarex.stockmarket.ticker.R.layout.frame;

    /**
     * frameToolbar and toolbarFrame, further down, are separate R.layout entries even though their
     * names are reversed forms of each other.
     */
    public static int frameToolbar = com.talsarex.stockmarket.ticker.R.layout.frame_toolbar;

    public static int guidelineCard = com.talsarex.stockmarket.ticker.R.layout.guideline_card;

    public static int itemHeader = com.talsarex.stockmarket.ticker.R.layout.item_header;

    public static int quoteRow = com.talsarex.stockmarket.ticker.R.layout.quote_row;

    public static int quoteRowItem = com.talsarex.stockmarket.ticker.R.layout.quote_row_item;

    public static int searchScreen = com.talsarex.stockmarket.ticker.R.layout.search_screen;

    public static int settings = com.talsarex.stockmarket.ticker.R.layout.settings;
    public static int settingsDetails = com.talsarex.stockmarket.ticker.R.layout.settings_details;

    public static int spinnerBar = com.talsarex.stockmarket.ticker.R.layout.spinner_bar;

    public static int stockDetail = com.talsarex.stockmarket.ticker.R.layout.stock_detail;

    public static int stockFieldCard = com.talsarex.stockmarket.ticker.R.layout.stock_field_card;

    public static int stockList = com.talsarex.stockmarket.ticker.R.layout.stock_list;

    public static int tabbedPager = com.talsarex.stockmarket.ticker.R.layout.tabbed_pager;

    public static int textInputForm = com.talsarex.stockmarket.ticker.R.layout.text_input_form;

    public static int tickerCard = com.talsarex.stockmarket.ticker.R.layout.ticker_card;

    public static int tickerSummaryCard = com.talsarex.stockmarket.ticker.R.layout.ticker_summary_card;

    public static int toolbarFrame = com.talsarex.stockmarket.ticker.R.layout.toolbar_frame;

    public static int webPage = com.talsarex.stockmarket.ticker.R.layout.web_page;

    /**
     * ViewIds also declares webView from R.id, so importing both classes' members statically makes
     * a bare webView ambiguous; qualify it with the class name.
     */
    public static int webView = com.talsarex.stockmarket.ticker.R.layout.web_view;
}
