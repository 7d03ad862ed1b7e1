/*
 * Binds a layout with a LinearLayout root containing a FrameLayout container, an empty-state view,
 * a Toolbar and a Spinner, all of them required. bind looks them up in that order and throws
 * naming the first one missing. inflate builds the layout, optionally attaches it, and then binds
 * it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class SpinnerBarBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootLayout;

	@NonNull
	public final FrameLayout container;

	@NonNull
	public final View emptyView;

	@NonNull
	public final Toolbar toolbar;

	@NonNull
	public final Spinner spinner;

	private SpinnerBarBinding(@NonNull LinearLayout rootLayout, @NonNull FrameLayout container,
		@NonNull View emptyView, @NonNull Toolbar toolbar, @NonNull Spinner spinner) {
		this.rootLayout = rootLayout;
		this.container = container;
		this.emptyView = emptyView;
		this.toolbar = toolbar;
		this.spinner = spinner;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static SpinnerBarBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// container is checked first, then emptyView, toolbar and spinner. id is rewritten
			// before each lookup, so with only spinner absent the message names the spinner
			// resource.
			id = ViewIds.container;
			FrameLayout container = ViewBindings.findChildViewById(rootView, id);
			if (container != null) {
				id = ViewIds.emptyView;
				View emptyView = ViewBindings.findChildViewById(rootView, id);
				if (emptyView != null) {
					id = ViewIds.toolbar;
					Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
					if (toolbar != null) {
						id = ViewIds.spinner;
						Spinner spinner = ViewBindings.findChildViewById(rootView, id);
						if (spinner != null) {
							// The root is cast to LinearLayout only after all four lookups
							// succeed.
							return new SpinnerBarBinding((LinearLayout) rootView, container, emptyView, toolbar, spinner);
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
	public static SpinnerBarBinding inflate(@NonNull LayoutInflater inflater) {
		// Passes a null parent without attaching, so the root gets no parent layout params and
		// stays detached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static SpinnerBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(LayoutIds.spinnerBar, parent, false);
		// Adding happens after inflation rather than through inflate's own attach flag, so the
		// view passed to bind is the layout root and not the parent.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
