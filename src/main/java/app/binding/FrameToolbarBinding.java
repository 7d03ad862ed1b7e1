/*
 * Binds a layout whose CoordinatorLayout root holds a FrameLayout container, an empty-state view
 * and a Toolbar, and exposes them as typed fields. inflate builds the layout and hands it to bind,
 * and bind can also be called directly on a view inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class FrameToolbarBinding implements ViewBinding {
	@NonNull
	private final CoordinatorLayout rootLayout;

	@NonNull
	public final FrameLayout container;

	@NonNull
	public final View emptyView;

	@NonNull
	public final Toolbar toolbar;

	private FrameToolbarBinding(@NonNull CoordinatorLayout rootLayout, @NonNull FrameLayout container,
		@NonNull View emptyView, @NonNull Toolbar toolbar) {
		this.rootLayout = rootLayout;
		this.container = container;
		this.emptyView = emptyView;
		this.toolbar = toolbar;
	}

	@Override
	@NonNull
	public CoordinatorLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static FrameToolbarBinding bind(@NonNull View rootView) {
		int id;
		// Lookups run in a fixed order (container, emptyView, toolbar), and id is updated before
		// each one, so after a break it names the first view missing. For example, if container
		// exists but emptyView does not, the message names the emptyView resource.
		missingId: {
			id = ViewIds.container;
			FrameLayout container = ViewBindings.findChildViewById(rootView, id);
			if (container != null) {
				id = ViewIds.emptyView;
				View emptyView = ViewBindings.findChildViewById(rootView, id);
				if (emptyView != null) {
					id = ViewIds.toolbar;
					Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
					if (toolbar != null) {
						return new FrameToolbarBinding((CoordinatorLayout) rootView, container, emptyView, toolbar);
					}
				}
			}
			break missingId;
		}
		// getResourceName turns the numeric id into its full resource name so the message is
		// readable.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static FrameToolbarBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FrameToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflating against parent with attachToRoot false lets the parent supply layout params
		// without adding the view; the view is added below only when attachToParent asks for it.
		View root = inflater.inflate(LayoutIds.frameToolbar, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
