/*
 * Binds a card laid out on a ConstraintLayout with a guideline, three text views and an icon,
 * exposing each as a typed field. The inflate methods inflate LayoutIds.guidelineCard and pass the
 * root to bind. bind finds the five children in order, casts the root only after all are found,
 * and throws a NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class GuidelineCardBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * The Guideline is looked up like any other child and is required, so a layout without it fails
   * in bind even if every text and the icon are present.
   */
  public final Guideline guideline;

  public final ImageView iconImage;

  public final TextView subtitleText;

  public final TextView titleText;

  public final TextView valueText;

  /**
   * The parameter order is title, subtitle, value, then icon, which differs from the field order.
   * Three adjacent TextView parameters mean a swap still compiles.
   */
  private GuidelineCardBinding(
      ConstraintLayout root,
      Guideline guideline,
      TextView titleText,
      TextView subtitleText,
      TextView valueText,
      ImageView iconImage) {
    this.root = root;
    this.guideline = guideline;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.iconImage = iconImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static GuidelineCardBinding bind(View view) {
    int id;
    missingId: {
      id = ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(view, id);
      if (guideline == null) {
        break missingId;
      }
      id = ViewIds.cardTitle;
      TextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }
      id = ViewIds.cardSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(view, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = ViewIds.cardValue;
      TextView valueText = ViewBindings.findChildViewById(view, id);
      if (valueText == null) {
        break missingId;
      }
      id = ViewIds.cardIcon;
      ImageView iconImage = ViewBindings.findChildViewById(view, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root is cast here, after every lookup has succeeded, so a missing child is reported
      // before a wrong root type would throw ClassCastException.
      return new GuidelineCardBinding((ConstraintLayout) view, guideline, titleText, subtitleText,
          valueText, iconImage);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static GuidelineCardBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the inflated root is added with
   * addView after inflation.
   */
  public static GuidelineCardBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.guidelineCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
