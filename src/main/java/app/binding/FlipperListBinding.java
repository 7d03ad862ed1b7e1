/*
 * Wraps an inflated flipper-list layout so callers reach its RecyclerView and its root ViewFlipper
 * through typed fields. Both inflate overloads inflate the layout, optionally add it to a parent,
 * and then pass it to bind. bind looks up the list and throws if it is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class FlipperListBinding implements ViewBinding {
	@NonNull
	private final ViewFlipper rootFlipper;

	@NonNull
	public final RecyclerView list;

	@NonNull
	public final ViewFlipper flipper;

	private FlipperListBinding(@NonNull ViewFlipper rootFlipper, @NonNull RecyclerView list,
		@NonNull ViewFlipper flipper) {
		this.rootFlipper = rootFlipper;
		this.list = list;
		this.flipper = flipper;
	}

	@Override
	@NonNull
	public ViewFlipper getRoot() {
		return rootFlipper;
	}

	@NonNull
	public static FlipperListBinding bind(@NonNull View rootView) {
		int id;
		// The labeled block lets a failed lookup fall through to the throw below, with id still
		// holding the id that was not found.
		missingId: {
			id = ViewIds.flipperList;
			RecyclerView list = ViewBindings.findChildViewById(rootView, id);
			if (list != null) {
				// flipper and rootFlipper end up as the same object, the root view itself cast to
				// ViewFlipper, so a root of another type fails here with ClassCastException.
				ViewFlipper flipper = (ViewFlipper) rootView;
				return new FlipperListBinding((ViewFlipper) rootView, list, flipper);
			}
			break missingId;
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static FlipperListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FlipperListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(LayoutIds.flipperList, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
