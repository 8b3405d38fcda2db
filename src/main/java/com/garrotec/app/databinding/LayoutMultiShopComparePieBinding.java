/*
 * Gives typed, final references to the layout_multi_shop_compare_pie layout: a NestedScrollView
 * root with a PieChart from the MPAndroidChart library, a DynamicTableView and a tip TextView. The
 * inflate overloads produce the root and pass it to bind. bind searches for the three children in
 * order and constructs the binding once all exist. A missing child throws a NullPointerException
 * carrying its resource name.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.garrotec.app.R;
import com.garrotec.app.widget.table.row.DynamicTableView;
import com.github.mikephil.charting.charts.PieChart;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMultiShopComparePieBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final DynamicTableView tableView;

  @NonNull
  public final TextView tvTip;

  private LayoutMultiShopComparePieBinding(@NonNull NestedScrollView rootView,
      @NonNull PieChart pieChart, @NonNull DynamicTableView tableView, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.pieChart = pieChart;
    this.tableView = tableView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiShopComparePieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiShopComparePieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_multi_shop_compare_pie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiShopComparePieBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child view breaks out of this block to report its ID.
    missingId: {
      id = R.id.pie_chart;
      // Casting a null result is allowed, so the null check below still decides the missing case;
      // a view of another type throws ClassCastException here.
      PieChart pieChart = (PieChart) ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.tableView;
      DynamicTableView tableView = (DynamicTableView) ViewBindings.findChildViewById(rootView, id);
      if (tableView == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only here, after all three lookups succeed.
      return new LayoutMultiShopComparePieBinding((NestedScrollView) rootView, pieChart, tableView,
          tvTip);
    }
    // Example: with pie_chart and tableView present but tv_tip absent, id is R.id.tv_tip and the
    // message ends in a name of the form package:id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
