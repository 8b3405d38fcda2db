/*
 * Wraps a layout whose root is a LinearLayout without binding any child views: inflate builds the
 * tree, optionally attaches it, and bind only checks and casts the root.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garrotec.app.R;

public final class LayoutPkGroupFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutPkGroupFragmentBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutPkGroupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPkGroupFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_pk_group_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPkGroupFragmentBinding bind(@NonNull View rootView) {
        // No child view is looked up, so the only failures are this null test and the cast below.
        // The null test throws NullPointerException with the message rootView. The cast throws
        // ClassCastException for any root that is not a LinearLayout.
        if (rootView != null) {
            return new LayoutPkGroupFragmentBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
