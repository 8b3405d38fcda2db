/*
 * Binds the competitor date-range picker layout, whose root is a MultiRowsRadioGroup holding four
 * radio buttons. inflate builds the layout and calls bind. bind treats the root as the group and
 * looks up the four buttons by ID below it, throwing with the name of the first one missing.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;
import com.garrotec.app.widget.MultiRowsRadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCompetitorOldDateSelectBinding implements ViewBinding {
    @NonNull
    private final MultiRowsRadioGroup rootView;

    /**
     * Refers to the same object as rootView, since bind passes the root for both; this is the
     * public handle to the group, while rootView backs getRoot.
     */
    @NonNull
    public final MultiRowsRadioGroup daysGroup;

    @NonNull
    public final RadioButton lastFifteenDay;

    @NonNull
    public final RadioButton lastSixtyDay;

    @NonNull
    public final RadioButton lastThirtyDay;

    @NonNull
    public final RadioButton selfDefineDay;

    private LayoutCompetitorOldDateSelectBinding(@NonNull MultiRowsRadioGroup rootView,
            @NonNull MultiRowsRadioGroup daysGroup, @NonNull RadioButton lastFifteenDay,
            @NonNull RadioButton lastSixtyDay, @NonNull RadioButton lastThirtyDay,
            @NonNull RadioButton selfDefineDay) {
        this.rootView = rootView;
        this.daysGroup = daysGroup;
        this.lastFifteenDay = lastFifteenDay;
        this.lastSixtyDay = lastSixtyDay;
        this.lastThirtyDay = lastThirtyDay;
        this.selfDefineDay = selfDefineDay;
    }

    @Override
    @NonNull
    public MultiRowsRadioGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCompetitorOldDateSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is fixed at false here, so the parent only supplies layout parameters; adding
        // happens below, when requested.
        View root = inflater.inflate(R.layout.layout_competitor_old_date_select, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; the one-argument overload
            // passes null with false.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCompetitorOldDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCompetitorOldDateSelectBinding bind(@NonNull View rootView) {
        // The root view itself is the days group.
        MultiRowsRadioGroup daysGroup = (MultiRowsRadioGroup) rootView;

        // Each required child is looked up in turn; the first missing one ends in the throw below.
        int id;
        // The group is the root itself, so it needs no lookup and cannot trigger the throw; only
        // the buttons can. Example: if last_fifteen_day and last_sixty_day exist but
        // last_thirty_day does not, id is R.id.last_thirty_day at the break.
        missingId: {
            id = R.id.last_fifteen_day;
            RadioButton lastFifteenDay = ViewBindings.findChildViewById(rootView, id);
            if (lastFifteenDay == null) {
                break missingId;
            }

            id = R.id.last_sixty_day;
            RadioButton lastSixtyDay = ViewBindings.findChildViewById(rootView, id);
            if (lastSixtyDay == null) {
                break missingId;
            }

            id = R.id.last_thirty_day;
            RadioButton lastThirtyDay = ViewBindings.findChildViewById(rootView, id);
            if (lastThirtyDay == null) {
                break missingId;
            }

            id = R.id.self_define_day;
            RadioButton selfDefineDay = ViewBindings.findChildViewById(rootView, id);
            if (selfDefineDay == null) {
                break missingId;
            }

            // A root that is not a MultiRowsRadioGroup has already failed at the earlier cast with
            // ClassCastException, before any button lookup.
            return new LayoutCompetitorOldDateSelectBinding((MultiRowsRadioGroup) rootView,
                    daysGroup, lastFifteenDay, lastSixtyDay, lastThirtyDay, selfDefineDay);
        }
        // Converts the failing integer ID to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
