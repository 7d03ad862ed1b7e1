/*
 * Wraps an inflated bottom-navigation layout so callers reach its navigation bar and fragment
 * container through typed fields instead of repeated ID lookups. The inflate methods build the
 * view tree from LayoutIds.bottomNav and pass its root to bind. bind finds both children, casts
 * the root to CoordinatorLayout, and throws a NullPointerException naming the first ID it could
 * not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class BottomNavBinding implements ViewBinding {
  private final CoordinatorLayout root;

  public final BottomNavigationView bottomNavigation;

  public final FrameLayout fragmentContainer;

  private BottomNavBinding(
      CoordinatorLayout root,
      BottomNavigationView bottomNavigation,
      FrameLayout fragmentContainer) {
    this.root = root;
    this.bottomNavigation = bottomNavigation;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * The labeled block sends every failed lookup to one reporting path. Because id is reassigned
   * just before each lookup, it always holds the ID that failed when control breaks out.
   */
  public static BottomNavBinding bind(View view) {
    int id;
    missingId: {
      id = ViewIds.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(view, id);
      if (bottomNavigation == null) {
        break missingId;
      }
      id = ViewIds.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(view, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new BottomNavBinding((CoordinatorLayout) view, bottomNavigation, fragmentContainer);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static BottomNavBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /**
   * The view is inflated with attachToRoot false while still passing parent, so parent shapes the
   * root's layout params; it is then added by hand. parent must be non-null whenever
   * attachToParent is true.
   */
  public static BottomNavBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.bottomNav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
