/*
 * Binds the layout_shipment_service layout, a ConstraintLayout with a Button, a Spinner and three
 * text views, to typed final fields. Either inflate overload creates the tree from the resource
 * and calls bind. bind resolves btn_search, service_spinner, tv_ship_service, tv_tip and
 * tv_track_id in that order. It returns an instance only when all five exist, and otherwise throws
 * naming the first absent id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutShipmentServiceBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnSearch;

    @NonNull
    public final Spinner serviceSpinner;

    @NonNull
    public final TextView tvShipService;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTrackId;

    private LayoutShipmentServiceBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnSearch, @NonNull Spinner serviceSpinner,
            @NonNull TextView tvShipService, @NonNull TextView tvTip, @NonNull TextView tvTrackId) {
        this.rootView = rootView;
        this.btnSearch = btnSearch;
        this.serviceSpinner = serviceSpinner;
        this.tvShipService = tvShipService;
        this.tvTip = tvTip;
        this.tvTrackId = tvTrackId;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShipmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShipmentServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater itself never attaches the root; addView does so only when attachToParent is
        // true, so that case needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_shipment_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShipmentServiceBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the exception below.
        int id;
        // Each lookup sets id first, so the break leaves it at the view that failed. For example,
        // if only tv_tip is missing, the message is built from tv_tip's resource name.
        missingId: {
            id = R.id.btn_search;
            // A child of another class under this id throws ClassCastException at the assignment
            // instead of reaching the missing-view message.
            Button btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.service_spinner;
            Spinner serviceSpinner = ViewBindings.findChildViewById(rootView, id);
            if (serviceSpinner == null) {
                break missingId;
            }

            id = R.id.tv_ship_service;
            TextView tvShipService = ViewBindings.findChildViewById(rootView, id);
            if (tvShipService == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_track_id;
            TextView tvTrackId = ViewBindings.findChildViewById(rootView, id);
            if (tvTrackId == null) {
                break missingId;
            }

            // The root cast throws if the layout root is not a ConstraintLayout.
            return new LayoutShipmentServiceBinding((ConstraintLayout) rootView, btnSearch,
                    serviceSpinner, tvShipService, tvTip, tvTrackId);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
