/*
 * Binds the layout_seller_item layout, whose ConstraintLayout root holds a RecyclerView and two
 * TextViews, to typed final fields. bind looks up rv_shop, tv_alias and tv_seller in that order
 * and throws naming the first id not found. The inflate overloads create the tree and then call
 * bind on its root.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutSellerItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvShop;

    @NonNull
    public final TextView tvAlias;

    @NonNull
    public final TextView tvSeller;

    private LayoutSellerItemBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvShop, @NonNull TextView tvAlias, @NonNull TextView tvSeller) {
        this.rootView = rootView;
        this.rvShop = rvShop;
        this.tvAlias = tvAlias;
        this.tvSeller = tvSeller;
    }

    /**
     * A failed lookup stops the chain, so if rv_shop and tv_alias are both absent, only rv_shop is
     * reported.
     */
    @NonNull
    public static LayoutSellerItemBinding bind(@NonNull View view) {
        int id = R.id.rv_shop;
        RecyclerView rvShop = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (rvShop != null) {
            id = R.id.tv_alias;
            TextView tvAlias = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvAlias != null) {
                id = R.id.tv_seller;
                TextView tvSeller = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvSeller != null) {
                    // Casting the view to ConstraintLayout requires the layout's root to be one;
                    // otherwise this throws ClassCastException.
                    return new LayoutSellerItemBinding((ConstraintLayout) view, rvShop, tvAlias, tvSeller);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Passes a null parent and no attachment, so the root receives no layout parameters from a
     * container here.
     */
    @NonNull
    public static LayoutSellerItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutSellerItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the layout's root comes back; the attach below needs a
        // non-null parent.
        View root = layoutInflater.inflate(R.layout.layout_seller_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
