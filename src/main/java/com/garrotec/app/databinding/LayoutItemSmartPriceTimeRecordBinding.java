/*
 * Wraps an inflated record-row layout and holds typed references to its six named children, one of
 * which is itself wrapped in a nested LayoutCommonProductBinding. Either inflate overload builds
 * the view tree and hands its root to bind, which resolves every child by id once so callers read
 * the public fields instead of searching the tree again. bind either returns a fully populated
 * instance or throws, so no field is null after construction.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;
import com.google.android.flexbox.FlexboxLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutItemSmartPriceTimeRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LayoutCommonProductBinding clProduct;

    @NonNull
    public final FlexboxLayout flAfter;

    @NonNull
    public final TextView tvAfter;

    @NonNull
    public final TextView tvAfterLabel;

    @NonNull
    public final TextView tvResult;

    @NonNull
    public final TextView tvTime;

    /**
     * Private so instances come only from bind, which has already checked every argument for null.
     */
    private LayoutItemSmartPriceTimeRecordBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutCommonProductBinding clProduct, @NonNull FlexboxLayout flAfter,
            @NonNull TextView tvAfter, @NonNull TextView tvAfterLabel, @NonNull TextView tvResult,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.clProduct = clProduct;
        this.flAfter = flAfter;
        this.tvAfter = tvAfter;
        this.tvAfterLabel = tvAfterLabel;
        this.tvResult = tvResult;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemSmartPriceTimeRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemSmartPriceTimeRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so parent only supplies layout parameters; attaching
        // is done separately below, which means parent must not be null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.layout_item_smart_price_time_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemSmartPriceTimeRecordBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id in id, so breaking out of this block leaves the id of
        // the first view not found; the checks run in the same order as the fields.
        missingId: {
            id = R.id.cl_product;
            View clProduct = ViewBindings.findChildViewById(rootView, id);
            if (clProduct == null) {
                break missingId;
            }
            // The nested binding is created as soon as cl_product is found, before the remaining
            // ids are checked.
            LayoutCommonProductBinding binding_clProduct = LayoutCommonProductBinding.bind(clProduct);

            id = R.id.fl_after;
            FlexboxLayout flAfter = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
            if (flAfter == null) {
                break missingId;
            }

            id = R.id.tv_after;
            TextView tvAfter = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAfter == null) {
                break missingId;
            }

            id = R.id.tv_after_label;
            TextView tvAfterLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAfterLabel == null) {
                break missingId;
            }

            id = R.id.tv_result;
            TextView tvResult = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvResult == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            return new LayoutItemSmartPriceTimeRecordBinding((ConstraintLayout) rootView,
                    binding_clProduct, flAfter, tvAfter, tvAfterLabel, tvResult, tvTime);
        }
        // Turns the numeric id into its resource name, so a missing tv_time is reported by its
        // package:id/tv_time name rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
