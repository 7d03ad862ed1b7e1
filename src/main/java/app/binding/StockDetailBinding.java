/*
 * Holds typed references to the views of the stock detail screen: app bar and toolbar, price and
 * change tickers, stat fields, range chips, the line chart, news and history lists, cards, footer
 * and loading bar. inflate builds the tree from LayoutIds.stockDetail and passes it to bind. bind
 * looks up each child by id in a fixed sequence, stops at the first one absent and throws a
 * NullPointerException that names it. The guideline is the one child allowed to be missing, and
 * the root CoordinatorLayout is stored twice, as root and as bodyLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.talsarex.stockmarket.ticker.ui.StockFieldView;
import com.robinhood.ticker.TickerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the stock detail layout.
 */
public final class StockDetailBinding implements ViewBinding {
    /**
     * Same object as bodyLayout; bind sets both from the rootView it was given.
     */
    private final CoordinatorLayout root;

    public final TickerView changeTicker;

    /**
     * Typed only as View because bind stores it without a cast; dividerView is handled the same
     * way.
     */
    public final View overlayView;

    public final Chip yearChip;

    public final StockFieldView dayHighField;

    public final StockFieldView dayLowField;

    public final LinearLayout statsLayout;

    public final Chip favoriteChip;

    public final TextView statsText;

    public final LinearLayout infoLayout;

    public final TextView infoText;

    public final Chip shareChip;

    public final TextView footerText;

    public final LinearLayout detailsLayout;

    public final LineChart lineChart;

    public final StockFieldView volumeField;

    public final TextView titleText;

    public final ConstraintLayout contentLayout;

    public final FrameLayout chartContainer;

    public final TextView subtitleText;

    public final MaterialCardView chartCard;

    public final Chip weekChip;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final ImageView starImage;

    /**
     * The only field that can be null, because bind does not require its view; check it before
     * use.
     */
    public final Guideline guideline;

    public final ImageView shareImage;

    public final RecyclerView historyList;

    public final StockFieldView marketCapField;

    public final ImageView logoImage;

    /**
     * Not found by id but taken from the root itself, so it always equals the value getRoot
     * returns.
     */
    public final CoordinatorLayout bodyLayout;

    public final LinearLayout footerLayout;

    public final ChipGroup rangeGroup;

    public final View dividerView;

    public final TickerView priceTicker;

    public final ImageView backImage;

    public final AppBarLayout appBar;

    public final Chip rangeChip;

    public final TickerView percentTicker;

    public final RecyclerView newsList;

    public final StockFieldView peRatioField;

    public final Chip allChip;

    public final TickerView volumeTicker;

    public final ProgressBar loadingBar;

    public final ViewFlipper flipper;

    public final MaterialCardView summaryCard;

    public final Toolbar toolbar;

    public final Chip monthChip;

    /**
     * Parameters run in a different order from the field declarations. Many share a type, among
     * them StockFieldView, Chip, TextView, TickerView, ImageView and LinearLayout, and the View
     * parameters accept any view. An argument swapped in bind's call therefore still compiles and
     * binds the wrong view without any error.
     */
    private StockDetailBinding(CoordinatorLayout root, StockFieldView dayHighField,
            StockFieldView dayLowField, LinearLayout detailsLayout, MaterialCardView chartCard,
            AppBarLayout appBar, StockFieldView volumeField, TickerView priceTicker,
            TickerView changeTicker, CollapsingToolbarLayout collapsingToolbar,
            StockFieldView marketCapField, TextView titleText, ImageView backImage,
            ImageView shareImage, ImageView starImage, TickerView percentTicker,
            ImageView logoImage, View dividerView, Chip rangeChip, View overlayView,
            FrameLayout chartContainer, LineChart lineChart, ChipGroup rangeGroup,
            Guideline guideline, ConstraintLayout contentLayout, RecyclerView newsList,
            Chip weekChip, ViewFlipper flipper, LinearLayout statsLayout, TextView statsText,
            LinearLayout infoLayout, TextView infoText, Chip monthChip, Chip yearChip,
            Chip allChip, CoordinatorLayout bodyLayout, MaterialCardView summaryCard,
            LinearLayout footerLayout, TickerView volumeTicker, ProgressBar loadingBar,
            RecyclerView historyList, Chip favoriteChip, TextView subtitleText, Toolbar toolbar,
            StockFieldView peRatioField, Chip shareChip, TextView footerText) {
        // Each assignment only stores a reference; nothing is looked up or checked here, so all
        // validation happens in bind.
        this.root = root;
        this.dayHighField = dayHighField;
        this.dayLowField = dayLowField;
        this.detailsLayout = detailsLayout;
        this.chartCard = chartCard;
        this.appBar = appBar;
        this.volumeField = volumeField;
        this.priceTicker = priceTicker;
        this.changeTicker = changeTicker;
        this.collapsingToolbar = collapsingToolbar;
        this.marketCapField = marketCapField;
        this.titleText = titleText;
        this.backImage = backImage;
        this.shareImage = shareImage;
        this.starImage = starImage;
        this.percentTicker = percentTicker;
        this.logoImage = logoImage;
        this.dividerView = dividerView;
        this.rangeChip = rangeChip;
        this.overlayView = overlayView;
        this.chartContainer = chartContainer;
        this.lineChart = lineChart;
        this.rangeGroup = rangeGroup;
        this.guideline = guideline;
        this.contentLayout = contentLayout;
        this.newsList = newsList;
        this.weekChip = weekChip;
        this.flipper = flipper;
        this.statsLayout = statsLayout;
        this.statsText = statsText;
        this.infoLayout = infoLayout;
        this.infoText = infoText;
        this.monthChip = monthChip;
        this.yearChip = yearChip;
        this.allChip = allChip;
        this.bodyLayout = bodyLayout;
        this.summaryCard = summaryCard;
        this.footerLayout = footerLayout;
        this.volumeTicker = volumeTicker;
        this.loadingBar = loadingBar;
        this.historyList = historyList;
        this.favoriteChip = favoriteChip;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        this.peRatioField = peRatioField;
        this.shareChip = shareChip;
        this.footerText = footerText;
    }

    /**
     * The return type narrows ViewBinding's View to CoordinatorLayout, so callers need no cast.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from one and stays detached
     * until the caller adds it.
     */
    public static StockDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given, the inflater uses it to build the root's layout params, even though
     * attaching is left to the code below.
     */
    public static StockDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false is passed even when attaching, because inflating with true returns the parent
        // instead of the new root, and bind must receive the root.
        View root = inflater.inflate(LayoutIds.stockDetail, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here. If bind later throws, the view
            // has already been added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each required child is looked up by id under rootView and cast to its declared type. A view
     * with the right id but another type raises ClassCastException at its cast, not the
     * missing-view error.
     */
    public static StockDetailBinding bind(View rootView) {
        // Set before each required lookup, so when a break fires it holds the id that came back
        // null.
        int viewId;

        // Every break exits this block and skips the constructor, landing on the error path after
        // it.
        missingId:
        {
            // Lookup order decides which id is reported when several are missing, and the earliest
            // in this sequence wins. Example: with both dayLowField and footerText absent, the
            // message names dayLowField.
            viewId = ViewIds.dayHighField;
            StockFieldView dayHighField = (StockFieldView) ViewBindings.findChildViewById(rootView, viewId);
            if (dayHighField == null) {
                break missingId;
            }

            viewId = ViewIds.dayLowField;
            StockFieldView dayLowField = (StockFieldView) ViewBindings.findChildViewById(rootView, viewId);
            if (dayLowField == null) {
                break missingId;
            }

            viewId = ViewIds.detailsLayout;
            LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (detailsLayout == null) {
                break missingId;
            }

            viewId = ViewIds.chartCard;
            MaterialCardView chartCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, viewId);
            if (chartCard == null) {
                break missingId;
            }

            // appBar, and toolbar further down, use id constants shared with other bindings in
            // this package. The collapsing toolbar, title, subtitle, divider and guideline use
            // stock-prefixed ids instead.
            viewId = ViewIds.appBar;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (appBar == null) {
                break missingId;
            }

            viewId = ViewIds.volumeField;
            StockFieldView volumeField = (StockFieldView) ViewBindings.findChildViewById(rootView, viewId);
            if (volumeField == null) {
                break missingId;
            }

            viewId = ViewIds.priceTicker;
            TickerView priceTicker = (TickerView) ViewBindings.findChildViewById(rootView, viewId);
            if (priceTicker == null) {
                break missingId;
            }

            viewId = ViewIds.changeTicker;
            TickerView changeTicker = (TickerView) ViewBindings.findChildViewById(rootView, viewId);
            if (changeTicker == null) {
                break missingId;
            }

            viewId = ViewIds.stockCollapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (collapsingToolbar == null) {
                break missingId;
            }

            viewId = ViewIds.marketCapField;
            StockFieldView marketCapField = (StockFieldView) ViewBindings.findChildViewById(rootView, viewId);
            if (marketCapField == null) {
                break missingId;
            }

            viewId = ViewIds.stockTitleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (titleText == null) {
                break missingId;
            }

            viewId = ViewIds.backImage;
            ImageView backImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (backImage == null) {
                break missingId;
            }

            viewId = ViewIds.shareImage;
            ImageView shareImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (shareImage == null) {
                break missingId;
            }

            viewId = ViewIds.starImage;
            ImageView starImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (starImage == null) {
                break missingId;
            }

            viewId = ViewIds.percentTicker;
            TickerView percentTicker = (TickerView) ViewBindings.findChildViewById(rootView, viewId);
            if (percentTicker == null) {
                break missingId;
            }

            viewId = ViewIds.logoImage;
            ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (logoImage == null) {
                break missingId;
            }

            viewId = ViewIds.stockDividerView;
            // Stored as a plain View with no cast, so any view type under this id is accepted.
            View dividerView = ViewBindings.findChildViewById(rootView, viewId);
            if (dividerView == null) {
                break missingId;
            }

            viewId = ViewIds.rangeChip;
            Chip rangeChip = (Chip) ViewBindings.findChildViewById(rootView, viewId);
            if (rangeChip == null) {
                break missingId;
            }

            viewId = ViewIds.overlayView;
            // Also an uncast View; like dividerView, it only has to exist.
            View overlayView = ViewBindings.findChildViewById(rootView, viewId);
            if (overlayView == null) {
                break missingId;
            }

            viewId = ViewIds.chartContainer;
            FrameLayout chartContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (chartContainer == null) {
                break missingId;
            }

            viewId = ViewIds.lineChart;
            LineChart lineChart = (LineChart) ViewBindings.findChildViewById(rootView, viewId);
            if (lineChart == null) {
                break missingId;
            }

            viewId = ViewIds.rangeGroup;
            // The chips below are found by id under the whole root; bind does not check that they
            // sit inside rangeGroup.
            ChipGroup rangeGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, viewId);
            if (rangeGroup == null) {
                break missingId;
            }

            // Optional view: may be absent in some layout variants
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, ViewIds.stockGuideline);

            // The guideline lookup just above leaves viewId unchanged, still holding rangeGroup's
            // id. It is overwritten here before any further break, so the error message can never
            // name the guideline.
            viewId = ViewIds.contentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (contentLayout == null) {
                break missingId;
            }

            viewId = ViewIds.newsList;
            RecyclerView newsList = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
            if (newsList == null) {
                break missingId;
            }

            viewId = ViewIds.weekChip;
            Chip weekChip = (Chip) ViewBindings.findChildViewById(rootView, viewId);
            if (weekChip == null) {
                break missingId;
            }

            viewId = ViewIds.flipper;
            ViewFlipper flipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, viewId);
            if (flipper == null) {
                break missingId;
            }

            viewId = ViewIds.statsLayout;
            LinearLayout statsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (statsLayout == null) {
                break missingId;
            }

            viewId = ViewIds.statsText;
            TextView statsText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (statsText == null) {
                break missingId;
            }

            viewId = ViewIds.infoLayout;
            LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (infoLayout == null) {
                break missingId;
            }

            viewId = ViewIds.infoText;
            TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (infoText == null) {
                break missingId;
            }

            viewId = ViewIds.monthChip;
            Chip monthChip = (Chip) ViewBindings.findChildViewById(rootView, viewId);
            if (monthChip == null) {
                break missingId;
            }

            viewId = ViewIds.yearChip;
            Chip yearChip = (Chip) ViewBindings.findChildViewById(rootView, viewId);
            if (yearChip == null) {
                break missingId;
            }

            viewId = ViewIds.allChip;
            Chip allChip = (Chip) ViewBindings.findChildViewById(rootView, viewId);
            if (allChip == null) {
                break missingId;
            }

            // Taken from rootView by cast, not by lookup. If the root is not a CoordinatorLayout,
            // ClassCastException is thrown here, after the lookups above have run and before the
            // ones below.
            CoordinatorLayout bodyLayout = (CoordinatorLayout) rootView;

            // viewId is set again here, so the bodyLayout step above never affects which id an
            // error names.
            viewId = ViewIds.summaryCard;
            MaterialCardView summaryCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, viewId);
            if (summaryCard == null) {
                break missingId;
            }

            viewId = ViewIds.footerLayout;
            LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (footerLayout == null) {
                break missingId;
            }

            viewId = ViewIds.volumeTicker;
            TickerView volumeTicker = (TickerView) ViewBindings.findChildViewById(rootView, viewId);
            if (volumeTicker == null) {
                break missingId;
            }

            viewId = ViewIds.loadingBar;
            ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, viewId);
            if (loadingBar == null) {
                break missingId;
            }

            viewId = ViewIds.historyList;
            RecyclerView historyList = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
            if (historyList == null) {
                break missingId;
            }

            viewId = ViewIds.favoriteChip;
            Chip favoriteChip = (Chip) ViewBindings.findChildViewById(rootView, viewId);
            if (favoriteChip == null) {
                break missingId;
            }

            // subtitleText is looked up near the end, although titleText is found much earlier.
            // The sequence follows neither the field order nor the constructor order, so adding a
            // view means updating the lookup, the constructor and this call separately.
            viewId = ViewIds.stockSubtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (subtitleText == null) {
                break missingId;
            }

            viewId = ViewIds.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, viewId);
            if (toolbar == null) {
                break missingId;
            }

            viewId = ViewIds.peRatioField;
            StockFieldView peRatioField = (StockFieldView) ViewBindings.findChildViewById(rootView, viewId);
            if (peRatioField == null) {
                break missingId;
            }

            viewId = ViewIds.shareChip;
            Chip shareChip = (Chip) ViewBindings.findChildViewById(rootView, viewId);
            if (shareChip == null) {
                break missingId;
            }

            // This is the last required lookup; once it succeeds no break is possible, and the
            // constructor call below is reached.
            viewId = ViewIds.footerText;
            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (footerText == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, not the lookup order or the
            // field order. bodyLayout is passed first as root and again in its own slot, and
            // guideline may be null here.
            return new StockDetailBinding(bodyLayout, dayHighField, dayLowField, detailsLayout, chartCard, appBar, volumeField, priceTicker, changeTicker, collapsingToolbar, marketCapField, titleText, backImage, shareImage, starImage, percentTicker, logoImage, dividerView, rangeChip, overlayView, chartContainer, lineChart, rangeGroup, guideline, contentLayout, newsList, weekChip, flipper, statsLayout, statsText, infoLayout, infoText, monthChip, yearChip, allChip, bodyLayout, summaryCard, footerLayout, volumeTicker, loadingBar, historyList, favoriteChip, subtitleText, toolbar, peRatioField, shareChip, footerText);
        }
        // Reached only through a break. getResourceName gives viewId in package:type/entry form,
        // which is appended to the fixed prefix.
        String missingIdName = rootView.getResources().getResourceName(viewId);
        // The failure is an unchecked NullPointerException, so callers of bind and inflate get no
        // compile-time sign of it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
