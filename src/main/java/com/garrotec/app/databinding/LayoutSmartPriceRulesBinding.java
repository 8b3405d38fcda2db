/*
 * Binds layout_smart_price_rules, whose LinearLayout root holds one required RecyclerView found by
 * id; both inflate overloads end in bind, which either returns a complete binding or throws.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutSmartPriceRulesBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rules;
    @NonNull
    private final LinearLayout rootView;

    private LayoutSmartPriceRulesBinding(@NonNull LinearLayout rootView2, @NonNull RecyclerView rules2) {
        this.rootView = rootView2;
        this.rules = rules2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutSmartPriceRulesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSmartPriceRulesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent only supplies layout params; addView then attaches it,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_smart_price_rules, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSmartPriceRulesBinding bind(@NonNull View rootView2) {
        int id = R.id.rules;
        RecyclerView rules2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, id);
        if (rules2 != null) {
            // The cast requires the layout root to be a LinearLayout, else ClassCastException.
            return new LayoutSmartPriceRulesBinding((LinearLayout) rootView2, rules2);
        }
        // Reached only when rules is absent, so the message always names that single id.
        String missingId = rootView2.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
