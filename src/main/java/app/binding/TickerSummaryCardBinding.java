/*
 * Binds a summary card layout: a MaterialCardView root with title, subtitle and value TextViews
 * and an icon. bind casts the root, checks the four children in order, and throws naming the first
 * absent one. inflate creates the view and passes it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class TickerSummaryCardBinding implements ViewBinding {
	@NonNull
	private final MaterialCardView rootCard;

	/**
	 * Same object as rootCard.
	 */
	@NonNull
	public final MaterialCardView card;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final TextView valueText;

	@NonNull
	public final ImageView iconImage;

	private TickerSummaryCardBinding(@NonNull MaterialCardView rootCard, @NonNull MaterialCardView card,
		@NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView valueText,
		@NonNull ImageView iconImage) {
		this.rootCard = rootCard;
		this.card = card;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.valueText = valueText;
		this.iconImage = iconImage;
	}

	@Override
	@NonNull
	public MaterialCardView getRoot() {
		return rootCard;
	}

	@NonNull
	public static TickerSummaryCardBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// The cast runs before any lookup, so a root that is not a MaterialCardView fails with
			// ClassCastException even when every child exists.
			MaterialCardView card = (MaterialCardView) rootView;
			id = ViewIds.titleText;
			TextView titleText = ViewBindings.findChildViewById(rootView, id);
			if (titleText != null) {
				id = ViewIds.subtitleText;
				TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
				if (subtitleText != null) {
					// valueText and iconImage are found through ViewIds.summaryValue and
					// ViewIds.summaryIcon, not the valueText and iconImage ids the other card
					// bindings use.
					id = ViewIds.summaryValue;
					TextView valueText = ViewBindings.findChildViewById(rootView, id);
					if (valueText != null) {
						id = ViewIds.summaryIcon;
						ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
						if (iconImage != null) {
							return new TickerSummaryCardBinding((MaterialCardView) rootView, card, titleText, subtitleText, valueText, iconImage);
						}
					}
				}
			}
			break missingId;
		}
		// Reached only through the break. id then holds whichever of titleText, subtitleText,
		// summaryValue or summaryIcon was not found, for example summaryIcon when the first three
		// exist.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static TickerSummaryCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// The view is added to parent only after inflation, so bind always receives the card
		// itself.
		View root = inflater.inflate(LayoutIds.tickerSummaryCard, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
