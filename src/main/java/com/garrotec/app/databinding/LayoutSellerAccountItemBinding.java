/*
 * Holds direct references to the root and thirteen child views of the layout_seller_account_item
 * layout, so callers read fields instead of searching the tree. Both inflate overloads end in
 * bind. bind resolves every required child by id and throws on the first one absent; otherwise it
 * builds the instance through the private constructor. The passed view is cast to ConstraintLayout
 * and returned by getRoot, and all fields are final, so a binding stays tied to one view tree.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.flexbox.FlexboxLayout;

public final class LayoutSellerAccountItemBinding implements ViewBinding {

    /**
     * Private and reached only through getRoot, which fulfils the ViewBinding contract.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final View bottomSpace;

    @NonNull
    public final ConstraintLayout clAccount;

    @NonNull
    public final ConstraintLayout clSeller;

    @NonNull
    public final FlexboxLayout flAccount;

    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llSellers;

    @NonNull
    public final View space;

    @NonNull
    public final TextView tvAccountName;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvOpen;

    @NonNull
    public final TextView tvSecondary;

    @NonNull
    public final TextView tvSwitch;

    /**
     * Private so that instances come only from bind, after every view has been checked non-null.
     * The parameter order must match the call in bind: many arguments share the View or TextView
     * type, so a swap would still compile and bind a field to the wrong view.
     */
    private LayoutSellerAccountItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier, @NonNull View bottomSpace, @NonNull ConstraintLayout clAccount, @NonNull ConstraintLayout clSeller, @NonNull FlexboxLayout flAccount, @NonNull View line, @NonNull LinearLayout llSellers, @NonNull View space, @NonNull TextView tvAccountName, @NonNull TextView tvLabel, @NonNull TextView tvOpen, @NonNull TextView tvSecondary, @NonNull TextView tvSwitch) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.bottomSpace = bottomSpace;
        this.clAccount = clAccount;
        this.clSeller = clSeller;
        this.flAccount = flAccount;
        this.line = line;
        this.llSellers = llSellers;
        this.space = space;
        this.tvAccountName = tvAccountName;
        this.tvLabel = tvLabel;
        this.tvOpen = tvOpen;
        this.tvSecondary = tvSecondary;
        this.tvSwitch = tvSwitch;
    }

    /**
     * Resolves each child in a fixed order and stops at the first lookup that returns null. The
     * local id always holds the id last tried, so the failure message names exactly that view. For
     * example, if barrier is found but bottom_space is not, id was already reassigned inside the
     * condition and the message names bottom_space.
     */
    @NonNull
    public static LayoutSellerAccountItemBinding bind(@NonNull View view) {
        // Declared before the chain because they are assigned inside if conditions, where each
        // lookup shares one expression with its null check.
        View bottomSpace;
        View line;
        View space;
        int id = R.id.barrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
        // The inner assignment to id runs before the lookup, so id is updated even when that
        // lookup then fails. If barrier is null, short-circuiting skips it and id still names the
        // barrier.
        if (barrier != null && (bottomSpace = ViewBindings.findChildViewById(view, (id = R.id.bottom_space))) != null) {
            id = R.id.cl_account;
            ConstraintLayout clAccount = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (clAccount != null) {
                id = R.id.cl_seller;
                ConstraintLayout clSeller = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (clSeller != null) {
                    id = R.id.fl_account;
                    FlexboxLayout flAccount = (FlexboxLayout) ViewBindings.findChildViewById(view, id);
                    if (flAccount != null && (line = ViewBindings.findChildViewById(view, (id = R.id.line))) != null) {
                        id = R.id.ll_sellers;
                        LinearLayout llSellers = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (llSellers != null && (space = ViewBindings.findChildViewById(view, (id = R.id.space))) != null) {
                            id = R.id.tv_account_name;
                            TextView tvAccountName = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvAccountName != null) {
                                id = R.id.tv_label;
                                TextView tvLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvLabel != null) {
                                    id = R.id.tv_open;
                                    TextView tvOpen = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvOpen != null) {
                                        id = R.id.tv_secondary;
                                        TextView tvSecondary = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvSecondary != null) {
                                            id = R.id.tv_switch;
                                            TextView tvSwitch = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvSwitch != null) {
                                                // Reached only when all thirteen lookups succeeded.
                                                // The cast throws ClassCastException if the layout
                                                // root is not a ConstraintLayout.
                                                return new LayoutSellerAccountItemBinding((ConstraintLayout) view, barrier, bottomSpace, clAccount, clSeller, flAccount, line, llSellers, space, tvAccountName, tvLabel, tvOpen, tvSecondary, tvSwitch);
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
        // Every failed branch falls through to here, and getResourceName turns the numeric id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent, so layout attributes on the layout's root are not turned into
     * layout parameters until it is added to a container.
     */
    @NonNull
    public static LayoutSellerAccountItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutSellerAccountItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so it returns the layout's own root
        // rather than parent, which is the view bind expects. A given parent still supplies layout
        // parameters.
        View root = layoutInflater.inflate(R.layout.layout_seller_account_item, parent, false);
        // Attaching is done here instead, so parent must be non-null when attachToParent is true,
        // or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
