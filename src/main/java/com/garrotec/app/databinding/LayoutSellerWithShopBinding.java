/*
 * Gives typed access to four children of the layout_seller_with_shop layout, three TextViews and a
 * LinearLayout, under a ConstraintLayout root. bind checks seller_id, seller_id_h, seller_name and
 * shop_layout in that order and throws with the first id not found. Otherwise it passes the views
 * to the private constructor, whose final fields then never change.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutSellerWithShopBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView sellerId;

    @NonNull
    public final TextView sellerIdH;

    @NonNull
    public final TextView sellerName;

    @NonNull
    public final LinearLayout shopLayout;

    /**
     * Three TextView parameters sit in a row, so only matching their order to the call in bind
     * keeps sellerId, sellerIdH and sellerName from being swapped; a swap would not cause a
     * compile error.
     */
    private LayoutSellerWithShopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView sellerId, @NonNull TextView sellerIdH, @NonNull TextView sellerName, @NonNull LinearLayout shopLayout) {
        this.rootView = rootView;
        this.sellerId = sellerId;
        this.sellerIdH = sellerIdH;
        this.sellerName = sellerName;
        this.shopLayout = shopLayout;
    }

    @NonNull
    public static LayoutSellerWithShopBinding bind(@NonNull View view) {
        int id = R.id.seller_id;
        TextView sellerId = (TextView) ViewBindings.findChildViewById(view, id);
        if (sellerId != null) {
            id = R.id.seller_id_h;
            TextView sellerIdH = (TextView) ViewBindings.findChildViewById(view, id);
            if (sellerIdH != null) {
                id = R.id.seller_name;
                TextView sellerName = (TextView) ViewBindings.findChildViewById(view, id);
                if (sellerName != null) {
                    id = R.id.shop_layout;
                    LinearLayout shopLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (shopLayout != null) {
                        // The view passed to bind must itself be the ConstraintLayout root, not a
                        // parent containing it, since it is cast directly.
                        return new LayoutSellerWithShopBinding((ConstraintLayout) view, sellerId, sellerIdH, sellerName, shopLayout);
                    }
                }
            }
        }
        // Reached after any null lookup, with id naming the first view that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutSellerWithShopBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutSellerWithShopBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached to get back this layout's root; attaching afterwards requires parent
        // to be non-null.
        View root = layoutInflater.inflate(R.layout.layout_seller_with_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
