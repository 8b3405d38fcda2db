/*
 * Binds layout_smart_sell_status, whose root is a MultiRowsRadioGroup holding three required
 * RadioButtons: smart_price_sell_all, smart_price_sell_off and smart_price_sell_on. bind finds the
 * buttons by id and returns a binding only if all three are present. The root appears twice, as
 * rootView behind getRoot and as the public sortTypeGroup field.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.MultiRowsRadioGroup;

public final class LayoutSmartSellStatusBinding implements ViewBinding {
    @NonNull
    public final RadioButton smartPriceSellAll;
    @NonNull
    public final RadioButton smartPriceSellOff;
    @NonNull
    public final RadioButton smartPriceSellOn;
    /**
     * Refers to the same object as rootView; bind fills both from the root.
     */
    @NonNull
    public final MultiRowsRadioGroup sortTypeGroup;
    @NonNull
    private final MultiRowsRadioGroup rootView;

    private LayoutSmartSellStatusBinding(@NonNull MultiRowsRadioGroup rootView2, @NonNull RadioButton smartPriceSellAll2, @NonNull RadioButton smartPriceSellOff2, @NonNull RadioButton smartPriceSellOn2, @NonNull MultiRowsRadioGroup sortTypeGroup2) {
        this.rootView = rootView2;
        this.smartPriceSellAll = smartPriceSellAll2;
        this.smartPriceSellOff = smartPriceSellOff2;
        this.smartPriceSellOn = smartPriceSellOn2;
        this.sortTypeGroup = sortTypeGroup2;
    }

    @Override
    @NonNull
    public MultiRowsRadioGroup getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutSmartSellStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates unattached with no parent, so no parent-derived layout params reach the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSmartSellStatusBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with the parent used only for layout params; addView attaches it
        // afterwards, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_smart_sell_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSmartSellStatusBinding bind(@NonNull View rootView2) {
        // id of the view currently looked up, reported if it is missing
        int id = R.id.smart_price_sell_all;
        RadioButton smartPriceSellAll2 = (RadioButton) ViewBindings.findChildViewById(rootView2, id);
        if (smartPriceSellAll2 != null) {
            id = R.id.smart_price_sell_off;
            RadioButton smartPriceSellOff2 = (RadioButton) ViewBindings.findChildViewById(rootView2, id);
            if (smartPriceSellOff2 != null) {
                id = R.id.smart_price_sell_on;
                RadioButton smartPriceSellOn2 = (RadioButton) ViewBindings.findChildViewById(rootView2, id);
                if (smartPriceSellOn2 != null) {
                    // The root is cast rather than looked up, since findChildViewById never
                    // returns the view it is called on; a root of another type throws
                    // ClassCastException here.
                    MultiRowsRadioGroup sortTypeGroup2 = (MultiRowsRadioGroup) rootView2;
                    return new LayoutSmartSellStatusBinding((MultiRowsRadioGroup) rootView2, smartPriceSellAll2, smartPriceSellOff2, smartPriceSellOn2, sortTypeGroup2);
                }
            }
        }
        // id names the first button not found: if smart_price_sell_all exists but
        // smart_price_sell_off does not, the message ends with the smart_price_sell_off resource
        // name.
        String missingId = rootView2.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
