/*
 * Holds typed references to the views of one inflated layout so callers can reach them without
 * repeated id lookups. Either inflate method builds the view tree and hands its root to bind. bind
 * looks up each required child by id and passes them all to the private constructor. bind is the
 * only path that creates an instance, so every public field is set once and is never null
 * afterwards. A missing child stops bind with an exception naming that view.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.graph.BarChart;

/**
 * Field names follow the layout's view ids, and the root itself also appears as llContent.
 */
public final class LayoutSalesRecentProfitBinding implements ViewBinding {
  /**
   * Same object as llContent, kept privately so getRoot can return it under the ViewBinding
   * contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adAsinInfo;

  @NonNull
  public final BarChart costChart;

  @NonNull
  public final TextView costTitle;

  @NonNull
  public final TextView costValue;

  @NonNull
  public final LinearLayout llChart;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final BarChart profitChart;

  @NonNull
  public final TextView profitTitle;

  @NonNull
  public final TextView profitValue;

  @NonNull
  public final BarChart salesChart;

  @NonNull
  public final TextView salesTitle;

  @NonNull
  public final TextView salesValue;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private LayoutSalesRecentProfitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adAsinInfo, @NonNull BarChart costChart, @NonNull TextView costTitle,
      @NonNull TextView costValue, @NonNull LinearLayout llChart, @NonNull LinearLayout llContent,
      @NonNull BarChart profitChart, @NonNull TextView profitTitle, @NonNull TextView profitValue,
      @NonNull BarChart salesChart, @NonNull TextView salesTitle, @NonNull TextView salesValue) {
    this.rootView = rootView;
    this.adAsinInfo = adAsinInfo;
    this.costChart = costChart;
    this.costTitle = costTitle;
    this.costValue = costValue;
    this.llChart = llChart;
    this.llContent = llContent;
    this.profitChart = profitChart;
    this.profitTitle = profitTitle;
    this.profitValue = profitValue;
    this.salesChart = salesChart;
    this.salesTitle = salesTitle;
    this.salesValue = salesValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSalesRecentProfitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it directly.
   */
  @NonNull
  public static LayoutSalesRecentProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root rather than parent; parent is
    // still passed so the root gets layout params built from its attributes.
    View root = inflater.inflate(R.layout.layout_sales_recent_profit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in a fixed order and the first miss wins. With ad_asin_info found but cost_chart
   * absent, id holds R.id.cost_chart when the block is left, and only that view is reported.
   */
  @NonNull
  public static LayoutSalesRecentProfitBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value, the id being looked up, survives
    // the break.
    int id;
    missingId: {
      id = R.id.ad_asin_info;
      LinearLayout adAsinInfo = ViewBindings.findChildViewById(rootView, id);
      if (adAsinInfo == null) {
        break missingId;
      }

      id = R.id.cost_chart;
      BarChart costChart = ViewBindings.findChildViewById(rootView, id);
      if (costChart == null) {
        break missingId;
      }

      id = R.id.cost_title;
      TextView costTitle = ViewBindings.findChildViewById(rootView, id);
      if (costTitle == null) {
        break missingId;
      }

      id = R.id.cost_value;
      TextView costValue = ViewBindings.findChildViewById(rootView, id);
      if (costValue == null) {
        break missingId;
      }

      id = R.id.ll_chart;
      LinearLayout llChart = ViewBindings.findChildViewById(rootView, id);
      if (llChart == null) {
        break missingId;
      }

      // No lookup is done here because this view is the root itself; the cast fails with
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.profit_chart;
      BarChart profitChart = ViewBindings.findChildViewById(rootView, id);
      if (profitChart == null) {
        break missingId;
      }

      id = R.id.profit_title;
      TextView profitTitle = ViewBindings.findChildViewById(rootView, id);
      if (profitTitle == null) {
        break missingId;
      }

      id = R.id.profit_value;
      TextView profitValue = ViewBindings.findChildViewById(rootView, id);
      if (profitValue == null) {
        break missingId;
      }

      id = R.id.sales_chart;
      BarChart salesChart = ViewBindings.findChildViewById(rootView, id);
      if (salesChart == null) {
        break missingId;
      }

      id = R.id.sales_title;
      TextView salesTitle = ViewBindings.findChildViewById(rootView, id);
      if (salesTitle == null) {
        break missingId;
      }

      id = R.id.sales_value;
      TextView salesValue = ViewBindings.findChildViewById(rootView, id);
      if (salesValue == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new LayoutSalesRecentProfitBinding((LinearLayout) rootView, adAsinInfo, costChart,
          costTitle, costValue, llChart, llContent, profitChart, profitTitle, profitValue,
          salesChart, salesTitle, salesValue);
    }
    // Produces, for example, "Missing required view with ID: com.garrotec.app:id/ad_asin_info"
    // when the first lookup misses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
