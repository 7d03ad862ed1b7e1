/*
 * Binds a layout whose LinearLayout root holds a GridView, giving callers typed access to both.
 * bind is the only entry point: it looks up the grid, casts the root, and throws a
 * NullPointerException naming the grid's ID if the grid is absent.
 */
package app.binding;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

public final class GridViewBinding implements ViewBinding {
  private final LinearLayout root;

  public final GridView gridView;

  public final LinearLayout container;

  private GridViewBinding(
      LinearLayout root,
      GridView gridView,
      LinearLayout container) {
    this.root = root;
    this.gridView = gridView;
    this.container = container;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static GridViewBinding bind(View view) {
    int id;
    missingId: {
      id = ViewIds.gridView;
      GridView gridView = ViewBindings.findChildViewById(view, id);
      if (gridView == null) {
        break missingId;
      }

      // container is the root view itself, so it and getRoot() are the same object. The cast
      // throws ClassCastException for a root of any other type.
      LinearLayout container = (LinearLayout) view;

      return new GridViewBinding((LinearLayout) view, gridView, container);
    }
    // Only the grid lookup can send control here, so id is always ViewIds.gridView at this point.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
