/*
 * Holds typed references to the views of the layout_ship_sku_list layout: a CoordinatorLayout root
 * with an app bar, a toolbar and three included sub-layouts, each wrapped in its own binding
 * object. The inflate methods build the view tree from the layout resource and hand it to bind.
 * bind looks up each required child by id in a fixed order. It then either returns a fully
 * populated instance or throws, naming the first id it could not find.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.material.appbar.AppBarLayout;

public final class LayoutShipSkuListBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Same object as rootView. bind casts the root itself rather than looking up a child, so no
     * separate view with this id is required.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final LayoutCommonFilterBinding filter;

    @NonNull
    public final LayoutCommonContentListLoadingBinding page;

    @NonNull
    public final LayoutItemShipSkuInnerBinding sku;

    @NonNull
    public final Toolbar tbSmallMenu;

    private LayoutShipSkuListBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull LayoutCommonFilterBinding filter,
            @NonNull LayoutCommonContentListLoadingBinding page,
            @NonNull LayoutItemShipSkuInnerBinding sku, @NonNull Toolbar tbSmallMenu) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.filter = filter;
        this.page = page;
        this.sku = sku;
        this.tbSmallMenu = tbSmallMenu;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShipSkuListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShipSkuListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is left to addView below, and happens only when attachToParent is true, which
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_ship_sku_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShipSkuListBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the exception below.
        int id;
        // id holds the last id tried, so when a lookup returns null the break leaves it pointing
        // at the first missing view. For example, a layout lacking both filter and sku reports
        // filter, because filter is checked first.
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            // The root is cast, not searched; a root of any other type throws ClassCastException
            // here, after the app bar check.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.filter;
            View filter = ViewBindings.findChildViewById(rootView, id);
            if (filter == null) {
                break missingId;
            }
            // Binding the included layout can itself throw if that layout lacks one of its own
            // required views.
            LayoutCommonFilterBinding binding_filter = LayoutCommonFilterBinding.bind(filter);

            id = R.id.page;
            View page = ViewBindings.findChildViewById(rootView, id);
            if (page == null) {
                break missingId;
            }
            LayoutCommonContentListLoadingBinding binding_page = LayoutCommonContentListLoadingBinding.bind(page);

            id = R.id.sku;
            View sku = ViewBindings.findChildViewById(rootView, id);
            if (sku == null) {
                break missingId;
            }
            LayoutItemShipSkuInnerBinding binding_sku = LayoutItemShipSkuInnerBinding.bind(sku);

            id = R.id.tbSmallMenu;
            Toolbar tbSmallMenu = ViewBindings.findChildViewById(rootView, id);
            if (tbSmallMenu == null) {
                break missingId;
            }

            return new LayoutShipSkuListBinding((CoordinatorLayout) rootView, appBarLayout,
                    coordinatorLayout, binding_filter, binding_page, binding_sku, tbSmallMenu);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
