/*
 * Binds a coordinator-based form with two material text inputs and their wrapping
 * TextInputLayouts, a title and subtitle, a toolbar and an action button. The inflate methods
 * inflate LayoutIds.textInputForm and pass the root to bind. bind casts the root first, then finds
 * eight children in order and throws a NullPointerException naming the first absent ID.
 * coordinatorLayout and root hold the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class TextInputFormBinding implements ViewBinding {
  private final CoordinatorLayout root;

  /**
   * Assigned from the cast root view, so it always equals getRoot().
   */
  public final CoordinatorLayout coordinatorLayout;

  public final Button button;

  public final TextInputEditText firstInput;

  public final TextInputLayout firstInputLayout;

  public final TextInputEditText secondInput;

  public final TextInputLayout secondInputLayout;

  /**
   * bind fills this from ViewIds.headerText, while subtitleText comes from ViewIds.titleText.
   * Field names and ID names do not match one to one.
   */
  public final TextView titleText;

  public final TextView subtitleText;

  public final Toolbar toolbar;

  private TextInputFormBinding(
      CoordinatorLayout root,
      CoordinatorLayout coordinatorLayout,
      Button button,
      TextInputEditText firstInput,
      TextInputLayout firstInputLayout,
      TextInputEditText secondInput,
      TextInputLayout secondInputLayout,
      TextView titleText,
      TextView subtitleText,
      Toolbar toolbar) {
    this.root = root;
    this.coordinatorLayout = coordinatorLayout;
    this.button = button;
    this.firstInput = firstInput;
    this.firstInputLayout = firstInputLayout;
    this.secondInput = secondInput;
    this.secondInputLayout = secondInputLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }

  public static TextInputFormBinding bind(View view) {
    int id;
    missingId: {
      // Casting before any lookup means a root of the wrong type fails with ClassCastException,
      // not with the missing-ID message.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
      id = ViewIds.actionButton;
      Button button = ViewBindings.findChildViewById(view, id);
      if (button == null) {
        break missingId;
      }
      id = ViewIds.firstInput;
      TextInputEditText firstInput = ViewBindings.findChildViewById(view, id);
      if (firstInput == null) {
        break missingId;
      }
      id = ViewIds.firstInputLayout;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(view, id);
      if (firstInputLayout == null) {
        break missingId;
      }
      id = ViewIds.secondInput;
      TextInputEditText secondInput = ViewBindings.findChildViewById(view, id);
      if (secondInput == null) {
        break missingId;
      }
      id = ViewIds.secondInputLayout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(view, id);
      if (secondInputLayout == null) {
        break missingId;
      }
      id = ViewIds.headerText;
      TextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }
      id = ViewIds.titleText;
      TextView subtitleText = ViewBindings.findChildViewById(view, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }

      // The arguments must follow the constructor's order. The two input pairs and the two
      // TextViews share types, so a swapped argument would compile and bind the wrong view.
      return new TextInputFormBinding((CoordinatorLayout) view, coordinatorLayout, button,
          firstInput, firstInputLayout, secondInput, secondInputLayout, titleText, subtitleText,
          toolbar);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static TextInputFormBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /**
   * parent is used for layout params during inflation and receives the root only when
   * attachToParent is true, in which case it must not be null.
   */
  public static TextInputFormBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.textInputForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
