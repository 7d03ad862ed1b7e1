/*
 * Wraps a settings_details view tree and exposes its addStocks button. bind takes an existing
 * root, looks for the button below it, and keeps both. inflate first inflates
 * LayoutIds.settingsDetails, can add it to a parent, and then binds it the same way. If the button
 * is missing, bind throws a NullPointerException that names the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

/**
 * Binds settings_details, the layout SettingsBinding includes as details: a LinearLayout root
 * holding the required addStocks button.
 */
public final class DetailsBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootLayout;

	@NonNull
	public final Button addStocks;

	private DetailsBinding(@NonNull LinearLayout rootLayout, @NonNull Button addStocks) {
		this.rootLayout = rootLayout;
		this.addStocks = addStocks;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static DetailsBinding bind(@NonNull View rootView) {
		// Holds the id being looked for, so the code after the block can name it when the lookup
		// fails.
		int id;
		missingId: {
			id = ViewIds.addStocks;
			Button addStocks = ViewBindings.findChildViewById(rootView, id);
			if (addStocks != null) {
				// The root is the include itself (it carries the include's id, details). Any other
				// root type throws ClassCastException.
				return new DetailsBinding((LinearLayout) rootView, addStocks);
			}
			// Reached only when the button was not found; it leaves the block to build the error.
			break missingId;
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static DetailsBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent given, no parent LayoutParams are generated for the root's layout_
		// attributes.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// The view is inflated with attach set to false and added by hand, so root stays the
		// inflated layout and not the parent, which bind needs for its cast.
		View root = inflater.inflate(LayoutIds.settingsDetails, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
