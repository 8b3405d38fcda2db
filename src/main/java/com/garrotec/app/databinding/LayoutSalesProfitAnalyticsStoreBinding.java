/*
 * Binds a CoordinatorLayout-rooted screen with an app bar, a RecyclerView list, a spacer view and
 * two included sub-layouts for a loading state and a tab page. inflate creates the views and calls
 * bind, which casts the root first, then looks up each child by id and wraps the includes in their
 * own bindings. The root and the coordinatorLayout field are the same object, so either reference
 * can be used. Any absent child makes bind throw before a binding is created.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotec.app.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSalesProfitAnalyticsStoreBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same instance as rootView: bind takes it from the root rather than finding it by id.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppBarLayout layout;

  /**
   * Nested binding for the loading include; its inner views are resolved by
   * LayoutCommonLoadBinding.bind.
   */
  @NonNull
  public final LayoutCommonLoadBinding loading;

  @NonNull
  public final LayoutNewCommonTabPageNoScrollBinding page;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Plain View, so any widget class with id space satisfies the lookup; only its absence fails.
   */
  @NonNull
  public final View space;

  private LayoutSalesProfitAnalyticsStoreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout layout,
      @NonNull LayoutCommonLoadBinding loading, @NonNull LayoutNewCommonTabPageNoScrollBinding page,
      @NonNull RecyclerView rvList, @NonNull View space) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.layout = layout;
    this.loading = loading;
    this.page = page;
    this.rvList = rvList;
    this.space = space;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSalesProfitAnalyticsStoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSalesProfitAnalyticsStoreBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; when attachToParent is true it must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.layout_sales_profit_analytics_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSalesProfitAnalyticsStoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException before a missing child can be reported.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.layout;
      AppBarLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The include's root is passed to the nested binding so callers reach the loading views
      // through binding_loading.
      LayoutCommonLoadBinding binding_loading = LayoutCommonLoadBinding.bind(loading);

      id = R.id.page;
      View page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }
      // Same pattern for the page include, producing a LayoutNewCommonTabPageNoScrollBinding.
      LayoutNewCommonTabPageNoScrollBinding binding_page = LayoutNewCommonTabPageNoScrollBinding.bind(page);

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The repeated cast cannot fail here, since the root already passed the cast above.
      return new LayoutSalesProfitAnalyticsStoreBinding((CoordinatorLayout) rootView,
          coordinatorLayout, layout, binding_loading, binding_page, rvList, space);
    }
    // If both page and rv_list are absent, page is checked first, so id holds R.id.page and the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
