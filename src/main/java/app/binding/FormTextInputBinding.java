/*
 * Binds a coordinator-based form with a title, two material text inputs each wrapped in its own
 * TextInputLayout, a description, two side labels, a toolbar and an action button. The inflate
 * methods inflate LayoutIds.formTextInput and pass the root to bind. bind casts the root first,
 * then finds eleven children in a fixed order and throws a NullPointerException naming the first
 * missing ID. coordinatorLayout and root refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class FormTextInputBinding implements ViewBinding {
  private final CoordinatorLayout root;

  /**
   * Set from the root view itself, so it is identical to getRoot().
   */
  public final CoordinatorLayout coordinatorLayout;

  public final Button button;

  public final TextInputEditText firstInput;

  public final TextInputLayout firstInputLayout;

  public final TextInputEditText secondInput;

  public final TextInputLayout secondInputLayout;

  /**
   * bind fills this from ViewIds.titleText, while the titleText field comes from
   * ViewIds.formTitle. Any change to either ID must keep that pairing in mind.
   */
  public final TextView descriptionText;

  public final TextView leftLabel;

  public final TextView rightLabel;

  public final LinearLayout formLayout;

  public final TextView titleText;

  public final Toolbar toolbar;

  /**
   * The parameter order here differs from the field declaration order. Calls must follow this
   * list, and since many parameters are TextView or input types, a swapped argument still
   * compiles.
   */
  private FormTextInputBinding(
      CoordinatorLayout root,
      CoordinatorLayout coordinatorLayout,
      Button button,
      TextView titleText,
      LinearLayout formLayout,
      TextInputEditText firstInput,
      TextInputLayout firstInputLayout,
      TextInputEditText secondInput,
      TextInputLayout secondInputLayout,
      TextView descriptionText,
      Toolbar toolbar,
      TextView leftLabel,
      TextView rightLabel) {
    this.root = root;
    this.coordinatorLayout = coordinatorLayout;
    this.button = button;
    this.titleText = titleText;
    this.formLayout = formLayout;
    this.firstInput = firstInput;
    this.firstInputLayout = firstInputLayout;
    this.secondInput = secondInput;
    this.secondInputLayout = secondInputLayout;
    this.descriptionText = descriptionText;
    this.toolbar = toolbar;
    this.leftLabel = leftLabel;
    this.rightLabel = rightLabel;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }

  public static FormTextInputBinding bind(View view) {
    int id;
    missingId: {
      // A root that is not a CoordinatorLayout throws ClassCastException here, before any child
      // lookup.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
      id = ViewIds.actionButton;
      Button button = ViewBindings.findChildViewById(view, id);
      if (button == null) {
        break missingId;
      }
      id = ViewIds.formTitle;
      TextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }
      id = ViewIds.formLayout;
      LinearLayout formLayout = ViewBindings.findChildViewById(view, id);
      if (formLayout == null) {
        break missingId;
      }
      // Each edit text and its enclosing TextInputLayout have separate IDs and are looked up
      // separately, so a layout that renames only one of the pair fails at that lookup.
      id = ViewIds.formFirstInput;
      TextInputEditText firstInput = ViewBindings.findChildViewById(view, id);
      if (firstInput == null) {
        break missingId;
      }
      id = ViewIds.formFirstInputLayout;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(view, id);
      if (firstInputLayout == null) {
        break missingId;
      }
      id = ViewIds.formSecondInput;
      TextInputEditText secondInput = ViewBindings.findChildViewById(view, id);
      if (secondInput == null) {
        break missingId;
      }
      id = ViewIds.formSecondInputLayout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(view, id);
      if (secondInputLayout == null) {
        break missingId;
      }
      id = ViewIds.titleText;
      TextView descriptionText = ViewBindings.findChildViewById(view, id);
      if (descriptionText == null) {
        break missingId;
      }
      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }
      id = ViewIds.leftLabel;
      TextView leftLabel = ViewBindings.findChildViewById(view, id);
      if (leftLabel == null) {
        break missingId;
      }
      id = ViewIds.rightLabel;
      TextView rightLabel = ViewBindings.findChildViewById(view, id);
      if (rightLabel == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, not the order of the lookups
      // above. Keeping the two in step matters because the compiler cannot catch swaps between
      // same-typed views.
      return new FormTextInputBinding((CoordinatorLayout) view, coordinatorLayout, button,
          titleText, formLayout, firstInput, firstInputLayout, secondInput, secondInputLayout,
          descriptionText, toolbar, leftLabel, rightLabel);
    }
    // The name comes from the last ID tried. For example, if leftLabel is absent, every earlier
    // lookup succeeded and the message names ViewIds.leftLabel.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FormTextInputBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added by hand when requested, so parent must be non-null
   * if attachToParent is true.
   */
  public static FormTextInputBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.formTextInput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
