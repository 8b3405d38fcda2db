/*
 * Binds the layout_shipment_management layout, a ConstraintLayout holding an included filter
 * layout, a TabLayout and a ViewPager, to typed final fields. inflate builds the tree from the
 * resource and hands it to bind. bind checks filter, mTab and mViewPager in that order and throws
 * naming the first missing id, so a returned instance has no null field. No link between the tab
 * strip and the pager is made here.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garrotec.app.R;
import com.google.android.material.tabs.TabLayout;

public final class LayoutShipmentManagementBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Own binding for the included filter layout, so its children are reached as fields of filter
     * rather than directly.
     */
    @NonNull
    public final LayoutCommonFilterBinding filter;

    @NonNull
    public final TabLayout mTab;

    @NonNull
    public final ViewPager mViewPager;

    private LayoutShipmentManagementBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutCommonFilterBinding filter, @NonNull TabLayout mTab,
            @NonNull ViewPager mViewPager) {
        this.rootView = rootView;
        this.filter = filter;
        this.mTab = mTab;
        this.mViewPager = mViewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShipmentManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShipmentManagementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params; addView attaches the root when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_shipment_management, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShipmentManagementBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the exception below.
        int id;
        missingId: {
            id = R.id.filter;
            View filter = ViewBindings.findChildViewById(rootView, id);
            if (filter == null) {
                break missingId;
            }
            // Fails inside the nested bind if the filter layout lacks one of its own required
            // views.
            LayoutCommonFilterBinding binding_filter = LayoutCommonFilterBinding.bind(filter);

            id = R.id.mTab;
            TabLayout mTab = ViewBindings.findChildViewById(rootView, id);
            if (mTab == null) {
                break missingId;
            }

            id = R.id.mViewPager;
            ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
            if (mViewPager == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new LayoutShipmentManagementBinding((ConstraintLayout) rootView, binding_filter,
                    mTab, mViewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
