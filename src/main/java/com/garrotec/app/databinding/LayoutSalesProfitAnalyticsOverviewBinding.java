/*
 * Binds the scrolling sales-profit overview layout to typed fields so callers need no findViewById
 * calls. inflate turns the layout resource into views and hands the root to bind. bind looks up
 * each required child by id and wraps the two included sub-layouts in their own bindings. The
 * private constructor only stores what bind found, so a returned binding never has a null field,
 * and a missing child makes bind throw instead.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.garrotec.app.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSalesProfitAnalyticsOverviewBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as NestedScrollView rather than
   * plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout actionLayout;

  /**
   * Holds the nested binding built from the ic_chart include, not the include's raw view, so the
   * chart's own children are reached through this object.
   */
  @NonNull
  public final LayoutLineChartBinding icChart;

  /**
   * Nested binding for the ic_histogram include, built the same way as icChart.
   */
  @NonNull
  public final LayoutSalesRecentProfitBinding icHistogram;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOrderLabel;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvSaleLabel;

  /**
   * Typed as MaterialButton, so the view with this id must be that class or bind fails with a
   * ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final MaterialButton viewRelateOrder;

  private LayoutSalesProfitAnalyticsOverviewBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout actionLayout, @NonNull LayoutLineChartBinding icChart,
      @NonNull LayoutSalesRecentProfitBinding icHistogram, @NonNull LinearLayout llOne,
      @NonNull LinearLayout llTwo, @NonNull TextView tvOrder, @NonNull TextView tvOrderLabel,
      @NonNull TextView tvSale, @NonNull TextView tvSaleLabel,
      @NonNull MaterialButton viewRelateOrder) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.icChart = icChart;
    this.icHistogram = icHistogram;
    this.llOne = llOne;
    this.llTwo = llTwo;
    this.tvOrder = tvOrder;
    this.tvOrderLabel = tvOrderLabel;
    this.tvSale = tvSale;
    this.tvSaleLabel = tvSaleLabel;
    this.viewRelateOrder = viewRelateOrder;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSalesProfitAnalyticsOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so layout_
    // attributes on the layout's root are not applied; use the three-argument form when the parent
    // is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSalesProfitAnalyticsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build matching layout params while
    // the attach step stays here; parent must be non-null whenever attachToParent is true, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.layout_sales_profit_analytics_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSalesProfitAnalyticsOverviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // Each result is assigned to a typed local, so a view of the wrong class under this id
      // throws ClassCastException at this point instead of being reported as missing.
      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.ic_chart;
      View icChart = ViewBindings.findChildViewById(rootView, id);
      if (icChart == null) {
        break missingId;
      }
      // The include's root view is passed to the nested binding's bind, which resolves the
      // included layout's own children.
      LayoutLineChartBinding binding_icChart = LayoutLineChartBinding.bind(icChart);

      id = R.id.ic_histogram;
      View icHistogram = ViewBindings.findChildViewById(rootView, id);
      if (icHistogram == null) {
        break missingId;
      }
      LayoutSalesRecentProfitBinding binding_icHistogram = LayoutSalesRecentProfitBinding.bind(icHistogram);

      id = R.id.ll_one;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_order_label;
      TextView tvOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLabel == null) {
        break missingId;
      }

      id = R.id.tv_sale;
      TextView tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tv_sale_label;
      TextView tvSaleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleLabel == null) {
        break missingId;
      }

      id = R.id.view_relate_order;
      MaterialButton viewRelateOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewRelateOrder == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a root that is not a NestedScrollView
      // throws ClassCastException here, not the NullPointerException below.
      return new LayoutSalesProfitAnalyticsOverviewBinding((NestedScrollView) rootView, actionLayout,
          binding_icChart, binding_icHistogram, llOne, llTwo, tvOrder, tvOrderLabel, tvSale,
          tvSaleLabel, viewRelateOrder);
    }
    // Only the first missing view in lookup order is reported: if tv_order and tv_sale are both
    // absent, id still holds R.id.tv_order when the block is left, so the message names tv_order;
    // getResourceName gives the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
