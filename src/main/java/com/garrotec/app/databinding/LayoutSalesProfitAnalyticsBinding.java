/*
 * Binds the sales profit analytics layout, a ConstraintLayout with a filter bar, a page container,
 * a TabLayout, a ViewPager and a sync progress block, into final fields. The filter bar and sync
 * block are included layouts, each wrapped in its own binding by bind. bind checks all five IDs in
 * order and throws a NullPointerException naming the first missing one.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.garrotec.app.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSalesProfitAnalyticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutCommonFilterBinding icFilter;

  @NonNull
  public final LinearLayout llPage;

  /**
   * The tab strip and pager are only found here; linking them to each other and supplying pages is
   * left to callers.
   */
  @NonNull
  public final TabLayout mTab;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final LayoutSyncProgressBinding sync;

  private LayoutSalesProfitAnalyticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommonFilterBinding icFilter, @NonNull LinearLayout llPage,
      @NonNull TabLayout mTab, @NonNull ViewPager mViewPager,
      @NonNull LayoutSyncProgressBinding sync) {
    this.rootView = rootView;
    this.icFilter = icFilter;
    this.llPage = llPage;
    this.mTab = mTab;
    this.mViewPager = mViewPager;
    this.sync = sync;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSalesProfitAnalyticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSalesProfitAnalyticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching so the root's layout params come from it; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.layout_sales_profit_analytics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSalesProfitAnalyticsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break reports that view; for example, with mViewPager
    // absent, ic_filter, ll_page and mTab succeed and the message names mViewPager.
    missingId: {
      id = R.id.ic_filter;
      View icFilter = ViewBindings.findChildViewById(rootView, id);
      if (icFilter == null) {
        break missingId;
      }
      LayoutCommonFilterBinding binding_icFilter = LayoutCommonFilterBinding.bind(icFilter);

      id = R.id.ll_page;
      LinearLayout llPage = ViewBindings.findChildViewById(rootView, id);
      if (llPage == null) {
        break missingId;
      }

      id = R.id.mTab;
      TabLayout mTab = ViewBindings.findChildViewById(rootView, id);
      if (mTab == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.sync;
      View sync = ViewBindings.findChildViewById(rootView, id);
      if (sync == null) {
        break missingId;
      }
      LayoutSyncProgressBinding binding_sync = LayoutSyncProgressBinding.bind(sync);

      // Only reached when every lookup succeeded; the root is cast, so a root other than a
      // ConstraintLayout throws ClassCastException here.
      return new LayoutSalesProfitAnalyticsBinding((ConstraintLayout) rootView, binding_icFilter,
          llPage, mTab, mViewPager, binding_sync);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
