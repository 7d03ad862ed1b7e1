/*
 * Binds a MaterialCardView card layout with two TickerViews, an icon, a label, a ConstraintLayout
 * content area, a value text and a third TickerView. bind checks these in order and throws with
 * the first absent view's resource name. The returned binding exposes them as typed fields
 * alongside the root. Only the three-argument inflate is provided.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.robinhood.ticker.TickerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class TickerCardBinding implements ViewBinding {
	@NonNull
	private final MaterialCardView rootCard;

	/**
	 * Found under ViewIds.field1, the same id StockFieldCardBinding uses for a StockFieldView;
	 * here the view is assigned as a TickerView.
	 */
	@NonNull
	public final TickerView tickerFirst;

	/**
	 * Found under ViewIds.field2.
	 */
	@NonNull
	public final TickerView tickerSecond;

	@NonNull
	public final ImageView iconImage;

	@NonNull
	public final TextView labelText;

	/**
	 * Same object as rootCard, taken from the cast root view in bind.
	 */
	@NonNull
	public final MaterialCardView card;

	@NonNull
	public final ConstraintLayout contentLayout;

	@NonNull
	public final TextView valueText;

	@NonNull
	public final TickerView tickerView;

	private TickerCardBinding(@NonNull MaterialCardView rootCard, @NonNull TickerView tickerFirst,
		@NonNull TickerView tickerSecond, @NonNull ImageView iconImage, @NonNull TextView labelText,
		@NonNull MaterialCardView card, @NonNull ConstraintLayout contentLayout,
		@NonNull TextView valueText, @NonNull TickerView tickerView) {
		this.rootCard = rootCard;
		this.tickerFirst = tickerFirst;
		this.tickerSecond = tickerSecond;
		this.iconImage = iconImage;
		this.labelText = labelText;
		this.card = card;
		this.contentLayout = contentLayout;
		this.valueText = valueText;
		this.tickerView = tickerView;
	}

	@Override
	@NonNull
	public MaterialCardView getRoot() {
		return rootCard;
	}

	@NonNull
	public static TickerCardBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// If field1 is missing, no other lookup runs and the exception names the field1
			// resource; otherwise each later step overwrites id before its own check.
			id = ViewIds.field1;
			TickerView tickerFirst = ViewBindings.findChildViewById(rootView, id);
			if (tickerFirst != null) {
				id = ViewIds.field2;
				TickerView tickerSecond = ViewBindings.findChildViewById(rootView, id);
				if (tickerSecond != null) {
					id = ViewIds.iconImage;
					ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
					if (iconImage != null) {
						id = ViewIds.labelText;
						TextView labelText = ViewBindings.findChildViewById(rootView, id);
						if (labelText != null) {
							// This cast comes after the label check, so a missing earlier view is
							// reported before a root of the wrong type can cause a
							// ClassCastException.
							MaterialCardView card = (MaterialCardView) rootView;
							id = ViewIds.contentLayout;
							ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
							if (contentLayout != null) {
								id = ViewIds.valueText;
								TextView valueText = ViewBindings.findChildViewById(rootView, id);
								if (valueText != null) {
									id = ViewIds.tickerView;
									TickerView tickerView = ViewBindings.findChildViewById(rootView, id);
									if (tickerView != null) {
										return new TickerCardBinding((MaterialCardView) rootView, tickerFirst, tickerSecond, iconImage, labelText, card, contentLayout, valueText, tickerView);
									}
								}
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
	public static TickerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflated detached so the card root, not the parent, is what bind receives; attaching
		// afterwards needs a non-null parent.
		View root = inflater.inflate(LayoutIds.tickerCard, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
