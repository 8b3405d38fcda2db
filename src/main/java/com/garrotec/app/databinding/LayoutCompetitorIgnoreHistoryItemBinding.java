/*
 * Binds the views of the competitor-ignore history row layout to typed fields. Both inflate
 * overloads build the layout from its resource and hand the root to bind, which is also the entry
 * point for a view inflated elsewhere. bind looks up nine required children by ID below the root
 * and builds the binding only if every one is present. Otherwise it throws, naming the first
 * absent ID. The instance then holds those same view objects, with getRoot returning the
 * ConstraintLayout they sit in.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCompetitorIgnoreHistoryItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView actionAdd;

    @NonNull
    public final TextView actionAmazon;

    @NonNull
    public final View headLine;

    @NonNull
    public final TextView idTitle;

    @NonNull
    public final View line1;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView nameTitle;

    @NonNull
    public final TextView sellerId;

    @NonNull
    public final Barrier split;

    private LayoutCompetitorIgnoreHistoryItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView actionAdd, @NonNull TextView actionAmazon, @NonNull View headLine,
            @NonNull TextView idTitle, @NonNull View line1, @NonNull TextView name,
            @NonNull TextView nameTitle, @NonNull TextView sellerId, @NonNull Barrier split) {
        this.rootView = rootView;
        this.actionAdd = actionAdd;
        this.actionAmazon = actionAmazon;
        this.headLine = headLine;
        this.idTitle = idTitle;
        this.line1 = line1;
        this.name = name;
        this.nameTitle = nameTitle;
        this.sellerId = sellerId;
        this.split = split;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCompetitorIgnoreHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach fixed at false lets the parent supply layout parameters without
        // adding the view, so the view is added at most once, below, and only on request.
        View root = inflater.inflate(R.layout.layout_competitor_ignore_history_item, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which needs a non-null parent; the
            // one-argument overload passes null with false and so never gets here.
            parent.addView(root);
        }
        // bind runs after any attach, so a layout missing a child throws even though its view has
        // already been added to the parent.
        return bind(root);
    }

    @NonNull
    public static LayoutCompetitorIgnoreHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCompetitorIgnoreHistoryItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one ends in the throw below.
        int id;
        // Each found child is a local of this labelled block; breaking out leaves id holding the
        // ID that failed. Example: if action_add and action_amazon exist but head_line does not,
        // id is R.id.head_line at the break and the message names head_line.
        missingId: {
            id = R.id.action_add;
            TextView actionAdd = ViewBindings.findChildViewById(rootView, id);
            if (actionAdd == null) {
                break missingId;
            }

            id = R.id.action_amazon;
            TextView actionAmazon = ViewBindings.findChildViewById(rootView, id);
            if (actionAmazon == null) {
                break missingId;
            }

            id = R.id.head_line;
            View headLine = ViewBindings.findChildViewById(rootView, id);
            if (headLine == null) {
                break missingId;
            }

            id = R.id.id_title;
            TextView idTitle = ViewBindings.findChildViewById(rootView, id);
            if (idTitle == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.name_title;
            TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
            if (nameTitle == null) {
                break missingId;
            }

            id = R.id.seller_id;
            TextView sellerId = ViewBindings.findChildViewById(rootView, id);
            if (sellerId == null) {
                break missingId;
            }

            id = R.id.split;
            Barrier split = ViewBindings.findChildViewById(rootView, id);
            if (split == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type fails
            // here with ClassCastException, not with the missing-view message.
            return new LayoutCompetitorIgnoreHistoryItemBinding((ConstraintLayout) rootView,
                    actionAdd, actionAmazon, headLine, idTitle, line1, name, nameTitle,
                    sellerId, split);
        }
        // getResourceName turns the integer ID into its package:type/entry name so the exception
        // text is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
