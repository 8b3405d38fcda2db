/*
 * Binds the layout_seller_value layout, whose ConstraintLayout root contains icon, sale and
 * seller_name, into final fields. bind finds them in that order and throws naming the first
 * missing id. inflate creates the tree without attaching and hands its root to bind.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutSellerValueBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View icon;

    @NonNull
    public final TextView sale;

    @NonNull
    public final TextView sellerName;

    private LayoutSellerValueBinding(@NonNull ConstraintLayout rootView, @NonNull View icon, @NonNull TextView sale, @NonNull TextView sellerName) {
        this.rootView = rootView;
        this.icon = icon;
        this.sale = sale;
        this.sellerName = sellerName;
    }

    @NonNull
    public static LayoutSellerValueBinding bind(@NonNull View view) {
        // icon is kept as a plain View with no cast, so any view type with this id is accepted.
        // The two TextView lookups are cast and must match that type.
        int id = R.id.icon;
        View icon = ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = R.id.sale;
            TextView sale = (TextView) ViewBindings.findChildViewById(view, id);
            if (sale != null) {
                id = R.id.seller_name;
                TextView sellerName = (TextView) ViewBindings.findChildViewById(view, id);
                if (sellerName != null) {
                    return new LayoutSellerValueBinding((ConstraintLayout) view, icon, sale, sellerName);
                }
            }
        }
        // id holds the last id tried, so the message names the view whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutSellerValueBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutSellerValueBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root that bind casts to ConstraintLayout. A true
        // attachToParent with a null parent fails in addView.
        View root = layoutInflater.inflate(R.layout.layout_seller_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
