/*
 * Gives callers typed, final references to the children of the layout_multi_product_cost_detail
 * layout, which is rooted at a ConstraintLayout. inflate builds the view tree and forwards it to
 * bind. bind looks up the thirteen children by id in a fixed order, wraps the included ic_chart
 * view in a LayoutLineChartBinding, and only then calls the private constructor. A missing child
 * makes bind throw with that child's resource name, so no instance ever has an unset field.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMultiProductCostDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChart;

  @NonNull
  public final ConstraintLayout clList;

  /**
   * Holds the include with id ic_chart wrapped in a LayoutLineChartBinding; the chart's own views
   * are reached through it, not through this class.
   */
  @NonNull
  public final LayoutLineChartBinding icChart;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Typed as plain View, so bind applies no cast and any view type with id tip_line is accepted.
   */
  @NonNull
  public final View tipLine;

  @NonNull
  public final View tipLine1;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAllCost;

  @NonNull
  public final TextView tvAllValue;

  @NonNull
  public final TextView tvLabelName;

  @NonNull
  public final TextView tvLabelName1;

  /**
   * Private, so instances come only from bind, once every lookup has returned a non-null view.
   */
  private LayoutMultiProductCostDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChart, @NonNull ConstraintLayout clList,
      @NonNull LayoutLineChartBinding icChart, @NonNull View line2, @NonNull LinearLayout llAll,
      @NonNull RecyclerView rvList, @NonNull View tipLine, @NonNull View tipLine1,
      @NonNull TextView tvAll, @NonNull TextView tvAllCost, @NonNull TextView tvAllValue,
      @NonNull TextView tvLabelName, @NonNull TextView tvLabelName1) {
    this.rootView = rootView;
    this.clChart = clChart;
    this.clList = clList;
    this.icChart = icChart;
    this.line2 = line2;
    this.llAll = llAll;
    this.rvList = rvList;
    this.tipLine = tipLine;
    this.tipLine1 = tipLine1;
    this.tvAll = tvAll;
    this.tvAllCost = tvAllCost;
    this.tvAllValue = tvAllValue;
    this.tvLabelName = tvLabelName;
    this.tvLabelName1 = tvLabelName1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiProductCostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiProductCostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching is done afterward by addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_multi_product_cost_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiProductCostDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    // If any lookup breaks out of this block, id keeps the id that failed. For example, if rv_list
    // is absent, the break leaves id equal to R.id.rv_list, and the message reports that name.
    missingId: {
      id = R.id.cl_chart;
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
      // The found view is handed straight to the nested binding, so lookups for the chart's
      // children are made relative to ic_chart.
      LayoutLineChartBinding binding_icChart = LayoutLineChartBinding.bind(icChart);

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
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

      id = R.id.tv_all;
      TextView tvAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_all_cost;
      TextView tvAllCost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAllCost == null) {
        break missingId;
      }

      id = R.id.tv_all_value;
      TextView tvAllValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAllValue == null) {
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

      // Reached only after all thirteen lookups succeeded.
      return new LayoutMultiProductCostDetailBinding((ConstraintLayout) rootView, clChart, clList,
          binding_icChart, line2, llAll, rvList, tipLine, tipLine1, tvAll, tvAllCost, tvAllValue,
          tvLabelName, tvLabelName1);
    }
    // The resource name, in package:type/entry form, identifies the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
