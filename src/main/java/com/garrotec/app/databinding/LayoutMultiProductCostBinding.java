/*
 * Gives callers typed, final references to the children of the layout_multi_product_cost layout,
 * whose root is a NestedScrollView, so they need no id lookups of their own. Both inflate
 * overloads build the view tree and pass it to bind. bind finds each required child by id in a
 * fixed order, wraps the included ic_cost view in its own LayoutChartLegendBinding, and only then
 * calls the private constructor. If any required child is absent, bind throws instead of returning
 * a partly filled object.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotec.app.R;
import com.github.mikephil.charting.charts.PieChart;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMultiProductCostBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so the public fields cover just the named
   * children.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clCost;

  @NonNull
  public final ConstraintLayout clProportion;

  /**
   * Not a raw view: the child with id ic_cost is wrapped in a LayoutChartLegendBinding, so its
   * inner views are reached through this nested binding.
   */
  @NonNull
  public final LayoutChartLegendBinding icCost;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llProportionHeader;

  /**
   * Chart view from the com.github.mikephil charting library; bind casts the found view to
   * PieChart, so the layout must declare that type for this id.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView rvCostList;

  @NonNull
  public final RecyclerView rvProportionList;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAllCost;

  @NonNull
  public final TextView tvAllValue;

  @NonNull
  public final TextView tvOpinionPercentLabel;

  @NonNull
  public final TextView tvOpinionQuotaLabel;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvProportion;

  /**
   * Private, so instances come only from bind after every reference has been checked as non-null;
   * the constructor itself does no checks.
   */
  private LayoutMultiProductCostBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clCost, @NonNull ConstraintLayout clProportion,
      @NonNull LayoutChartLegendBinding icCost, @NonNull View line1, @NonNull View line2,
      @NonNull LinearLayout llAll, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llProportionHeader, @NonNull PieChart pieChart,
      @NonNull RecyclerView rvCostList, @NonNull RecyclerView rvProportionList,
      @NonNull TextView tvAll, @NonNull TextView tvAllCost, @NonNull TextView tvAllValue,
      @NonNull TextView tvOpinionPercentLabel, @NonNull TextView tvOpinionQuotaLabel,
      @NonNull TextView tvProfit, @NonNull TextView tvProportion) {
    this.rootView = rootView;
    this.clCost = clCost;
    this.clProportion = clProportion;
    this.icCost = icCost;
    this.line1 = line1;
    this.line2 = line2;
    this.llAll = llAll;
    this.llHeader = llHeader;
    this.llProportionHeader = llProportionHeader;
    this.pieChart = pieChart;
    this.rvCostList = rvCostList;
    this.rvProportionList = rvProportionList;
    this.tvAll = tvAll;
    this.tvAllCost = tvAllCost;
    this.tvAllValue = tvAllValue;
    this.tvOpinionPercentLabel = tvOpinionPercentLabel;
    this.tvOpinionQuotaLabel = tvOpinionQuotaLabel;
    this.tvProfit = tvProfit;
    this.tvProportion = tvProportion;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiProductCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiProductCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater uses parent only to build layout parameters;
    // when attaching is requested, it is done afterward with addView, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.layout_multi_product_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiProductCostBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    // The labeled block acts as a forward jump: a failed lookup breaks out with id still holding
    // the id that was not found, skipping the constructor call. For example, if cl_cost is found
    // but cl_proportion is not, the break happens with id equal to R.id.cl_proportion.
    missingId: {
      id = R.id.cl_cost;
      // Each lookup is cast to the field's declared type; a view with this id but of another type
      // raises ClassCastException rather than reaching the missing-id path.
      ConstraintLayout clCost = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clCost == null) {
        break missingId;
      }

      id = R.id.cl_proportion;
      ConstraintLayout clProportion = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clProportion == null) {
        break missingId;
      }

      id = R.id.ic_cost;
      View icCost = ViewBindings.findChildViewById(rootView, id);
      if (icCost == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include is found, so its own lookups run
      // against the ic_cost view before the remaining children here are checked.
      LayoutChartLegendBinding binding_icCost = LayoutChartLegendBinding.bind(icCost);

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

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

      id = R.id.ll_header;
      LinearLayout llHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_proportion_header;
      LinearLayout llProportionHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llProportionHeader == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = (PieChart) ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rv_cost_list;
      RecyclerView rvCostList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCostList == null) {
        break missingId;
      }

      id = R.id.rv_proportion_list;
      RecyclerView rvProportionList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvProportionList == null) {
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

      id = R.id.tv_opinion_percent_label;
      TextView tvOpinionPercentLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOpinionPercentLabel == null) {
        break missingId;
      }

      id = R.id.tv_opinion_quota_label;
      TextView tvOpinionQuotaLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOpinionQuotaLabel == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      TextView tvProfit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tv_proportion;
      TextView tvProportion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProportion == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded, so every argument is non-null.
      return new LayoutMultiProductCostBinding((NestedScrollView) rootView, clCost, clProportion,
          binding_icCost, line1, line2, llAll, llHeader, llProportionHeader, pieChart, rvCostList,
          rvProportionList, tvAll, tvAllCost, tvAllValue, tvOpinionPercentLabel,
          tvOpinionQuotaLabel, tvProfit, tvProportion);
    }
    // getResourceName turns the numeric id into its full name of the form package:type/entry, such
    // as com.garrotec.app:id/cl_proportion, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
