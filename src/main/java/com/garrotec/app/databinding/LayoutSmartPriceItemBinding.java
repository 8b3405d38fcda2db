/*
 * Wraps one inflated layout_smart_price_item tree and exposes its ten required child views as
 * final fields. The nested header layout is held as its own LayoutCommonProductBinding rather than
 * as a raw view. Both inflate overloads end in bind, which resolves every child by id from the
 * root and only then runs the private constructor, so a returned instance has no null fields. No
 * field changes after construction, so binding a different root needs a new call to bind.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.flexbox.FlexboxLayout;

public final class LayoutSmartPriceItemBinding implements ViewBinding {
    @NonNull
    public final FlexboxLayout flPrice;
    /**
     * A binding over the included header view, built in bind, so the header's own children are
     * reached through this field.
     */
    @NonNull
    public final LayoutCommonProductBinding header;
    @NonNull
    public final LinearLayout llSwitch;
    @NonNull
    public final TextView statusName;
    @NonNull
    public final ImageView switchStatus;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvPriceLabel;
    @NonNull
    public final TextView tvRule;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTimeRule;
    /**
     * Private and returned only through getRoot; typed as ConstraintLayout because bind casts the
     * root to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private LayoutSmartPriceItemBinding(@NonNull ConstraintLayout rootView2, @NonNull FlexboxLayout flPrice2, @NonNull LayoutCommonProductBinding header2, @NonNull LinearLayout llSwitch2, @NonNull TextView statusName2, @NonNull ImageView switchStatus2, @NonNull TextView tvPrice2, @NonNull TextView tvPriceLabel2, @NonNull TextView tvRule2, @NonNull TextView tvStatus2, @NonNull TextView tvTimeRule2) {
        this.rootView = rootView2;
        this.flPrice = flPrice2;
        this.header = header2;
        this.llSwitch = llSwitch2;
        this.statusName = statusName2;
        this.switchStatus = switchStatus2;
        this.tvPrice = tvPrice2;
        this.tvPriceLabel = tvPriceLabel2;
        this.tvRule = tvRule2;
        this.tvStatus = tvStatus2;
        this.tvTimeRule = tvTimeRule2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutSmartPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSmartPriceItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates detached, so the parent only supplies layout params; the view is added
        // by hand afterwards. When attachToParent is true, parent must be non-null or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_smart_price_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSmartPriceItemBinding bind(@NonNull View rootView2) {
        // id of the view currently looked up, reported if it is missing
        int id = R.id.fl_price;
        // Lookups run in a fixed order and stop at the first miss; findChildViewById searches the
        // root's descendants but not the root itself.
        FlexboxLayout flPrice2 = (FlexboxLayout) ViewBindings.findChildViewById(rootView2, id);
        if (flPrice2 != null) {
            id = R.id.header;
            View header2 = ViewBindings.findChildViewById(rootView2, id);
            if (header2 != null) {
                // The included view is wrapped at once; if LayoutCommonProductBinding.bind throws,
                // none of the lookups below run.
                LayoutCommonProductBinding header3 = LayoutCommonProductBinding.bind(header2);
                id = R.id.ll_switch;
                LinearLayout llSwitch2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                if (llSwitch2 != null) {
                    id = R.id.status_name;
                    TextView statusName2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                    if (statusName2 != null) {
                        id = R.id.switch_status;
                        ImageView switchStatus2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                        if (switchStatus2 != null) {
                            id = R.id.tv_price;
                            TextView tvPrice2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                            if (tvPrice2 != null) {
                                id = R.id.tv_price_label;
                                TextView tvPriceLabel2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                if (tvPriceLabel2 != null) {
                                    id = R.id.tv_rule;
                                    TextView tvRule2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                    if (tvRule2 != null) {
                                        id = R.id.tv_status;
                                        TextView tvStatus2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                        if (tvStatus2 != null) {
                                            id = R.id.tv_time_rule;
                                            TextView tvTimeRule2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                            if (tvTimeRule2 != null) {
                                                // Reached only when all ten lookups succeeded; the
                                                // cast throws ClassCastException if the root is not
                                                // a ConstraintLayout.
                                                return new LayoutSmartPriceItemBinding((ConstraintLayout) rootView2, flPrice2, header3, llSwitch2, statusName2, switchStatus2, tvPrice2, tvPriceLabel2, tvRule2, tvStatus2, tvTimeRule2);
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
        // id still holds the first id not found: if the first seven lookups succeed and tv_rule is
        // missing, getResourceName gives a name of the form package:id/tv_rule and the message
        // ends with it.
        String missingId = rootView2.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
