/*
 * Binds a ConstraintLayout row to its guideline, two text views, an icon and a divider, so callers
 * reach them through final fields instead of repeated lookups. inflate builds the tree from
 * LayoutIds.itemHeader and delegates to bind. bind checks the five children in a fixed order and
 * stops at the first one that is absent. The constructor is private and called only from bind
 * after all five checks pass, so every child field of a returned binding is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHeaderBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final Guideline guideline;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ImageView iconImage;

    public final View dividerView;

    private ItemHeaderBinding(ConstraintLayout root, Guideline guideline, TextView titleText,
            TextView subtitleText, ImageView iconImage, View dividerView) {
        this.root = root;
        this.guideline = guideline;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.dividerView = dividerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ItemHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.itemHeader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemHeaderBinding bind(View rootView) {
        // Every lookup assigns viewId before it runs, so after a break viewId names the child that
        // was missing.
        int viewId;

        // Any break leaves this labeled block and skips the constructor call, falling through to
        // the error path below.
        missingId:
        {
            viewId = ViewIds.headerGuideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, viewId);
            if (guideline == null) {
                break missingId;
            }

            viewId = ViewIds.headerTitleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (titleText == null) {
                break missingId;
            }

            viewId = ViewIds.headerSubtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (subtitleText == null) {
                break missingId;
            }

            viewId = ViewIds.iconImage;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (iconImage == null) {
                break missingId;
            }

            viewId = ViewIds.headerDividerView;
            // The divider is kept as a plain View with no cast, so a view of any type under this
            // id is accepted.
            View dividerView = ViewBindings.findChildViewById(rootView, viewId);
            if (dividerView == null) {
                break missingId;
            }

            return new ItemHeaderBinding((ConstraintLayout) rootView, guideline, titleText, subtitleText, iconImage, dividerView);
        }
        // Example: if the guideline and title are found but the subtitle is not, viewId is
        // headerSubtitleText here, and the message carries that resource's full name.
        String missingIdName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
