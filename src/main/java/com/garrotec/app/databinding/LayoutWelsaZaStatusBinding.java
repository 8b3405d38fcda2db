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

/**
 * Binding for layout_smart_price_status, whose root is itself the radio group holding three
 * buttons.
 */
public final class LayoutWelsaZaStatusBinding implements ViewBinding {
    @NonNull
    public final RadioButton welsaZaAll;
    @NonNull
    public final RadioButton welsaZaPause;
    @NonNull
    public final RadioButton welsaZaRun;
    /**
     * Same object as the root: the group is the root view, not a child found by id.
     */
    @NonNull
    public final MultiRowsRadioGroup sortTypeGroup;
    @NonNull
    private final MultiRowsRadioGroup rootView;

    private LayoutWelsaZaStatusBinding(@NonNull MultiRowsRadioGroup rootView2, @NonNull RadioButton welsaZaAll2, @NonNull RadioButton welsaZaPause2, @NonNull RadioButton welsaZaRun2, @NonNull MultiRowsRadioGroup sortTypeGroup2) {
        this.rootView = rootView2;
        this.welsaZaAll = welsaZaAll2;
        this.welsaZaPause = welsaZaPause2;
        this.welsaZaRun = welsaZaRun2;
        this.sortTypeGroup = sortTypeGroup2;
    }

    @Override
    @NonNull
    public MultiRowsRadioGroup getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutWelsaZaStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWelsaZaStatusBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and then attached by hand. Parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.layout_smart_price_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWelsaZaStatusBinding bind(@NonNull View rootView2) {
        // id of the view currently looked up, reported if it is missing
        int id = R.id.smart_price_all;
        RadioButton welsaZaAll2 = (RadioButton) ViewBindings.findChildViewById(rootView2, id);
        if (welsaZaAll2 != null) {
            id = R.id.smart_price_pause;
            RadioButton welsaZaPause2 = (RadioButton) ViewBindings.findChildViewById(rootView2, id);
            if (welsaZaPause2 != null) {
                id = R.id.smart_price_run;
                RadioButton welsaZaRun2 = (RadioButton) ViewBindings.findChildViewById(rootView2, id);
                if (welsaZaRun2 != null) {
                    // No lookup for the group, since the root view is reused. If the root is of
                    // another type, this cast throws ClassCastException instead of the
                    // missing-view error.
                    MultiRowsRadioGroup sortTypeGroup2 = (MultiRowsRadioGroup) rootView2;
                    return new LayoutWelsaZaStatusBinding((MultiRowsRadioGroup) rootView2, welsaZaAll2, welsaZaPause2, welsaZaRun2, sortTypeGroup2);
                }
            }
        }
        // Only the three radio buttons can be reported missing here.
        String missingId = rootView2.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
