/*
 * Binds a LinearLayout page holding a toolbar, a title TextView and a WebView, exposing them as
 * final fields. inflate creates the tree from LayoutIds.webPage and passes it to bind. bind checks
 * the three children in that order and either builds the binding or throws a NullPointerException
 * naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebPageBinding implements ViewBinding {
    private final LinearLayout root;

    public final Toolbar toolbar;

    public final TextView titleText;

    public final WebView webView;

    private WebPageBinding(LinearLayout root, Toolbar toolbar, TextView titleText, WebView webView) {
        this.root = root;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static WebPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebPageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false keeps the new root as the return value for bind, while parent still
        // supplies layout params. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(LayoutIds.webPage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WebPageBinding bind(View rootView) {
        int viewId;

        missingId:
        {
            viewId = ViewIds.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, viewId);
            if (toolbar == null) {
                break missingId;
            }

            viewId = ViewIds.webTitleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (titleText == null) {
                break missingId;
            }

            viewId = ViewIds.webView;
            // A view with this id that is not a WebView raises ClassCastException here rather than
            // the missing-view error.
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, viewId);
            if (webView == null) {
                break missingId;
            }

            return new WebPageBinding((LinearLayout) rootView, toolbar, titleText, webView);
        }
        // Reached only through a break, with viewId still set to the lookup that returned null.
        String missingIdName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
