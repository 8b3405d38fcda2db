/*
 * Binds layout_smart_rule_item, a ConstraintLayout root with an ImageView and four TextViews, all
 * required. Both inflate overloads pass the inflated root to bind. bind looks each child up by id
 * in a fixed order, stops at the first one missing and throws with its resource name; otherwise it
 * builds a binding whose fields are all final. A different root needs its own call to bind.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutSmartRuleItemBinding implements ViewBinding {
    @NonNull
    public final ImageView icMore;
    @NonNull
    public final TextView tvActiveSkus;
    @NonNull
    public final TextView tvApplySkus;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvName;
    /**
     * Private and exposed only through getRoot; bind fills it by casting the root to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private LayoutSmartRuleItemBinding(@NonNull ConstraintLayout rootView2, @NonNull ImageView icMore2, @NonNull TextView tvActiveSkus2, @NonNull TextView tvApplySkus2, @NonNull TextView tvDesc2, @NonNull TextView tvName2) {
        this.rootView = rootView2;
        this.icMore = icMore2;
        this.tvActiveSkus = tvActiveSkus2;
        this.tvApplySkus = tvApplySkus2;
        this.tvDesc = tvDesc2;
        this.tvName = tvName2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutSmartRuleItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view comes back unattached and without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSmartRuleItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates detached, letting the parent only supply layout params; when
        // attachToParent is true, a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.layout_smart_rule_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSmartRuleItemBinding bind(@NonNull View rootView2) {
        // id of the view currently looked up, reported if it is missing
        int id = R.id.ic_more;
        // findChildViewById searches the root's descendants only, so these ids must belong to
        // children, not to the root.
        ImageView icMore2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
        if (icMore2 != null) {
            id = R.id.tv_active_skus;
            TextView tvActiveSkus2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
            if (tvActiveSkus2 != null) {
                id = R.id.tv_apply_skus;
                TextView tvApplySkus2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                if (tvApplySkus2 != null) {
                    id = R.id.tv_desc;
                    TextView tvDesc2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                    if (tvDesc2 != null) {
                        id = R.id.tv_name;
                        TextView tvName2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                        if (tvName2 != null) {
                            // Reached only once all five lookups succeed; a root that is not a
                            // ConstraintLayout makes the cast throw ClassCastException.
                            return new LayoutSmartRuleItemBinding((ConstraintLayout) rootView2, icMore2, tvActiveSkus2, tvApplySkus2, tvDesc2, tvName2);
                        }
                    }
                }
            }
        }
        // id holds the first id not found: with ic_more, tv_active_skus and tv_apply_skus present
        // but tv_desc absent, the message ends with a name of the form package:id/tv_desc.
        String missingId = rootView2.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
