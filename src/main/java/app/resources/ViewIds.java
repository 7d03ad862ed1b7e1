/*
 * Holds view identifiers as mutable static ints: one hundred fifty-six numeric fields in three
 * interleaved series, then readable names each copied from the app's R.id entries at class
 * initialization. The numeric fields are declared in letter triples such as viewA, viewA0, viewA1.
 * Sorted by value, though, all unsuffixed fields come first, then all ending in 0, then all ending
 * in 1, and no two share a value. None is final, so the compiler reads each from this class at run
 * time instead of inlining it. Nothing here links a numeric field to a readable one.
 */
package app.resources;

public final class ViewIds {
    // Resource identifiers.

    public static int viewA = 2131361844;
    /**
     * viewA0 is 2131362081, above viewUpZ at 2131362078 even though it is declared near the start.
     * The whole 0 series therefore sorts after the unsuffixed series.
     */
    public static int viewA0 = 2131362081;
    /**
     * viewA1 is 2131362347, one above viewUpZ0 at 2131362346, so the 1 series begins where the 0
     * series ends.
     */
    public static int viewA1 = 2131362347;
    /**
     * Unsuffixed values rise with the letter but not by one. viewA is 2131361844 and viewB is
     * 2131361856, a step of 12, so no field can be reached by adding an offset to another.
     */
    public static int viewB = 2131361856;
    public static int viewB0 = 2131362082;
    public static int viewB1 = 2131362348;
    public static int viewC = 2131361863;
    public static int viewC0 = 2131362083;
    public static int viewC1 = 2131362349;
    public static int viewD = 2131361864;
    public static int viewD0 = 2131362084;
    public static int viewD1 = 2131362350;
    public static int viewE = 2131361865;
    public static int viewE0 = 2131362085;
    public static int viewE1 = 2131362351;
    public static int viewF = 2131361866;
    public static int viewF0 = 2131362086;
    public static int viewF1 = 2131362352;
    public static int viewG = 2131361868;
    public static int viewG0 = 2131362091;
    public static int viewG1 = 2131362353;
    public static int viewH = 2131361873;
    public static int viewH0 = 2131362098;
    public static int viewH1 = 2131362354;
    public static int viewI = 2131361874;
    public static int viewI0 = 2131362120;
    public static int viewI1 = 2131362355;
    public static int viewJ = 2131361877;
    public static int viewJ0 = 2131362129;
    public static int viewJ1 = 2131362358;
    public static int viewK = 2131361878;
    public static int viewK0 = 2131362131;
    public static int viewK1 = 2131362359;
    public static int viewL = 2131361879;
    public static int viewL0 = 2131362133;
    public static int viewL1 = 2131362394;
    public static int viewM = 2131361880;
    public static int viewM0 = 2131362162;
    public static int viewM1 = 2131362395;
    public static int viewN = 2131361882;
    public static int viewN0 = 2131362178;
    public static int viewN1 = 2131362396;
    public static int viewO = 2131361883;
    public static int viewO0 = 2131362204;
    public static int viewO1 = 2131362397;
    public static int viewP = 2131361884;
    public static int viewP0 = 2131362216;
    public static int viewP1 = 2131362398;
    public static int viewQ = 2131361885;
    public static int viewQ0 = 2131362217;
    public static int viewQ1 = 2131362399;
    public static int viewR = 2131361886;
    public static int viewR0 = 2131362218;
    public static int viewR1 = 2131362400;
    public static int viewS = 2131361898;
    public static int viewS0 = 2131362224;
    public static int viewS1 = 2131362401;
    public static int viewT = 2131361906;
    public static int viewT0 = 2131362225;
    public static int viewT1 = 2131362406;
    public static int viewU = 2131361907;
    public static int viewU0 = 2131362226;
    public static int viewU1 = 2131362407;
    public static int viewV = 2131361921;
    public static int viewV0 = 2131362227;
    public static int viewV1 = 2131362409;
    public static int viewW = 2131361948;
    public static int viewW0 = 2131362231;
    public static int viewW1 = 2131362412;
    public static int viewX = 2131361949;
    public static int viewX0 = 2131362236;
    public static int viewX1 = 2131362433;
    public static int viewY = 2131361950;
    public static int viewY0 = 2131362237;
    public static int viewY1 = 2131362443;
    public static int viewZ = 2131361951;
    public static int viewZ0 = 2131362238;
    public static int viewZ1 = 2131362444;
    /**
     * viewUpA at 2131361954 follows viewZ at 2131361951, so the Up letters continue the same
     * ascending unsuffixed run rather than starting a new one.
     */
    public static int viewUpA = 2131361954;
    /**
     * Likewise viewUpA0, 2131362270, follows viewZ0 at 2131362238 in the 0 series. viewUpA1,
     * 2131362445, follows viewZ1 at 2131362444 in the 1 series.
     */
    public static int viewUpA0 = 2131362270;
    public static int viewUpA1 = 2131362445;
    public static int viewUpB = 2131361965;
    public static int viewUpB0 = 2131362271;
    public static int viewUpB1 = 2131362446;
    public static int viewUpC = 2131361966;
    public static int viewUpC0 = 2131362272;
    public static int viewUpC1 = 2131362448;
    public static int viewUpD = 2131361984;
    public static int viewUpD0 = 2131362273;
    public static int viewUpD1 = 2131362452;
    public static int viewUpE = 2131361986;
    public static int viewUpE0 = 2131362274;
    public static int viewUpE1 = 2131362455;
    public static int viewUpF = 2131361987;
    public static int viewUpF0 = 2131362275;
    public static int viewUpF1 = 2131362456;
    public static int viewUpG = 2131361994;
    public static int viewUpG0 = 2131362281;
    public static int viewUpG1 = 2131362457;
    public static int viewUpH = 2131361995;
    public static int viewUpH0 = 2131362282;
    public static int viewUpH1 = 2131362458;
    /**
     * viewUpI jumps to 2131362024 from viewUpH at 2131361995. It is still below every field ending
     * in 0, the lowest of which is viewA0 at 2131362081.
     */
    public static int viewUpI = 2131362024;
    public static int viewUpI0 = 2131362283;
    public static int viewUpI1 = 2131362459;
    public static int viewUpJ = 2131362025;
    public static int viewUpJ0 = 2131362285;
    public static int viewUpJ1 = 2131362460;
    public static int viewUpK = 2131362026;
    public static int viewUpK0 = 2131362288;
    public static int viewUpK1 = 2131362461;
    public static int viewUpL = 2131362036;
    public static int viewUpL0 = 2131362292;
    public static int viewUpL1 = 2131362462;
    public static int viewUpM = 2131362039;
    public static int viewUpM0 = 2131362293;
    public static int viewUpM1 = 2131362471;
    public static int viewUpN = 2131362042;
    public static int viewUpN0 = 2131362294;
    public static int viewUpN1 = 2131362472;
    public static int viewUpO = 2131362043;
    public static int viewUpO0 = 2131362295;
    public static int viewUpO1 = 2131362474;
    public static int viewUpP = 2131362044;
    public static int viewUpP0 = 2131362296;
    public static int viewUpP1 = 2131362475;
    public static int viewUpQ = 2131362054;
    public static int viewUpQ0 = 2131362329;
    public static int viewUpQ1 = 2131362480;
    public static int viewUpR = 2131362058;
    public static int viewUpR0 = 2131362331;
    public static int viewUpR1 = 2131362482;
    public static int viewUpS = 2131362060;
    public static int viewUpS0 = 2131362339;
    public static int viewUpS1 = 2131362485;
    public static int viewUpT = 2131362064;
    public static int viewUpT0 = 2131362340;
    public static int viewUpT1 = 2131362487;
    public static int viewUpU = 2131362065;
    public static int viewUpU0 = 2131362341;
    public static int viewUpU1 = 2131362495;
    public static int viewUpV = 2131362068;
    public static int viewUpV0 = 2131362342;
    public static int viewUpV1 = 2131362496;
    public static int viewUpW = 2131362071;
    public static int viewUpW0 = 2131362343;
    public static int viewUpW1 = 2131362499;
    public static int viewUpX = 2131362074;
    public static int viewUpX0 = 2131362344;
    public static int viewUpX1 = 2131362500;
    public static int viewUpY = 2131362075;
    public static int viewUpY0 = 2131362345;
    public static int viewUpY1 = 2131362501;
    /**
     * viewUpZ, viewUpZ0 and viewUpZ1 hold the largest value of their series: 2131362078,
     * 2131362346 and 2131362502. The last is the largest numeric value in the class.
     */
    public static int viewUpZ = 2131362078;
    public static int viewUpZ0 = 2131362346;
    public static int viewUpZ1 = 2131362502;

    // Readable names, each pointing at its own resource in the app's R.
    public static int actionButton = com.talsarex.stockmarket.ticker.R.id.action_button;
    /**
     * From here each field is copied from an R.id entry when ViewIds initializes, so an id removed
     * from the layout XML makes this class fail to compile until the line is changed. Because
     * these fields are not final, code that branches on a view id must compare with == in an if
     * chain; a switch using them as case labels does not compile.
     */
    public static int addStocks = com.talsarex.stockmarket.ticker.R.id.add_stocks;
    /**
     * allChip, favoriteChip, monthChip, weekChip and yearChip each read their own R.id entry.
     * Nothing in this class groups them with chipGroup or rangeGroup.
     */
    public static int allChip = com.talsarex.stockmarket.ticker.R.id.all_chip;
    public static int appBar = com.talsarex.stockmarket.ticker.R.id.app_bar;
    public static int backImage = com.talsarex.stockmarket.ticker.R.id.back_image;
    public static int bottomBar = com.talsarex.stockmarket.ticker.R.id.bottom_bar;
    /**
     * bottomBar and bottomNavigation are separate ids, as are the five nav fields further down;
     * nothing here says which view holds the nav items.
     */
    public static int bottomNavigation = com.talsarex.stockmarket.ticker.R.id.bottom_navigation;
    /**
     * cardIcon, cardSubtitle, cardTitle and cardValue read entries separate from summaryIcon,
     * summaryText and summaryValue below, even where the names look alike.
     */
    public static int cardIcon = com.talsarex.stockmarket.ticker.R.id.card_icon;
    public static int cardSubtitle = com.talsarex.stockmarket.ticker.R.id.card_subtitle;
    public static int cardTitle = com.talsarex.stockmarket.ticker.R.id.card_title;
    public static int cardValue = com.talsarex.stockmarket.ticker.R.id.card_value;
    /**
     * changeTicker, percentTicker, priceTicker and volumeTicker are spread across the alphabetical
     * list, so search by the Ticker suffix when all of them must change together.
     */
    public static int changeTicker = com.talsarex.stockmarket.ticker.R.id.change_ticker;
    public static int chartCard = com.talsarex.stockmarket.ticker.R.id.chart_card;
    public static int chartContainer = com.talsarex.stockmarket.ticker.R.id.chart_container;
    public static int chartTitle = com.talsarex.stockmarket.ticker.R.id.chart_title;
    /**
     * check1 to check4 are declared in numeric order, but their values come from R and nothing
     * here makes them consecutive. Keep an explicit array such as {check1, check2, check3, check4}
     * instead of computing check1 + i.
     */
    public static int check1 = com.talsarex.stockmarket.ticker.R.id.check1;
    public static int check2 = com.talsarex.stockmarket.ticker.R.id.check2;
    public static int check3 = com.talsarex.stockmarket.ticker.R.id.check3;
    public static int check4 = com.talsarex.stockmarket.ticker.R.id.check4;
    public static int chip = com.talsarex.stockmarket.ticker.R.id.chip;
    /**
     * The chip fields are declared alphabetically, so chipFive and chipFour come before chipOne.
     * When an ordered list is needed, write it out as chipOne, chipTwo, chipThree, chipFour,
     * chipFive, chipSix rather than following the declarations.
     */
    public static int chipFive = com.talsarex.stockmarket.ticker.R.id.chip_five;
    public static int chipFour = com.talsarex.stockmarket.ticker.R.id.chip_four;
    public static int chipGroup = com.talsarex.stockmarket.ticker.R.id.chip_group;
    public static int chipOne = com.talsarex.stockmarket.ticker.R.id.chip_one;
    public static int chipSix = com.talsarex.stockmarket.ticker.R.id.chip_six;
    public static int chipThree = com.talsarex.stockmarket.ticker.R.id.chip_three;
    public static int chipTwo = com.talsarex.stockmarket.ticker.R.id.chip_two;
    public static int container = com.talsarex.stockmarket.ticker.R.id.container;
    public static int contentLayout = com.talsarex.stockmarket.ticker.R.id.content_layout;
    public static int dayHighField = com.talsarex.stockmarket.ticker.R.id.day_high_field;
    public static int dayLowField = com.talsarex.stockmarket.ticker.R.id.day_low_field;
    public static int details = com.talsarex.stockmarket.ticker.R.id.details;
    public static int detailsLayout = com.talsarex.stockmarket.ticker.R.id.details_layout;
    public static int editText = com.talsarex.stockmarket.ticker.R.id.edit_text;
    public static int emptyView = com.talsarex.stockmarket.ticker.R.id.empty_view;
    public static int favoriteChip = com.talsarex.stockmarket.ticker.R.id.favorite_chip;
    /**
     * field1 to field6 follow the same rule as the check fields: their order comes from the names
     * only, so index them through a written list.
     */
    public static int field1 = com.talsarex.stockmarket.ticker.R.id.field1;
    public static int field2 = com.talsarex.stockmarket.ticker.R.id.field2;
    public static int field3 = com.talsarex.stockmarket.ticker.R.id.field3;
    public static int field4 = com.talsarex.stockmarket.ticker.R.id.field4;
    public static int field5 = com.talsarex.stockmarket.ticker.R.id.field5;
    public static int field6 = com.talsarex.stockmarket.ticker.R.id.field6;
    /**
     * firstInput and firstInputLayout read different entries, and formFirstInput with
     * formFirstInputLayout form another pair. Nothing in this class pairs an input with its
     * layout, so each lookup must name the exact field.
     */
    public static int firstInput = com.talsarex.stockmarket.ticker.R.id.first_input;
    public static int firstInputLayout = com.talsarex.stockmarket.ticker.R.id.first_input_layout;
    public static int flipper = com.talsarex.stockmarket.ticker.R.id.flipper;
    /**
     * LayoutIds has a flipperList too, but it reads R.layout. The two hold different kinds of id,
     * so a call expecting a view id must use this one.
     */
    public static int flipperList = com.talsarex.stockmarket.ticker.R.id.flipper_list;
    public static int footerLayout = com.talsarex.stockmarket.ticker.R.id.footer_layout;
    public static int footerText = com.talsarex.stockmarket.ticker.R.id.footer_text;
    public static int formFirstInput = com.talsarex.stockmarket.ticker.R.id.form_first_input;
    public static int formFirstInputLayout = com.talsarex.stockmarket.ticker.R.id.form_first_input_layout;
    public static int formLayout = com.talsarex.stockmarket.ticker.R.id.form_layout;
    public static int formSecondInput = com.talsarex.stockmarket.ticker.R.id.form_second_input;
    public static int formSecondInputLayout = com.talsarex.stockmarket.ticker.R.id.form_second_input_layout;
    public static int formTitle = com.talsarex.stockmarket.ticker.R.id.form_title;
    public static int fragmentContainer = com.talsarex.stockmarket.ticker.R.id.fragment_container;
    public static int gridView = com.talsarex.stockmarket.ticker.R.id.grid_view;
    public static int guideline = com.talsarex.stockmarket.ticker.R.id.guideline;
    public static int headerDividerView = com.talsarex.stockmarket.ticker.R.id.header_divider_view;
    public static int headerGuideline = com.talsarex.stockmarket.ticker.R.id.header_guideline;
    public static int headerSubtitleText = com.talsarex.stockmarket.ticker.R.id.header_subtitle_text;
    /**
     * headerText, headerTitleText and headerSubtitleText each read their own entry, as do
     * titleText, stockTitleText, pagerTitleText and webTitleText. Similar names here never mean
     * one shared field.
     */
    public static int headerText = com.talsarex.stockmarket.ticker.R.id.header_text;
    public static int headerTitleText = com.talsarex.stockmarket.ticker.R.id.header_title_text;
    public static int historyList = com.talsarex.stockmarket.ticker.R.id.history_list;
    public static int iconImage = com.talsarex.stockmarket.ticker.R.id.icon_image;
    public static int infoLayout = com.talsarex.stockmarket.ticker.R.id.info_layout;
    public static int infoText = com.talsarex.stockmarket.ticker.R.id.info_text;
    /**
     * label1 to label5 stop at five, one fewer than field1 to field6. A loop walking labels and
     * fields together therefore cannot use one bound for both.
     */
    public static int label1 = com.talsarex.stockmarket.ticker.R.id.label1;
    public static int label2 = com.talsarex.stockmarket.ticker.R.id.label2;
    public static int label3 = com.talsarex.stockmarket.ticker.R.id.label3;
    public static int label4 = com.talsarex.stockmarket.ticker.R.id.label4;
    public static int label5 = com.talsarex.stockmarket.ticker.R.id.label5;
    public static int labelText = com.talsarex.stockmarket.ticker.R.id.label_text;
    public static int leftLabel = com.talsarex.stockmarket.ticker.R.id.left_label;
    public static int lineChart = com.talsarex.stockmarket.ticker.R.id.line_chart;
    public static int linkButton = com.talsarex.stockmarket.ticker.R.id.link_button;
    public static int list = com.talsarex.stockmarket.ticker.R.id.list;
    public static int loadingBar = com.talsarex.stockmarket.ticker.R.id.loading_bar;
    public static int logoImage = com.talsarex.stockmarket.ticker.R.id.logo_image;
    public static int marketCapField = com.talsarex.stockmarket.ticker.R.id.market_cap_field;
    public static int monthChip = com.talsarex.stockmarket.ticker.R.id.month_chip;
    public static int nameText = com.talsarex.stockmarket.ticker.R.id.name_text;
    /**
     * navHome, navNews, navSearch, navSettings and navWidgets are the five nav fields. A check on
     * a selected item id that must cover every nav entry needs all five, written as if
     * comparisons.
     */
    public static int navHome = com.talsarex.stockmarket.ticker.R.id.nav_home;
    public static int navNews = com.talsarex.stockmarket.ticker.R.id.nav_news;
    public static int navSearch = com.talsarex.stockmarket.ticker.R.id.nav_search;
    public static int navSettings = com.talsarex.stockmarket.ticker.R.id.nav_settings;
    public static int navWidgets = com.talsarex.stockmarket.ticker.R.id.nav_widgets;
    public static int newsList = com.talsarex.stockmarket.ticker.R.id.news_list;
    public static int overlayView = com.talsarex.stockmarket.ticker.R.id.overlay_view;
    public static int pager = com.talsarex.stockmarket.ticker.R.id.pager;
    public static int pagerCollapsingToolbar = com.talsarex.stockmarket.ticker.R.id.pager_collapsing_toolbar;
    public static int pagerTitleText = com.talsarex.stockmarket.ticker.R.id.pager_title_text;
    public static int peRatioField = com.talsarex.stockmarket.ticker.R.id.pe_ratio_field;
    public static int percentTicker = com.talsarex.stockmarket.ticker.R.id.percent_ticker;
    public static int priceTicker = com.talsarex.stockmarket.ticker.R.id.price_ticker;
    public static int progressBar = com.talsarex.stockmarket.ticker.R.id.progress_bar;
    public static int rangeChip = com.talsarex.stockmarket.ticker.R.id.range_chip;
    public static int rangeGroup = com.talsarex.stockmarket.ticker.R.id.range_group;
    public static int refreshLayout = com.talsarex.stockmarket.ticker.R.id.refresh_layout;
    public static int resultList = com.talsarex.stockmarket.ticker.R.id.result_list;
    public static int rightLabel = com.talsarex.stockmarket.ticker.R.id.right_label;
    /**
     * row1 to row4 count to four, matching check1 to check4 but not the six stock fields that
     * follow.
     */
    public static int row1 = com.talsarex.stockmarket.ticker.R.id.row1;
    public static int row2 = com.talsarex.stockmarket.ticker.R.id.row2;
    public static int row3 = com.talsarex.stockmarket.ticker.R.id.row3;
    public static int row4 = com.talsarex.stockmarket.ticker.R.id.row4;
    public static int searchInput = com.talsarex.stockmarket.ticker.R.id.search_input;
    public static int secondInput = com.talsarex.stockmarket.ticker.R.id.second_input;
    public static int secondInputLayout = com.talsarex.stockmarket.ticker.R.id.second_input_layout;
    public static int secondList = com.talsarex.stockmarket.ticker.R.id.second_list;
    public static int settingsContainer = com.talsarex.stockmarket.ticker.R.id.settings_container;
    public static int shareChip = com.talsarex.stockmarket.ticker.R.id.share_chip;
    public static int shareImage = com.talsarex.stockmarket.ticker.R.id.share_image;
    public static int spinner = com.talsarex.stockmarket.ticker.R.id.spinner;
    public static int starImage = com.talsarex.stockmarket.ticker.R.id.star_image;
    public static int statsLayout = com.talsarex.stockmarket.ticker.R.id.stats_layout;
    public static int statsText = com.talsarex.stockmarket.ticker.R.id.stats_text;
    /**
     * stock1 to stock6 are six separate entries; as with the other numbered families, iterate them
     * through an explicit array, not arithmetic on stock1.
     */
    public static int stock1 = com.talsarex.stockmarket.ticker.R.id.stock1;
    public static int stock2 = com.talsarex.stockmarket.ticker.R.id.stock2;
    public static int stock3 = com.talsarex.stockmarket.ticker.R.id.stock3;
    public static int stock4 = com.talsarex.stockmarket.ticker.R.id.stock4;
    public static int stock5 = com.talsarex.stockmarket.ticker.R.id.stock5;
    public static int stock6 = com.talsarex.stockmarket.ticker.R.id.stock6;
    /**
     * stockCollapsingToolbar and pagerCollapsingToolbar read separate entries, as do
     * stockDividerView and headerDividerView, and stockGuideline, headerGuideline and guideline.
     */
    public static int stockCollapsingToolbar = com.talsarex.stockmarket.ticker.R.id.stock_collapsing_toolbar;
    public static int stockDividerView = com.talsarex.stockmarket.ticker.R.id.stock_divider_view;
    public static int stockGuideline = com.talsarex.stockmarket.ticker.R.id.stock_guideline;
    public static int stockSubtitleText = com.talsarex.stockmarket.ticker.R.id.stock_subtitle_text;
    public static int stockTitleText = com.talsarex.stockmarket.ticker.R.id.stock_title_text;
    public static int subtitleText = com.talsarex.stockmarket.ticker.R.id.subtitle_text;
    public static int summaryCard = com.talsarex.stockmarket.ticker.R.id.summary_card;
    public static int summaryIcon = com.talsarex.stockmarket.ticker.R.id.summary_icon;
    public static int summaryText = com.talsarex.stockmarket.ticker.R.id.summary_text;
    public static int summaryValue = com.talsarex.stockmarket.ticker.R.id.summary_value;
    public static int symbolText = com.talsarex.stockmarket.ticker.R.id.symbol_text;
    public static int tabLayout = com.talsarex.stockmarket.ticker.R.id.tab_layout;
    public static int tickerView = com.talsarex.stockmarket.ticker.R.id.ticker_view;
    public static int titleText = com.talsarex.stockmarket.ticker.R.id.title_text;
    public static int toolbar = com.talsarex.stockmarket.ticker.R.id.toolbar;
    public static int valueText = com.talsarex.stockmarket.ticker.R.id.value_text;
    public static int versionText = com.talsarex.stockmarket.ticker.R.id.version_text;
    public static int volumeField = com.talsarex.stockmarket.ticker.R.id.volume_field;
    public static int volumeTicker = com.talsarex.stockmarket.ticker.R.id.volume_ticker;
    public static int webTitleText = com.talsarex.stockmarket.ticker.R.id.web_title_text;
    /**
     * webView shares its name with LayoutIds.webView, which reads R.layout. Importing both
     * statically makes a bare webView ambiguous, so qualify it with the class name.
     */
    public static int webView = com.talsarex.stockmarket.ticker.R.id.web_view;
    public static int weekChip = com.talsarex.stockmarket.ticker.R.id.week_chip;
    public static int yearChip = com.talsarex.stockmarket.ticker.R.id.year_chip;
}
