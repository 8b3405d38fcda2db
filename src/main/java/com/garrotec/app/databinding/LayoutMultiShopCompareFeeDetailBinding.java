/*
 * Gives typed, final references to the views of the layout_multi_shop_compare_fee_detail layout
 * under a ConstraintLayout root. The references cover two container layouts, a nested line-chart
 * binding, a DynamicTableView, three plain spacer or divider views and two label TextViews. Each
 * inflate path ends in bind, which resolves the nine children in a fixed sequence. bind returns a
 * binding only when every child exists and otherwise throws a NullPointerException naming the
 * first absent ID.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;
import com.garrotec.app.widget.table.row.DynamicTableView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMultiShopCompareFeeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChart;

  @NonNull
  public final ConstraintLayout clList;

  @NonNull
  public final LayoutLineChartBinding icChart;

  @NonNull
  public final View spaceView;

  @NonNull
  public final DynamicTableView tableView;

  @NonNull
  public final View tipLine;

  @NonNull
  public final View tipLine1;

  @NonNull
  public final TextView tvLabelName;

  @NonNull
  public final TextView tvLabelName1;

  private LayoutMultiShopCompareFeeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChart, @NonNull ConstraintLayout clList,
      @NonNull LayoutLineChartBinding icChart, @NonNull View spaceView,
      @NonNull DynamicTableView tableView, @NonNull View tipLine, @NonNull View tipLine1,
      @NonNull TextView tvLabelName, @NonNull TextView tvLabelName1) {
    this.rootView = rootView;
    this.clChart = clChart;
    this.clList = clList;
    this.icChart = icChart;
    this.spaceView = spaceView;
    this.tableView = tableView;
    this.tipLine = tipLine;
    this.tipLine1 = tipLine1;
    this.tvLabelName = tvLabelName;
    this.tvLabelName1 = tvLabelName1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiShopCompareFeeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiShopCompareFeeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any inflate call yields a detached root unless attachToParent is true, in which case parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_multi_shop_compare_fee_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiShopCompareFeeDetailBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child view breaks out of this block to report its ID.
    missingId: {
      id = R.id.cl_chart;
      // Lookups run in the order of the constructor's parameters, so when several views are
      // missing only the first in this sequence is reported; with cl_chart absent nothing else is
      // checked.
      ConstraintLayout clChart = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clChart == null) {
        break missingId;
      }

      id = R.id.cl_list;
      ConstraintLayout clList = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clList == null) {
        break missingId;
      }

      id = R.id.ic_chart;
      View icChart = ViewBindings.findChildViewById(rootView, id);
      if (icChart == null) {
        break missingId;
      }
      // The include's root view is passed on to LayoutLineChartBinding.bind right after it is
      // found, before spaceView is searched, so a throw from that call ends bind early.
      LayoutLineChartBinding binding_icChart = LayoutLineChartBinding.bind(icChart);

      // spaceView, tipLine and tipLine1 are kept as plain View references: only their presence is
      // checked, with no type cast.
      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tableView;
      // A null result passes the cast and is caught by the check below; a view of another type
      // under this ID throws ClassCastException here instead.
      DynamicTableView tableView = (DynamicTableView) ViewBindings.findChildViewById(rootView, id);
      if (tableView == null) {
        break missingId;
      }

      id = R.id.tip_line;
      View tipLine = ViewBindings.findChildViewById(rootView, id);
      if (tipLine == null) {
        break missingId;
      }

      id = R.id.tip_line1;
      View tipLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tipLine1 == null) {
        break missingId;
      }

      id = R.id.tv_label_name;
      TextView tvLabelName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelName == null) {
        break missingId;
      }

      id = R.id.tv_label_name1;
      TextView tvLabelName1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelName1 == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens last, so a root of another type is reported only
      // after all nine children were found.
      return new LayoutMultiShopCompareFeeDetailBinding((ConstraintLayout) rootView, clChart,
          clList, binding_icChart, spaceView, tableView, tipLine, tipLine1, tvLabelName,
          tvLabelName1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
