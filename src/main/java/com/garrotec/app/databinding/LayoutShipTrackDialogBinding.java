/*
 * Binds the layout_ship_track_dialog layout, a ConstraintLayout with a button, a spinner and four
 * text views, to typed final fields. The constructor is private, so an instance is made only by
 * inflating from the resource or by calling bind on an existing view. bind checks the six children
 * in a fixed order and throws on the first one it cannot find, so a returned object never has a
 * null field.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutShipTrackDialogBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton actionGo;

    @NonNull
    public final TextView hId;

    @NonNull
    public final TextView hShipService;

    @NonNull
    public final TextView head;

    @NonNull
    public final Spinner serviceSpinner;

    @NonNull
    public final TextView trackId;

    private LayoutShipTrackDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton actionGo, @NonNull TextView hId,
            @NonNull TextView hShipService, @NonNull TextView head,
            @NonNull Spinner serviceSpinner, @NonNull TextView trackId) {
        this.rootView = rootView;
        this.actionGo = actionGo;
        this.hId = hId;
        this.hShipService = hShipService;
        this.head = head;
        this.serviceSpinner = serviceSpinner;
        this.trackId = trackId;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShipTrackDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShipTrackDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent only for layout params. The root is attached by addView only
        // if attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_ship_track_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShipTrackDialogBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the exception below.
        int id;
        // Lookups run in the order action_go, h_id, h_ship_service, head, service_spinner,
        // track_id. With head and track_id both absent, the break fires at head and the message
        // reports that id.
        missingId: {
            id = R.id.action_go;
            MaterialButton actionGo = ViewBindings.findChildViewById(rootView, id);
            if (actionGo == null) {
                break missingId;
            }

            id = R.id.h_id;
            TextView hId = ViewBindings.findChildViewById(rootView, id);
            if (hId == null) {
                break missingId;
            }

            id = R.id.h_ship_service;
            TextView hShipService = ViewBindings.findChildViewById(rootView, id);
            if (hShipService == null) {
                break missingId;
            }

            id = R.id.head;
            TextView head = ViewBindings.findChildViewById(rootView, id);
            if (head == null) {
                break missingId;
            }

            id = R.id.service_spinner;
            // A child found under this id that is not a Spinner fails with ClassCastException at
            // the assignment, rather than with the missing-view message.
            Spinner serviceSpinner = ViewBindings.findChildViewById(rootView, id);
            if (serviceSpinner == null) {
                break missingId;
            }

            id = R.id.track_id;
            TextView trackId = ViewBindings.findChildViewById(rootView, id);
            if (trackId == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; otherwise this cast throws, even after all six
            // children were found.
            return new LayoutShipTrackDialogBinding((ConstraintLayout) rootView, actionGo, hId,
                    hShipService, head, serviceSpinner, trackId);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
