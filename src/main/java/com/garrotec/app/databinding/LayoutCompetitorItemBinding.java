/*
 * Binds a competitor row layout built from two included layouts, a box and a header, each exposed
 * through its own binding type. inflate builds the layout and passes it to bind. bind locates
 * box_layout, then header, below the root and wraps each in its binding, throwing with whichever
 * ID is absent first.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCompetitorItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the included box layout's binding, so its children are reached through this field, not
     * through a plain View.
     */
    @NonNull
    public final LayoutCompetitorBoxItemBinding boxLayout;

    @NonNull
    public final LayoutHeaderCompetitorBinding header;

    private LayoutCompetitorItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutCompetitorBoxItemBinding boxLayout,
            @NonNull LayoutHeaderCompetitorBinding header) {
        this.rootView = rootView;
        this.boxLayout = boxLayout;
        this.header = header;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCompetitorItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_competitor_item, parent, false);
        // Needs a non-null parent when attachToParent is true; the parent passed to inflate above
        // only supplies layout parameters.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCompetitorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCompetitorItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one ends in the throw below.
        int id;
        // Example: if box_layout is present but header is not, the box binding has already been
        // built, id is R.id.header at the break, and the message names header.
        missingId: {
            id = R.id.box_layout;
            View boxLayout = ViewBindings.findChildViewById(rootView, id);
            if (boxLayout == null) {
                break missingId;
            }
            LayoutCompetitorBoxItemBinding binding_boxLayout = LayoutCompetitorBoxItemBinding.bind(boxLayout);

            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            LayoutHeaderCompetitorBinding binding_header = LayoutHeaderCompetitorBinding.bind(header);

            // The root is cast to ConstraintLayout; any other root type fails here with
            // ClassCastException.
            return new LayoutCompetitorItemBinding((ConstraintLayout) rootView, binding_boxLayout,
                    binding_header);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
