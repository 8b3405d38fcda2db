/*
 * Wraps the root ConstraintLayout of the layout_shipment layout; it exposes no child views, so
 * bind only checks for null and casts the root.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrotec.app.R;

public final class LayoutShipmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    private LayoutShipmentBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShipmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShipmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is attached through addView only when attachToParent is true; otherwise the
        // parent is used just for layout params.
        View root = inflater.inflate(R.layout.layout_shipment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShipmentBinding bind(@NonNull View rootView) {
        // With no children to look up, this explicit check is the only null guard; a non-null root
        // of another type throws ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutShipmentBinding((ConstraintLayout) rootView);
    }
}
