/*
 * Binds the layout_ship_status_radio layout, a LinearLayout holding nine CheckBox views, to typed
 * final fields. Either inflate overload builds the tree from the resource and passes it to bind.
 * bind resolves the nine boxes by id in the order cancelled, checked_in, deleted, delivered, done,
 * in_transit, ship_process, shipped, waiting. An instance is built only when every lookup
 * succeeds; otherwise an exception names the first id found absent. Nothing here reads or changes
 * check state; callers do that through the public fields.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutShipStatusRadioBinding implements ViewBinding {

    /**
     * The inflated LinearLayout itself, exposed only through getRoot, so callers add or remove the
     * whole layout as one view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cancelled;

    @NonNull
    public final CheckBox checkedIn;

    @NonNull
    public final CheckBox deleted;

    @NonNull
    public final CheckBox delivered;

    @NonNull
    public final CheckBox done;

    @NonNull
    public final CheckBox inTransit;

    @NonNull
    public final CheckBox shipProcess;

    @NonNull
    public final CheckBox shipped;

    @NonNull
    public final CheckBox waiting;

    private LayoutShipStatusRadioBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox cancelled, @NonNull CheckBox checkedIn, @NonNull CheckBox deleted,
            @NonNull CheckBox delivered, @NonNull CheckBox done, @NonNull CheckBox inTransit,
            @NonNull CheckBox shipProcess, @NonNull CheckBox shipped, @NonNull CheckBox waiting) {
        this.rootView = rootView;
        this.cancelled = cancelled;
        this.checkedIn = checkedIn;
        this.deleted = deleted;
        this.delivered = delivered;
        this.done = done;
        this.inTransit = inTransit;
        this.shipProcess = shipProcess;
        this.shipped = shipped;
        this.waiting = waiting;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShipStatusRadioBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached root: no parent is given and nothing is added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShipStatusRadioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params for that parent
        // without adding it. addView then attaches it only when asked, so attachToParent true with
        // a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_ship_status_radio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShipStatusRadioBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the exception below.
        int id;
        // The labeled block works as a jump target: every failed lookup breaks out with id still
        // set to the view just sought. For example, if only in_transit and waiting are missing,
        // the message names in_transit, since it is looked up earlier.
        missingId: {
            id = R.id.cancelled;
            CheckBox cancelled = ViewBindings.findChildViewById(rootView, id);
            if (cancelled == null) {
                break missingId;
            }

            id = R.id.checked_in;
            CheckBox checkedIn = ViewBindings.findChildViewById(rootView, id);
            if (checkedIn == null) {
                break missingId;
            }

            id = R.id.deleted;
            CheckBox deleted = ViewBindings.findChildViewById(rootView, id);
            if (deleted == null) {
                break missingId;
            }

            id = R.id.delivered;
            CheckBox delivered = ViewBindings.findChildViewById(rootView, id);
            if (delivered == null) {
                break missingId;
            }

            id = R.id.done;
            CheckBox done = ViewBindings.findChildViewById(rootView, id);
            if (done == null) {
                break missingId;
            }

            id = R.id.in_transit;
            CheckBox inTransit = ViewBindings.findChildViewById(rootView, id);
            if (inTransit == null) {
                break missingId;
            }

            id = R.id.ship_process;
            CheckBox shipProcess = ViewBindings.findChildViewById(rootView, id);
            if (shipProcess == null) {
                break missingId;
            }

            id = R.id.shipped;
            CheckBox shipped = ViewBindings.findChildViewById(rootView, id);
            if (shipped == null) {
                break missingId;
            }

            id = R.id.waiting;
            CheckBox waiting = ViewBindings.findChildViewById(rootView, id);
            if (waiting == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException if the layout root is some other
            // view type, even when all nine boxes were found.
            return new LayoutShipStatusRadioBinding((LinearLayout) rootView, cancelled, checkedIn,
                    deleted, delivered, done, inTransit, shipProcess, shipped, waiting);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
