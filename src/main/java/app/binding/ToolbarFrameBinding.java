/*
 * Gives typed access to a LinearLayout root that must contain a FrameLayout and a Toolbar. inflate
 * builds the tree from LayoutIds.toolbarFrame and calls bind. bind looks up the container first
 * and then the toolbar, and throws a NullPointerException naming whichever is missing first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarFrameBinding implements ViewBinding {
    private final LinearLayout root;

    public final FrameLayout container;

    public final Toolbar toolbar;

    private ToolbarFrameBinding(LinearLayout root, FrameLayout container, Toolbar toolbar) {
        this.root = root;
        this.container = container;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ToolbarFrameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ToolbarFrameBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.toolbarFrame, parent, false);
        // A null parent is allowed only when attachToParent is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ToolbarFrameBinding bind(View rootView) {
        int viewId;

        missingId:
        {
            // FrameBinding uses the same ViewIds.container id. If both children are missing, only
            // the container is reported, since it is checked first.
            viewId = ViewIds.container;
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (container == null) {
                break missingId;
            }

            viewId = ViewIds.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, viewId);
            if (toolbar == null) {
                break missingId;
            }

            // rootView is cast only here, after both lookups succeed.
            return new ToolbarFrameBinding((LinearLayout) rootView, container, toolbar);
        }
        String missingIdName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
