/*
 * Wraps layout_smart_price_setting, a ConstraintLayout root with ten required children: three
 * ErrorEditTextView inputs for default, max and min price, matching tv TextViews, two
 * current-price TextViews, a save action and a ViewStub named loading. The inflate overloads
 * inflate the layout and pass the root to bind. bind looks up each child by id in a fixed order
 * and constructs the binding only when every one is present. All references are final, so a new
 * root needs a fresh call to bind.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.ErrorEditTextView;

public final class LayoutSmartPriceSettingBinding implements ViewBinding {
    @NonNull
    public final TextView actionSave;
    @NonNull
    public final ErrorEditTextView etDefaultPrice;
    @NonNull
    public final ErrorEditTextView etMaxPrice;
    @NonNull
    public final ErrorEditTextView etMinPrice;
    /**
     * Holds the ViewStub itself, not the view that replaces it in the tree once it is inflated.
     */
    @NonNull
    public final ViewStub loading;
    @NonNull
    public final TextView tvCurrentPrice;
    @NonNull
    public final TextView tvCurrentPriceLabel;
    @NonNull
    public final TextView tvDefaultPrice;
    @NonNull
    public final TextView tvMaxPrice;
    @NonNull
    public final TextView tvMinPrice;
    /**
     * Private and exposed only through getRoot; bind casts the root to ConstraintLayout to fill
     * it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private LayoutSmartPriceSettingBinding(@NonNull ConstraintLayout rootView2, @NonNull TextView actionSave2, @NonNull ErrorEditTextView etDefaultPrice2, @NonNull ErrorEditTextView etMaxPrice2, @NonNull ErrorEditTextView etMinPrice2, @NonNull ViewStub loading2, @NonNull TextView tvCurrentPrice2, @NonNull TextView tvCurrentPriceLabel2, @NonNull TextView tvDefaultPrice2, @NonNull TextView tvMaxPrice2, @NonNull TextView tvMinPrice2) {
        this.rootView = rootView2;
        this.actionSave = actionSave2;
        this.etDefaultPrice = etDefaultPrice2;
        this.etMaxPrice = etMaxPrice2;
        this.etMinPrice = etMinPrice2;
        this.loading = loading2;
        this.tvCurrentPrice = tvCurrentPrice2;
        this.tvCurrentPriceLabel = tvCurrentPriceLabel2;
        this.tvDefaultPrice = tvDefaultPrice2;
        this.tvMaxPrice = tvMaxPrice2;
        this.tvMinPrice = tvMinPrice2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutSmartPriceSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the root's layout_ attributes have no
        // parent to be applied against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSmartPriceSettingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached even when attaching is wanted; addView attaches it afterwards, and a
        // null parent with attachToParent true throws NullPointerException there.
        View root = inflater.inflate(R.layout.layout_smart_price_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSmartPriceSettingBinding bind(@NonNull View rootView2) {
        // id of the view currently looked up, reported if it is missing
        int id = R.id.action_save;
        // Each nested check sets id before its lookup, so on failure id names exactly the first
        // view not found and later views are never looked up.
        TextView actionSave2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
        if (actionSave2 != null) {
            id = R.id.et_default_price;
            ErrorEditTextView etDefaultPrice2 = (ErrorEditTextView) ViewBindings.findChildViewById(rootView2, id);
            if (etDefaultPrice2 != null) {
                id = R.id.et_max_price;
                ErrorEditTextView etMaxPrice2 = (ErrorEditTextView) ViewBindings.findChildViewById(rootView2, id);
                if (etMaxPrice2 != null) {
                    id = R.id.et_min_price;
                    ErrorEditTextView etMinPrice2 = (ErrorEditTextView) ViewBindings.findChildViewById(rootView2, id);
                    if (etMinPrice2 != null) {
                        id = R.id.loading;
                        // Found only while the stub is still in the tree, since an inflated
                        // ViewStub replaces itself in its parent.
                        ViewStub loading2 = (ViewStub) ViewBindings.findChildViewById(rootView2, id);
                        if (loading2 != null) {
                            id = R.id.tv_current_price;
                            TextView tvCurrentPrice2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                            if (tvCurrentPrice2 != null) {
                                id = R.id.tv_current_price_label;
                                TextView tvCurrentPriceLabel2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                if (tvCurrentPriceLabel2 != null) {
                                    id = R.id.tv_default_price;
                                    TextView tvDefaultPrice2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                    if (tvDefaultPrice2 != null) {
                                        id = R.id.tv_max_price;
                                        TextView tvMaxPrice2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                        if (tvMaxPrice2 != null) {
                                            id = R.id.tv_min_price;
                                            TextView tvMinPrice2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                            if (tvMinPrice2 != null) {
                                                // Reached only after all ten lookups succeed; the
                                                // root cast throws ClassCastException if the layout
                                                // root is not a ConstraintLayout.
                                                return new LayoutSmartPriceSettingBinding((ConstraintLayout) rootView2, actionSave2, etDefaultPrice2, etMaxPrice2, etMinPrice2, loading2, tvCurrentPrice2, tvCurrentPriceLabel2, tvDefaultPrice2, tvMaxPrice2, tvMinPrice2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If action_save and all three price inputs are found but loading is absent, id is
        // R.id.loading here and the message ends with its name in the form package:id/loading.
        String missingId = rootView2.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
