/*
 * Binds the stock list screen: a CoordinatorLayout root containing an empty-state view, a
 * RecyclerView, a SwipeRefreshLayout, a Toolbar and a ViewFlipper, all of which must exist. bind
 * looks each one up in turn and either builds the binding or throws naming the first absent one.
 * inflate creates the layout and routes it through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class StockListBinding implements ViewBinding {
	@NonNull
	private final CoordinatorLayout rootLayout;

	@NonNull
	public final View emptyView;

	@NonNull
	public final RecyclerView list;

	@NonNull
	public final SwipeRefreshLayout refreshLayout;

	@NonNull
	public final Toolbar toolbar;

	/**
	 * Unlike in FlipperListBinding, this flipper is a child found by ViewIds.flipper, not the root
	 * view.
	 */
	@NonNull
	public final ViewFlipper flipper;

	private StockListBinding(@NonNull CoordinatorLayout rootLayout, @NonNull View emptyView,
		@NonNull RecyclerView list, @NonNull SwipeRefreshLayout refreshLayout, @NonNull Toolbar toolbar,
		@NonNull ViewFlipper flipper) {
		this.rootLayout = rootLayout;
		this.emptyView = emptyView;
		this.list = list;
		this.refreshLayout = refreshLayout;
		this.toolbar = toolbar;
		this.flipper = flipper;
	}

	@Override
	@NonNull
	public CoordinatorLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static StockListBinding bind(@NonNull View rootView) {
		int id;
		// The order is emptyView, list, refreshLayout, toolbar, flipper, and id changes before
		// each lookup. With refreshLayout absent, the exception names the refreshLayout resource,
		// and toolbar and flipper are never looked up.
		missingId: {
			id = ViewIds.emptyView;
			View emptyView = ViewBindings.findChildViewById(rootView, id);
			if (emptyView != null) {
				id = ViewIds.list;
				RecyclerView list = ViewBindings.findChildViewById(rootView, id);
				if (list != null) {
					id = ViewIds.refreshLayout;
					SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
					if (refreshLayout != null) {
						id = ViewIds.toolbar;
						Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
						if (toolbar != null) {
							id = ViewIds.flipper;
							ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
							if (flipper != null) {
								// The cast to CoordinatorLayout happens only here, after all five
								// children are found.
								return new StockListBinding((CoordinatorLayout) rootView, emptyView, list, refreshLayout, toolbar, flipper);
							}
						}
					}
				}
			}
			break missingId;
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static StockListBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and no attaching, which leaves the root without parent-derived
		// layout params.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static StockListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(LayoutIds.stockList, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
