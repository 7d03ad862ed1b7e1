/*
 * Binds the trending-quotes card. bind looks up the six row includes stock1 to stock6 below the
 * card, in order. It binds each row it finds through PreferenceFragment.bind before it looks up
 * the next one. It keeps the six row bindings, with the card as the root. inflate inflates
 * LayoutIds.quoteRow first. A missing include ends the chain with a NullPointerException that
 * names that include's id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

/**
 * Holds the six quote rows of the trending-quotes card (the quote row layout); each row is an
 * included quote row item under the id stock1 to stock6. Every row is required.
 */
public final class QuoteRowBinding implements ViewBinding {
	@NonNull
	private final MaterialCardView rootCard;

	@NonNull
	public final PreferenceFragment stock1;

	@NonNull
	public final PreferenceFragment stock2;

	@NonNull
	public final PreferenceFragment stock3;

	@NonNull
	public final PreferenceFragment stock4;

	@NonNull
	public final PreferenceFragment stock5;

	@NonNull
	public final PreferenceFragment stock6;

	private QuoteRowBinding(@NonNull MaterialCardView rootCard, @NonNull PreferenceFragment stock1,
		@NonNull PreferenceFragment stock2, @NonNull PreferenceFragment stock3,
		@NonNull PreferenceFragment stock4, @NonNull PreferenceFragment stock5,
		@NonNull PreferenceFragment stock6) {
		this.rootCard = rootCard;
		this.stock1 = stock1;
		this.stock2 = stock2;
		this.stock3 = stock3;
		this.stock4 = stock4;
		this.stock5 = stock5;
		this.stock6 = stock6;
	}

	@Override
	@NonNull
	public MaterialCardView getRoot() {
		return rootCard;
	}

	@NonNull
	public static QuoteRowBinding bind(@NonNull View rootView) {
		// Each include is found by its id, then bound as a row; a row missing one of its own views
		// throws from PreferenceFragment.bind.
		int id;
		missingId: {
			id = ViewIds.stock1;
			// Looked up as a plain View; the include's root gets its LinearLayout type only when
			// PreferenceFragment.bind casts it.
			View stock1 = ViewBindings.findChildViewById(rootView, id);
			if (stock1 != null) {
				// The row is bound at once, so a first row that lacks one of its views throws
				// before stock2 is looked up. For example, if stock1 has no nameText, the error
				// names nameText and not stock2, even when stock2 is missing too.
				PreferenceFragment bindingStock1 = PreferenceFragment.bind(stock1);
				id = ViewIds.stock2;
				View stock2 = ViewBindings.findChildViewById(rootView, id);
				if (stock2 != null) {
					PreferenceFragment bindingStock2 = PreferenceFragment.bind(stock2);
					id = ViewIds.stock3;
					View stock3 = ViewBindings.findChildViewById(rootView, id);
					if (stock3 != null) {
						PreferenceFragment bindingStock3 = PreferenceFragment.bind(stock3);
						id = ViewIds.stock4;
						View stock4 = ViewBindings.findChildViewById(rootView, id);
						if (stock4 != null) {
							PreferenceFragment bindingStock4 = PreferenceFragment.bind(stock4);
							id = ViewIds.stock5;
							View stock5 = ViewBindings.findChildViewById(rootView, id);
							if (stock5 != null) {
								PreferenceFragment bindingStock5 = PreferenceFragment.bind(stock5);
								id = ViewIds.stock6;
								View stock6 = ViewBindings.findChildViewById(rootView, id);
								if (stock6 != null) {
									PreferenceFragment bindingStock6 = PreferenceFragment.bind(stock6);
									// The card itself is the root; any other root type makes this
									// cast throw ClassCastException.
									return new QuoteRowBinding((MaterialCardView) rootView, bindingStock1, bindingStock2, bindingStock3, bindingStock4, bindingStock5, bindingStock6);
								}
							}
						}
					}
				}
			}
			break missingId;
		}
		// Only include ids reach this point; a missing view inside a row throws from
		// PreferenceFragment.bind instead.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static QuoteRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// parent must be non-null when attachToParent is true.
		View root = inflater.inflate(LayoutIds.quoteRow, parent, false);
		// Added after inflating, so root stays the card that bind casts and not the parent.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
