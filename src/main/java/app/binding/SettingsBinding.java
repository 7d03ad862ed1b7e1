/*
 * Binds the settings screen: a ScrollView root holding a container, a summary text, four rows each
 * with a CheckBox, five SettingsTextView labels, and a nested details section bound through
 * DetailsBinding. bind checks every one of these in a fixed order and stops at the first absent
 * view, throwing with its resource name. Only when all of them are present is the nested binding
 * built and the object returned. inflate obtains the view and defers to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsarex.stockmarket.ticker.ui.SettingsTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class SettingsBinding implements ViewBinding {
	@NonNull
	private final ScrollView rootScroll;

	@NonNull
	public final FrameLayout container;

	/**
	 * Holds the same object as rootScroll; bind casts the root view into both.
	 */
	@NonNull
	public final ScrollView scrollView;

	@NonNull
	public final TextView summaryText;

	@NonNull
	public final LinearLayout row1;

	@NonNull
	public final CheckBox check1;

	@NonNull
	public final SettingsTextView label1;

	@NonNull
	public final LinearLayout row2;

	@NonNull
	public final CheckBox check2;

	@NonNull
	public final LinearLayout row3;

	@NonNull
	public final CheckBox check3;

	@NonNull
	public final LinearLayout row4;

	@NonNull
	public final CheckBox check4;

	@NonNull
	public final SettingsTextView label2;

	@NonNull
	public final SettingsTextView label3;

	@NonNull
	public final SettingsTextView label4;

	@NonNull
	public final SettingsTextView label5;

	/**
	 * A nested binding object produced by DetailsBinding.bind from the view found under
	 * ViewIds.details.
	 */
	@NonNull
	public final DetailsBinding details;

	private SettingsBinding(@NonNull ScrollView rootScroll, @NonNull FrameLayout container,
		@NonNull ScrollView scrollView, @NonNull TextView summaryText, @NonNull LinearLayout row1,
		@NonNull CheckBox check1, @NonNull SettingsTextView label1, @NonNull LinearLayout row2,
		@NonNull CheckBox check2, @NonNull LinearLayout row3, @NonNull CheckBox check3,
		@NonNull LinearLayout row4, @NonNull CheckBox check4, @NonNull SettingsTextView label2,
		@NonNull SettingsTextView label3, @NonNull SettingsTextView label4, @NonNull SettingsTextView label5,
		@NonNull DetailsBinding details) {
		this.rootScroll = rootScroll;
		this.container = container;
		this.scrollView = scrollView;
		this.summaryText = summaryText;
		this.row1 = row1;
		this.check1 = check1;
		this.label1 = label1;
		this.row2 = row2;
		this.check2 = check2;
		this.row3 = row3;
		this.check3 = check3;
		this.row4 = row4;
		this.check4 = check4;
		this.label2 = label2;
		this.label3 = label3;
		this.label4 = label4;
		this.label5 = label5;
		this.details = details;
	}

	@Override
	@NonNull
	public ScrollView getRoot() {
		return rootScroll;
	}

	@NonNull
	public static SettingsBinding bind(@NonNull View rootView) {
		int id;
		// Each step sets id before its lookup and nests the next step inside its success branch,
		// so the first null skips every later lookup and breaks out with id naming that view. For
		// example, if row3 is missing, lookups stop there and the message names the row3 resource,
		// even if check3 and the later views exist.
		missingId: {
			id = ViewIds.settingsContainer;
			FrameLayout container = ViewBindings.findChildViewById(rootView, id);
			if (container != null) {
				// The cast runs only after container is found, so a layout lacking the container
				// reports the missing id rather than a ClassCastException for a non-ScrollView
				// root.
				ScrollView scrollView = (ScrollView) rootView;
				id = ViewIds.summaryText;
				TextView summaryText = ViewBindings.findChildViewById(rootView, id);
				if (summaryText != null) {
					id = ViewIds.row1;
					LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
					if (row1 != null) {
						id = ViewIds.check1;
						CheckBox check1 = ViewBindings.findChildViewById(rootView, id);
						if (check1 != null) {
							// label1 is checked right after check1 and before row2; the other
							// labels are checked only after all four rows.
							id = ViewIds.label1;
							SettingsTextView label1 = ViewBindings.findChildViewById(rootView, id);
							if (label1 != null) {
								id = ViewIds.row2;
								LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
								if (row2 != null) {
									id = ViewIds.check2;
									CheckBox check2 = ViewBindings.findChildViewById(rootView, id);
									if (check2 != null) {
										id = ViewIds.row3;
										LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
										if (row3 != null) {
											id = ViewIds.check3;
											CheckBox check3 = ViewBindings.findChildViewById(rootView, id);
											if (check3 != null) {
												id = ViewIds.row4;
												LinearLayout row4 = ViewBindings.findChildViewById(rootView, id);
												if (row4 != null) {
													id = ViewIds.check4;
													CheckBox check4 = ViewBindings.findChildViewById(rootView, id);
													if (check4 != null) {
														id = ViewIds.label2;
														SettingsTextView label2 = ViewBindings.findChildViewById(rootView, id);
														if (label2 != null) {
															id = ViewIds.label3;
															SettingsTextView label3 = ViewBindings.findChildViewById(rootView, id);
															if (label3 != null) {
																id = ViewIds.label4;
																SettingsTextView label4 = ViewBindings.findChildViewById(rootView, id);
																if (label4 != null) {
																	id = ViewIds.label5;
																	SettingsTextView label5 = ViewBindings.findChildViewById(rootView, id);
																	if (label5 != null) {
																		id = ViewIds.details;
																		// The details view is fetched as a plain View and
																		// bound afterwards. This is the last required
																		// lookup, so DetailsBinding.bind runs only when
																		// every other view exists.
																		View details = ViewBindings.findChildViewById(rootView, id);
																		if (details != null) {
																			// Any exception from DetailsBinding.bind propagates
																			// out of this method unchanged, since nothing here
																			// catches it.
																			DetailsBinding detailsBinding = DetailsBinding.bind(details);
																			return new SettingsBinding((ScrollView) rootView, container, scrollView, summaryText, row1, check1, label1, row2, check2, row3, check3, row4, check4, label2, label3, label4, label5, detailsBinding);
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
	public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflated with attachToRoot false so parent only supplies layout params. The view is
		// added below when attachToParent is set, which then requires a non-null parent.
		View root = inflater.inflate(LayoutIds.settings, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
