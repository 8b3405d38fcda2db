/*
 * Binds a spinner item layout whose root is itself a single TextView, so there are no children to
 * look up and bind only checks and casts the root.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutItemSpinnerBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView name;

    private LayoutItemSpinnerBinding(@NonNull TextView rootView, @NonNull TextView name) {
        this.rootView = rootView;
        this.name = name;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds to parent afterwards only when asked, so parent must
        // be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.layout_item_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemSpinnerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView fails here with ClassCastException.
        TextView textView = (TextView) rootView;
        return new LayoutItemSpinnerBinding((TextView) rootView, textView);
    }
}
