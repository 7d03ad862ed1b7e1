/*
 * Gives typed access to an inflated layout whose root is a LinearLayout holding one required
 * FrameLayout. Both inflate overloads build the tree and hand it to bind. bind finds the
 * FrameLayout by id, casts the root and returns the binding, or throws a NullPointerException
 * naming the id when the child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameBinding implements ViewBinding {
    private final LinearLayout root;

    public final FrameLayout container;

    private FrameBinding(LinearLayout root, FrameLayout container) {
        this.root = root;
        this.container = container;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FrameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FrameBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false and then calling addView keeps the new root as the return value,
        // which bind needs. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FrameBinding bind(View rootView) {
        int viewId;

        missingId:
        {
            viewId = ViewIds.container;
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (container == null) {
                break missingId;
            }

            return new FrameBinding((LinearLayout) rootView, container);
        }
        String missingIdName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
