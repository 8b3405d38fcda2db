/*
 * Gives typed access to the root and six child views of the layout_seller_account_popup layout: a
 * ConstraintLayout, two Guidelines, an ImageView, a RecyclerView and a TextView. Callers either
 * inflate, which creates the tree and passes its root to bind, or call bind on an existing tree.
 * bind checks all six ids in order before the private constructor stores them in final fields.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutSellerAccountPopupBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout cardView;

    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView rvSeller;

    @NonNull
    public final TextView tvAccountName;

    private LayoutSellerAccountPopupBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cardView, @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineTop, @NonNull ImageView ivClose, @NonNull RecyclerView rvSeller, @NonNull TextView tvAccountName) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.guidelineBottom = guidelineBottom;
        this.guidelineTop = guidelineTop;
        this.ivClose = ivClose;
        this.rvSeller = rvSeller;
        this.tvAccountName = tvAccountName;
    }

    /**
     * Each lookup reassigns id before searching, so when views are absent the throw reports the
     * first one missing in this order: card_view, guideline_bottom, guideline_top, iv_close,
     * rv_seller, tv_account_name. Views after a miss are not searched.
     */
    @NonNull
    public static LayoutSellerAccountPopupBinding bind(@NonNull View view) {
        int id = R.id.card_view;
        ConstraintLayout cardView = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (cardView != null) {
            id = R.id.guideline_bottom;
            Guideline guidelineBottom = (Guideline) ViewBindings.findChildViewById(view, id);
            if (guidelineBottom != null) {
                id = R.id.guideline_top;
                Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(view, id);
                if (guidelineTop != null) {
                    id = R.id.iv_close;
                    ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (ivClose != null) {
                        id = R.id.rv_seller;
                        RecyclerView rvSeller = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (rvSeller != null) {
                            id = R.id.tv_account_name;
                            TextView tvAccountName = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvAccountName != null) {
                                // The passed view itself becomes the root, cast to
                                // ConstraintLayout. A different root type fails here with
                                // ClassCastException rather than the missing-view error.
                                return new LayoutSellerAccountPopupBinding((ConstraintLayout) view, cardView, guidelineBottom, guidelineTop, ivClose, rvSeller, tvAccountName);
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a null lookup, while id still holds the resource id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutSellerAccountPopupBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutSellerAccountPopupBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the call returns the popup's own root, which bind expects. A
        // given parent supplies layout parameters only.
        View root = layoutInflater.inflate(R.layout.layout_seller_account_popup, parent, false);
        // With attachToParent true, parent must not be null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
