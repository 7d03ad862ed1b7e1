/*
 * Binds a simple form layout so callers get typed access to a text field, its label and a toolbar.
 * The inflate methods inflate LayoutIds.editTextForm and pass the root to bind. bind casts the
 * root to LinearLayout, finds the three children in order, and throws a NullPointerException
 * naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class EditTextBinding implements ViewBinding {
  private final LinearLayout root;

  /**
   * Refers to the root view itself, so it is always the same object as getRoot().
   */
  public final LinearLayout formLayout;

  public final EditText editText;

  public final TextView labelText;

  public final Toolbar toolbar;

  private EditTextBinding(
      LinearLayout root,
      LinearLayout formLayout,
      EditText editText,
      TextView labelText,
      Toolbar toolbar) {
    this.root = root;
    this.formLayout = formLayout;
    this.editText = editText;
    this.labelText = labelText;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static EditTextBinding bind(View view) {
    int id;
    missingId: {
      // The cast comes before any lookup. A root of another type therefore fails with
      // ClassCastException before any missing-ID check runs.
      LinearLayout formLayout = (LinearLayout) view;
      id = ViewIds.editText;
      EditText editText = ViewBindings.findChildViewById(view, id);
      if (editText == null) {
        break missingId;
      }
      // The label is found by ViewIds.titleText, not by an ID named after the label.
      id = ViewIds.titleText;
      TextView labelText = ViewBindings.findChildViewById(view, id);
      if (labelText == null) {
        break missingId;
      }
      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }

      return new EditTextBinding((LinearLayout) view, formLayout, editText, labelText, toolbar);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static EditTextBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is added with a plain
   * addView call after inflating.
   */
  public static EditTextBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.editTextForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
