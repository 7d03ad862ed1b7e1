/*
 * Binds a CoordinatorLayout screen with an app bar, collapsing toolbar, title, swipe-to-refresh
 * container, tab strip, toolbar and ViewPager2, so a caller can wire tabs to pages through typed
 * fields. Both inflate overloads create the tree from LayoutIds.tabbedPager and feed it to bind.
 * bind resolves the seven children in order, reports the first absent id through a
 * NullPointerException, and casts the root only once all are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabbedPagerBinding implements ViewBinding {
    private final CoordinatorLayout root;

    public final AppBarLayout appBar;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final ViewPager2 pager;

    public final TextView titleText;

    public final Toolbar toolbar;

    public final SwipeRefreshLayout refreshLayout;

    public final TabLayout tabLayout;

    /**
     * Parameter order differs from the field declaration order, and bind's call must follow this
     * order. No parameter type here is a subtype of another, so a swapped argument fails to
     * compile.
     */
    private TabbedPagerBinding(CoordinatorLayout root, AppBarLayout appBar,
            CollapsingToolbarLayout collapsingToolbar, TextView titleText,
            SwipeRefreshLayout refreshLayout, TabLayout tabLayout, Toolbar toolbar,
            ViewPager2 pager) {
        this.root = root;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.titleText = titleText;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.pager = pager;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static TabbedPagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TabbedPagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false and adding the view by hand keeps the return value as the new root rather
        // than the parent. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(LayoutIds.tabbedPager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TabbedPagerBinding bind(View rootView) {
        int viewId;

        missingId:
        {
            // ViewIds.appBar, and ViewIds.toolbar below, are the same id constants
            // StockDetailBinding looks up, so changing either id resource affects both bindings.
            viewId = ViewIds.appBar;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (appBar == null) {
                break missingId;
            }

            viewId = ViewIds.pagerCollapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (collapsingToolbar == null) {
                break missingId;
            }

            viewId = ViewIds.pagerTitleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (titleText == null) {
                break missingId;
            }

            viewId = ViewIds.refreshLayout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (refreshLayout == null) {
                break missingId;
            }

            viewId = ViewIds.tabLayout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (tabLayout == null) {
                break missingId;
            }

            viewId = ViewIds.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, viewId);
            if (toolbar == null) {
                break missingId;
            }

            viewId = ViewIds.pager;
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, viewId);
            if (pager == null) {
                break missingId;
            }

            // The root cast comes last, so a root of the wrong type raises ClassCastException only
            // after every child lookup has succeeded.
            return new TabbedPagerBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar, titleText, refreshLayout, tabLayout, toolbar, pager);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingIdName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
