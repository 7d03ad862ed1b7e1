/*
 * Binds a search screen layout whose CoordinatorLayout root must contain an empty-state view, a
 * text input and a Toolbar, and may contain up to three RecyclerViews and a bottom bar. bind fails
 * only when one of the three required views is missing. The optional ones come back as null fields
 * when the layout lacks them, so callers must null-check firstList, secondList, bottomBar and
 * resultList before using them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class SearchScreenBinding implements ViewBinding {
	@NonNull
	private final CoordinatorLayout rootLayout;

	@NonNull
	public final View emptyView;

	/**
	 * Looked up with ViewIds.list; null when the layout has no such view.
	 */
	@Nullable
	public final RecyclerView firstList;

	@Nullable
	public final RecyclerView secondList;

	@NonNull
	public final EditText searchInput;

	@NonNull
	public final Toolbar toolbar;

	@Nullable
	public final LinearLayout bottomBar;

	@Nullable
	public final RecyclerView resultList;

	private SearchScreenBinding(@NonNull CoordinatorLayout rootLayout, @NonNull View emptyView,
		@Nullable RecyclerView firstList, @Nullable RecyclerView secondList, @NonNull EditText searchInput,
		@NonNull Toolbar toolbar, @Nullable LinearLayout bottomBar, @Nullable RecyclerView resultList) {
		this.rootLayout = rootLayout;
		this.emptyView = emptyView;
		this.firstList = firstList;
		this.secondList = secondList;
		this.searchInput = searchInput;
		this.toolbar = toolbar;
		this.bottomBar = bottomBar;
		this.resultList = resultList;
	}

	@Override
	@NonNull
	public CoordinatorLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static SearchScreenBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = ViewIds.emptyView;
			View emptyView = ViewBindings.findChildViewById(rootView, id);
			if (emptyView != null) {
				// The lists and the bottom bar may be absent from the layout
				RecyclerView firstList = ViewBindings.findChildViewById(rootView, ViewIds.list);
				RecyclerView secondList = ViewBindings.findChildViewById(rootView, ViewIds.secondList);
				// The optional lookups leave id untouched, so if searchInput is missing the
				// message still names searchInput rather than secondList.
				id = ViewIds.searchInput;
				EditText searchInput = ViewBindings.findChildViewById(rootView, id);
				if (searchInput != null) {
					id = ViewIds.toolbar;
					Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
					if (toolbar != null) {
						// bottomBar and resultList are fetched only after toolbar is found, and
						// their absence never leads to the throw.
						LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, ViewIds.bottomBar);
						RecyclerView resultList = ViewBindings.findChildViewById(rootView, ViewIds.resultList);
						// The root is cast to CoordinatorLayout here, so a root of a different
						// type fails with ClassCastException only after every required view has
						// been found.
						return new SearchScreenBinding((CoordinatorLayout) rootView, emptyView, firstList, secondList, searchInput, toolbar, bottomBar, resultList);
					}
				}
			}
			break missingId;
		}
		// The failing id is always one of emptyView, searchInput or toolbar, since only those
		// assignments come before a break.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(LayoutIds.searchScreen, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
