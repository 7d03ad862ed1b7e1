/*
 * Binds one quote row. bind finds the symbol and name labels, then the price, change and percent
 * TickerViews, below a row that already exists; inflate first inflates LayoutIds.quoteRowItem. The
 * lookups are nested, so each one runs only after the one before it succeeded. The first missing
 * view ends them with a NullPointerException that names that view. QuoteRowBinding calls bind once
 * for each included row.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.robinhood.ticker.TickerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

/**
 * Holds the views of one quote row (the quote row item layout) that app.ui.bindQuote fills. Every
 * field is required.
 */
public final class PreferenceFragment implements ViewBinding {
	@NonNull
	private final LinearLayout rootLayout;

	@NonNull
	public final TextView symbolText;

	@NonNull
	public final TextView nameText;

	@NonNull
	public final TickerView priceTicker;

	@NonNull
	public final TickerView changeTicker;

	@NonNull
	public final TickerView percentTicker;

	private PreferenceFragment(@NonNull LinearLayout rootLayout, @NonNull TextView symbolText,
		@NonNull TextView nameText, @NonNull TickerView priceTicker, @NonNull TickerView changeTicker,
		@NonNull TickerView percentTicker) {
		this.rootLayout = rootLayout;
		this.symbolText = symbolText;
		this.nameText = nameText;
		this.priceTicker = priceTicker;
		this.changeTicker = changeTicker;
		this.percentTicker = percentTicker;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootLayout;
	}

	/**
	 * Example: if symbolText and nameText are found but priceTicker is not, id still holds
	 * ViewIds.priceTicker when the block is left, so the message names priceTicker, and
	 * changeTicker and percentTicker are never looked up.
	 */
	@NonNull
	public static PreferenceFragment bind(@NonNull View rootView) {
		// Set before each required lookup, so on failure it names the first view that was not
		// found.
		int id;
		missingId: {
			id = ViewIds.symbolText;
			TextView symbolText = ViewBindings.findChildViewById(rootView, id);
			if (symbolText != null) {
				id = ViewIds.nameText;
				TextView nameText = ViewBindings.findChildViewById(rootView, id);
				if (nameText != null) {
					id = ViewIds.priceTicker;
					TickerView priceTicker = ViewBindings.findChildViewById(rootView, id);
					if (priceTicker != null) {
						id = ViewIds.changeTicker;
						TickerView changeTicker = ViewBindings.findChildViewById(rootView, id);
						if (changeTicker != null) {
							id = ViewIds.percentTicker;
							TickerView percentTicker = ViewBindings.findChildViewById(rootView, id);
							if (percentTicker != null) {
								// The root must be a LinearLayout; any other root type makes this
								// cast throw ClassCastException.
								return new PreferenceFragment((LinearLayout) rootView, symbolText, nameText, priceTicker, changeTicker, percentTicker);
							}
						}
					}
				}
			}
			break missingId;
		}
		// getResourceName turns the numeric id into its full package:type/entry name for the
		// message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static PreferenceFragment inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// parent must be non-null when attachToParent is true.
		View root = inflater.inflate(LayoutIds.quoteRowItem, parent, false);
		// Adding the view after inflating keeps root as the row itself, since inflating with
		// attach set to true would return the parent.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
