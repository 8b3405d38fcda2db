/*
 * Binds layout_smart_rule_dialog: a ConstraintLayout root with an included action layout, two
 * TextViews and a Spinner. bind resolves the included view first and wraps it with
 * LayoutCommonDialogActionBinding.bind. It then looks up the remaining three children in order and
 * returns a binding only when all four are found; otherwise it throws, naming the first missing
 * id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutSmartRuleDialogBinding implements ViewBinding {
    @NonNull
    public final LayoutCommonDialogActionBinding actionLayout;
    @NonNull
    public final TextView hRule;
    @NonNull
    public final TextView ruleHead;
    @NonNull
    public final Spinner rulesSpinner;
    @NonNull
    private final ConstraintLayout rootView;

    private LayoutSmartRuleDialogBinding(@NonNull ConstraintLayout rootView2, @NonNull LayoutCommonDialogActionBinding actionLayout2, @NonNull TextView hRule2, @NonNull TextView ruleHead2, @NonNull Spinner rulesSpinner2) {
        this.rootView = rootView2;
        this.actionLayout = actionLayout2;
        this.hRule = hRule2;
        this.ruleHead = ruleHead2;
        this.rulesSpinner = rulesSpinner2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutSmartRuleDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root is not attached and its layout_ attributes are
        // not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSmartRuleDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated detached; the parent, when given, only supplies layout params until
        // addView attaches the view by hand.
        View root = inflater.inflate(R.layout.layout_smart_rule_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSmartRuleDialogBinding bind(@NonNull View rootView2) {
        // id of the view currently looked up, reported if it is missing
        int id = R.id.action_layout;
        View actionLayout2 = ViewBindings.findChildViewById(rootView2, id);
        if (actionLayout2 != null) {
            // Wrapped before the remaining lookups run, so if this nested bind throws, hRule,
            // ruleHead and rulesSpinner are never looked up.
            LayoutCommonDialogActionBinding actionLayout3 = LayoutCommonDialogActionBinding.bind(actionLayout2);
            id = R.id.h_rule;
            TextView hRule2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
            if (hRule2 != null) {
                id = R.id.rule_head;
                TextView ruleHead2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                if (ruleHead2 != null) {
                    id = R.id.rules_spinner;
                    Spinner rulesSpinner2 = (Spinner) ViewBindings.findChildViewById(rootView2, id);
                    if (rulesSpinner2 != null) {
                        // Reached only when all four children exist; the cast throws
                        // ClassCastException if the root is not a ConstraintLayout.
                        return new LayoutSmartRuleDialogBinding((ConstraintLayout) rootView2, actionLayout3, hRule2, ruleHead2, rulesSpinner2);
                    }
                }
            }
        }
        // If action_layout and h_rule are found but rule_head is not, id is R.id.rule_head and the
        // message ends with its name in the form package:id/rule_head.
        String missingId = rootView2.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
