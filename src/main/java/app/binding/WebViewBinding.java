/*
 * Binds a screen made of a toolbar, a progress bar and a WebView under a LinearLayout root, giving
 * callers typed fields for each. The inflate methods inflate LayoutIds.webView and pass the root
 * to bind. bind finds the three children in order, then casts the root, and throws a
 * NullPointerException naming the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class WebViewBinding implements ViewBinding {
  private final LinearLayout root;

  public final ProgressBar progressBar;

  public final Toolbar toolbar;

  public final WebView webView;

  private WebViewBinding(
      LinearLayout root,
      ProgressBar progressBar,
      Toolbar toolbar,
      WebView webView) {
    this.root = root;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Lookups run progress bar, toolbar, then web view. The error names the first of these absent,
   * and the root cast happens only after all three are found.
   */
  public static WebViewBinding bind(View view) {
    int id;
    missingId: {
      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
      if (progressBar == null) {
        break missingId;
      }
      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }
      id = ViewIds.webView;
      WebView webView = ViewBindings.findChildViewById(view, id);
      if (webView == null) {
        break missingId;
      }

      return new WebViewBinding((LinearLayout) view, progressBar, toolbar, webView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static WebViewBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /**
   * The root is inflated unattached and then added to parent when attachToParent is true, so
   * parent must be non-null in that case.
   */
  public static WebViewBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.webView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
