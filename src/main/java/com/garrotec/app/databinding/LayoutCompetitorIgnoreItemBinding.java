/*
 * Binds the competitor-ignore row layout, which includes a shared product layout, to typed fields.
 * inflate builds the layout and delegates to bind. bind finds ten children below the root in a
 * fixed order, wrapping the cl_product child in its own binding type before it continues. If any
 * child is absent it throws with the name of the first missing ID. The finished instance keeps
 * these views and the ConstraintLayout root.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCompetitorIgnoreItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Unlike the other fields this holds a binding rather than a view; the included layout's own
     * views are reached through it.
     */
    @NonNull
    public final LayoutCommonProductBinding clProduct;

    @NonNull
    public final LinearLayout llFirst;

    @NonNull
    public final TextView tvMe;

    @NonNull
    public final TextView tvText1;

    @NonNull
    public final TextView tvText2;

    @NonNull
    public final TextView tvText3;

    @NonNull
    public final TextView tvText4;

    @NonNull
    public final TextView tvText5;

    @NonNull
    public final TextView tvText6;

    @NonNull
    public final TextView tvText7;

    private LayoutCompetitorIgnoreItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutCommonProductBinding clProduct, @NonNull LinearLayout llFirst,
            @NonNull TextView tvMe, @NonNull TextView tvText1, @NonNull TextView tvText2,
            @NonNull TextView tvText3, @NonNull TextView tvText4, @NonNull TextView tvText5,
            @NonNull TextView tvText6, @NonNull TextView tvText7) {
        this.rootView = rootView;
        this.clProduct = clProduct;
        this.llFirst = llFirst;
        this.tvMe = tvMe;
        this.tvText1 = tvText1;
        this.tvText2 = tvText2;
        this.tvText3 = tvText3;
        this.tvText4 = tvText4;
        this.tvText5 = tvText5;
        this.tvText6 = tvText6;
        this.tvText7 = tvText7;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCompetitorIgnoreItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; adding to it happens separately below,
        // and only when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_competitor_ignore_item, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; the one-argument overload
            // avoids this by passing null with false.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCompetitorIgnoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCompetitorIgnoreItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one ends in the throw below.
        int id;
        // A missing child breaks out of this block with id still set to that child's ID. Example:
        // if cl_product and ll_first are found but tv_me is not, id is R.id.tv_me at the break,
        // the later lookups are skipped and the message names tv_me.
        missingId: {
            id = R.id.cl_product;
            View clProduct = ViewBindings.findChildViewById(rootView, id);
            if (clProduct == null) {
                break missingId;
            }
            // The included layout is wrapped right after its null check, so the nested binding is
            // built from a view known to exist; the raw View itself is not stored.
            LayoutCommonProductBinding binding_clProduct = LayoutCommonProductBinding.bind(clProduct);

            id = R.id.ll_first;
            LinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
            if (llFirst == null) {
                break missingId;
            }

            id = R.id.tv_me;
            TextView tvMe = ViewBindings.findChildViewById(rootView, id);
            if (tvMe == null) {
                break missingId;
            }

            id = R.id.tv_text1;
            TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
            if (tvText1 == null) {
                break missingId;
            }

            id = R.id.tv_text2;
            TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
            if (tvText2 == null) {
                break missingId;
            }

            id = R.id.tv_text3;
            TextView tvText3 = ViewBindings.findChildViewById(rootView, id);
            if (tvText3 == null) {
                break missingId;
            }

            id = R.id.tv_text4;
            TextView tvText4 = ViewBindings.findChildViewById(rootView, id);
            if (tvText4 == null) {
                break missingId;
            }

            id = R.id.tv_text5;
            TextView tvText5 = ViewBindings.findChildViewById(rootView, id);
            if (tvText5 == null) {
                break missingId;
            }

            id = R.id.tv_text6;
            TextView tvText6 = ViewBindings.findChildViewById(rootView, id);
            if (tvText6 == null) {
                break missingId;
            }

            id = R.id.tv_text7;
            TextView tvText7 = ViewBindings.findChildViewById(rootView, id);
            if (tvText7 == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root; another root type fails here with
            // ClassCastException instead of the missing-view message.
            return new LayoutCompetitorIgnoreItemBinding((ConstraintLayout) rootView,
                    binding_clProduct, llFirst, tvMe, tvText1, tvText2, tvText3, tvText4, tvText5,
                    tvText6, tvText7);
        }
        // Converts the failing integer ID to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
