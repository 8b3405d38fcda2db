/*
 * Binds the layout_shipment_detail layout to typed final fields: a CoordinatorLayout root with an
 * app bar, a toolbar, six text views, three plain views and an included tab page. The inflate
 * overloads build the tree from the resource and pass it to bind. bind resolves every child by id
 * in a fixed order and builds the instance only if all are present; otherwise it throws, naming
 * the first missing id. The included page is wrapped in its own binding, so its children are
 * checked as part of the same bind call.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.material.appbar.AppBarLayout;

public final class LayoutShipmentDetailBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Refers to the root view itself, cast in bind, so it is always the same object getRoot
     * returns.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Typed only as View, so any view class under this id is accepted; the same goes for line1 and
     * space.
     */
    @NonNull
    public final View line;

    @NonNull
    public final View line1;

    /**
     * Nested binding for the included tab page layout; its fields reach the views inside that
     * layout.
     */
    @NonNull
    public final LayoutNewCommonTabPageScrollBinding page;

    @NonNull
    public final View space;

    @NonNull
    public final Toolbar tbSmallMenu;

    @NonNull
    public final TextView tvChangeTime;

    @NonNull
    public final TextView tvGoodsDestination;

    @NonNull
    public final TextView tvGoodsName;

    @NonNull
    public final TextView tvGoodsNumber;

    @NonNull
    public final TextView tvGoodsQuantity;

    @NonNull
    public final TextView tvStatus;

    private LayoutShipmentDetailBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull View line, @NonNull View line1,
            @NonNull LayoutNewCommonTabPageScrollBinding page, @NonNull View space,
            @NonNull Toolbar tbSmallMenu, @NonNull TextView tvChangeTime,
            @NonNull TextView tvGoodsDestination, @NonNull TextView tvGoodsName,
            @NonNull TextView tvGoodsNumber, @NonNull TextView tvGoodsQuantity,
            @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.line = line;
        this.line1 = line1;
        this.page = page;
        this.space = space;
        this.tbSmallMenu = tbSmallMenu;
        this.tvChangeTime = tvChangeTime;
        this.tvGoodsDestination = tvGoodsDestination;
        this.tvGoodsName = tvGoodsName;
        this.tvGoodsNumber = tvGoodsNumber;
        this.tvGoodsQuantity = tvGoodsQuantity;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShipmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is built without container layout params and left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShipmentDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent feeds layout params only. Attaching happens below via addView, and only when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_shipment_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShipmentDetailBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the exception below.
        int id;
        // id is reassigned before each lookup, so on a break it still holds the id that failed.
        // For example, a layout missing line1 and tv_status reports line1, which is checked first.
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            // The root is cast rather than searched, so no child with this id is needed; a root
            // that is not a CoordinatorLayout throws ClassCastException here.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.page;
            View page = ViewBindings.findChildViewById(rootView, id);
            if (page == null) {
                break missingId;
            }
            // This call can throw on its own if the included layout lacks one of its required
            // views, before the remaining lookups run.
            LayoutNewCommonTabPageScrollBinding binding_page = LayoutNewCommonTabPageScrollBinding.bind(page);

            id = R.id.space;
            View space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tbSmallMenu;
            Toolbar tbSmallMenu = ViewBindings.findChildViewById(rootView, id);
            if (tbSmallMenu == null) {
                break missingId;
            }

            id = R.id.tv_change_time;
            TextView tvChangeTime = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeTime == null) {
                break missingId;
            }

            id = R.id.tv_goods_destination;
            TextView tvGoodsDestination = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsDestination == null) {
                break missingId;
            }

            id = R.id.tv_goods_name;
            TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsName == null) {
                break missingId;
            }

            id = R.id.tv_goods_number;
            TextView tvGoodsNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsNumber == null) {
                break missingId;
            }

            id = R.id.tv_goods_quantity;
            TextView tvGoodsQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsQuantity == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            return new LayoutShipmentDetailBinding((CoordinatorLayout) rootView, appBarLayout,
                    coordinatorLayout, line, line1, binding_page, space, tbSmallMenu, tvChangeTime,
                    tvGoodsDestination, tvGoodsName, tvGoodsNumber, tvGoodsQuantity, tvStatus);
        }
        // The numeric id is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
