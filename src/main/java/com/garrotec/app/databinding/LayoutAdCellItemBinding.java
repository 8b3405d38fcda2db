/*
 * Binds a row layout made of five repeated cells. inflate creates the row from its layout
 * resource, and bind finds each cell root by id and wraps it in its own
 * LayoutMultiCellItemBinding. The resulting binding exposes those nested bindings as final fields,
 * through which callers reach the views inside a cell. The first missing cell id stops binding
 * with a NullPointerException naming that id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAdCellItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LayoutMultiCellItemBinding cell1;

    @NonNull
    public final LayoutMultiCellItemBinding cell2;

    @NonNull
    public final LayoutMultiCellItemBinding cell3;

    @NonNull
    public final LayoutMultiCellItemBinding cell4;

    @NonNull
    public final LayoutMultiCellItemBinding cell5;

    private LayoutAdCellItemBinding(@NonNull LinearLayout rootView, @NonNull LayoutMultiCellItemBinding cell1,
            @NonNull LayoutMultiCellItemBinding cell2, @NonNull LayoutMultiCellItemBinding cell3,
            @NonNull LayoutMultiCellItemBinding cell4, @NonNull LayoutMultiCellItemBinding cell5) {
        this.rootView = rootView;
        this.cell1 = cell1;
        this.cell2 = cell2;
        this.cell3 = cell3;
        this.cell4 = cell4;
        this.cell5 = cell5;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAdCellItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAdCellItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; attaching, when requested, is done by
        // addView on the next line, and parent must then be non-null.
        View root = inflater.inflate(R.layout.layout_ad_cell_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAdCellItemBinding bind(@NonNull View rootView) {
        int id;
        // A break skips the return and falls through to the exception below, so that code runs
        // only for a missing cell.
        missingId: {
            id = R.id.cell1;
            View cell1 = ViewBindings.findChildViewById(rootView, id);
            if (cell1 == null) {
                break missingId;
            }
            // Each cell is wrapped right after its lookup, before the next id is tried, so an
            // exception thrown by the nested bind for one cell stops the method before later cells
            // are looked up.
            LayoutMultiCellItemBinding binding_cell1 = LayoutMultiCellItemBinding.bind(cell1);

            id = R.id.cell2;
            View cell2 = ViewBindings.findChildViewById(rootView, id);
            if (cell2 == null) {
                break missingId;
            }
            LayoutMultiCellItemBinding binding_cell2 = LayoutMultiCellItemBinding.bind(cell2);

            id = R.id.cell3;
            View cell3 = ViewBindings.findChildViewById(rootView, id);
            if (cell3 == null) {
                break missingId;
            }
            LayoutMultiCellItemBinding binding_cell3 = LayoutMultiCellItemBinding.bind(cell3);

            id = R.id.cell4;
            View cell4 = ViewBindings.findChildViewById(rootView, id);
            if (cell4 == null) {
                break missingId;
            }
            LayoutMultiCellItemBinding binding_cell4 = LayoutMultiCellItemBinding.bind(cell4);

            id = R.id.cell5;
            View cell5 = ViewBindings.findChildViewById(rootView, id);
            if (cell5 == null) {
                break missingId;
            }
            LayoutMultiCellItemBinding binding_cell5 = LayoutMultiCellItemBinding.bind(cell5);

            // The root must be a LinearLayout, or this cast throws ClassCastException after all
            // five cells have already been bound.
            return new LayoutAdCellItemBinding((LinearLayout) rootView, binding_cell1, binding_cell2, binding_cell3, binding_cell4, binding_cell5);
        }
        // id still holds the cell id whose lookup returned null, which is what the message
        // reports.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
