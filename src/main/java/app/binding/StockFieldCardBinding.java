/*
 * Binds a MaterialCardView card layout containing six StockFieldView fields, an icon, a label, a
 * ConstraintLayout content area, a value text and a TickerView. All twelve child views are
 * required: bind checks them in declaration order and throws with the resource name of the first
 * absent one. Only the three-argument inflate exists here, so callers always state whether and
 * where to attach the card.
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
import com.talsarex.stockmarket.ticker.ui.StockFieldView;
import com.robinhood.ticker.TickerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class StockFieldCardBinding implements ViewBinding {
	@NonNull
	private final MaterialCardView rootCard;

	@NonNull
	public final StockFieldView field1;

	@NonNull
	public final StockFieldView field2;

	@NonNull
	public final StockFieldView field3;

	@NonNull
	public final StockFieldView field4;

	@NonNull
	public final StockFieldView field5;

	@NonNull
	public final StockFieldView field6;

	@NonNull
	public final ImageView iconImage;

	@NonNull
	public final TextView labelText;

	/**
	 * Same object as rootCard; bind assigns the cast root to both.
	 */
	@NonNull
	public final MaterialCardView card;

	@NonNull
	public final ConstraintLayout contentLayout;

	@NonNull
	public final TextView valueText;

	@NonNull
	public final TickerView tickerView;

	private StockFieldCardBinding(@NonNull MaterialCardView rootCard, @NonNull StockFieldView field1,
		@NonNull StockFieldView field2, @NonNull StockFieldView field3, @NonNull StockFieldView field4,
		@NonNull StockFieldView field5, @NonNull StockFieldView field6, @NonNull ImageView iconImage,
		@NonNull TextView labelText, @NonNull MaterialCardView card,
		@NonNull ConstraintLayout contentLayout, @NonNull TextView valueText,
		@NonNull TickerView tickerView) {
		this.rootCard = rootCard;
		this.field1 = field1;
		this.field2 = field2;
		this.field3 = field3;
		this.field4 = field4;
		this.field5 = field5;
		this.field6 = field6;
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
	public static StockFieldCardBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// The six fields are looked up by ViewIds.field1 through field6 in order. A missing
			// one stops the search before the icon, label or ticker views are tried.
			id = ViewIds.field1;
			StockFieldView field1 = ViewBindings.findChildViewById(rootView, id);
			if (field1 != null) {
				id = ViewIds.field2;
				StockFieldView field2 = ViewBindings.findChildViewById(rootView, id);
				if (field2 != null) {
					id = ViewIds.field3;
					StockFieldView field3 = ViewBindings.findChildViewById(rootView, id);
					if (field3 != null) {
						id = ViewIds.field4;
						StockFieldView field4 = ViewBindings.findChildViewById(rootView, id);
						if (field4 != null) {
							id = ViewIds.field5;
							StockFieldView field5 = ViewBindings.findChildViewById(rootView, id);
							if (field5 != null) {
								id = ViewIds.field6;
								StockFieldView field6 = ViewBindings.findChildViewById(rootView, id);
								if (field6 != null) {
									id = ViewIds.iconImage;
									ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
									if (iconImage != null) {
										id = ViewIds.labelText;
										TextView labelText = ViewBindings.findChildViewById(rootView, id);
										if (labelText != null) {
											// The root is cast to MaterialCardView only once all
											// six fields, the icon and the label exist. A root of
											// another type then fails with ClassCastException
											// instead of producing the missing-view message.
											MaterialCardView card = (MaterialCardView) rootView;
											id = ViewIds.contentLayout;
											ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
											if (contentLayout != null) {
												id = ViewIds.valueText;
												TextView valueText = ViewBindings.findChildViewById(rootView, id);
												if (valueText != null) {
													// tickerView is the last required view. If only it
													// is missing, id still holds ViewIds.tickerView when
													// the block breaks, and the message names that
													// resource.
													id = ViewIds.tickerView;
													TickerView tickerView = ViewBindings.findChildViewById(rootView, id);
													if (tickerView != null) {
														return new StockFieldCardBinding((MaterialCardView) rootView, field1, field2, field3, field4, field5, field6, iconImage, labelText, card, contentLayout, valueText, tickerView);
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			break missingId;
		}
		// getResourceName maps the stored id to its package, type and entry name, and the
		// NullPointerException carries that name after the fixed prefix.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static StockFieldCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflated with attachToRoot false so the card's own root is returned and parent only
		// contributes layout params. When attachToParent is true, parent must be non-null, since
		// addView is called on it directly.
		View root = inflater.inflate(LayoutIds.stockFieldCard, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
