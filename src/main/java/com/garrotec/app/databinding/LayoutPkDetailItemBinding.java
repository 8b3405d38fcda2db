/*
 * Wraps one inflated row layout and gives typed references to its five text views. inflate builds
 * the view tree from the layout resource and passes it to bind. bind finds each required child by
 * id and either returns a binding holding them all or throws. The constructor is private, so every
 * instance comes through bind with non-null fields.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutPkDetailItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView endTitle;
    @NonNull
    public final TextView pkEnd;
    @NonNull
    public final TextView pkName;
    @NonNull
    public final TextView pkStart;
    @NonNull
    public final TextView startTitle;

    private LayoutPkDetailItemBinding(@NonNull LinearLayout rootView, @NonNull TextView endTitle, @NonNull TextView pkEnd, @NonNull TextView pkName, @NonNull TextView pkStart, @NonNull TextView startTitle) {
        this.rootView = rootView;
        this.endTitle = endTitle;
        this.pkEnd = pkEnd;
        this.pkName = pkName;
        this.pkStart = pkStart;
        this.startTitle = startTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutPkDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPkDetailItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so a given parent only supplies layout parameters for
        // the new root. Attaching is done separately so the returned view is the layout's own
        // root, which bind needs, rather than the parent.
        View root = inflater.inflate(R.layout.layout_pk_detail_item, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPkDetailItemBinding bind(@NonNull View rootView) {
        // id always holds the lookup being tried, so the exception names the first missing view.
        // For example, if pk_name is absent, end_title and pk_end are found, the pk_name lookup
        // returns null, and pk_start and start_title are never searched.
        int id = R.id.end_title;
        TextView endTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (endTitle != null) {
            id = R.id.pk_end;
            TextView pkEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pkEnd != null) {
                id = R.id.pk_name;
                TextView pkName = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (pkName != null) {
                    id = R.id.pk_start;
                    TextView pkStart = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (pkStart != null) {
                        id = R.id.start_title;
                        TextView startTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (startTitle != null) {
                            // The root cast throws ClassCastException if the view passed to bind
                            // is not a LinearLayout.
                            return new LayoutPkDetailItemBinding((LinearLayout) rootView, endTitle, pkEnd, pkName, pkStart, startTitle);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
