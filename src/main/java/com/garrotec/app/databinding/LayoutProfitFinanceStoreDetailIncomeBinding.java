/*
 * Binds the income detail layout, a NestedScrollView with a pie chart, a list, two switches, two
 * images and many labels, into 26 public final view fields plus the private root. Both inflate
 * overloads feed bind, which checks the 26 child IDs one after another in a fixed order. It throws
 * a NullPointerException for the first ID it cannot find, so a constructed object never holds a
 * null view. No field here wraps an included layout; every field is a plain view.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotec.app.R;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutProfitFinanceStoreDetailIncomeBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; bind obtains it by cast, not by lookup, so a
   * root of another type fails with ClassCastException at the end of bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnGotoCostCenter;

  @NonNull
  public final ConstraintLayout clCost;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  /**
   * line1 and line2 are typed only as View, so code using them gets no widget-specific methods;
   * any view with those IDs satisfies bind.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llTab;

  /**
   * Chart view from the charting library; bind only finds it and leaves its data and styling to
   * the caller.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView rvList;

  /**
   * stHide and stNotAmazon are separate switches found by separate IDs; this binding attaches no
   * listeners to either of them.
   */
  @NonNull
  public final SwitchCompat stHide;

  @NonNull
  public final SwitchCompat stNotAmazon;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAllCost;

  @NonNull
  public final TextView tvAllValue;

  @NonNull
  public final TextView tvAmazonCost;

  @NonNull
  public final TextView tvAmazonHide;

  @NonNull
  public final TextView tvAmazonIncome;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvChartTip;

  @NonNull
  public final TextView tvChartTip1;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final TextView tvNotAmazonCost;

  @NonNull
  public final TextView tvOpinionPercentLabel;

  @NonNull
  public final TextView tvOpinionQuotaLabel;

  /**
   * Private, with one parameter per field in the same order as the lookups in bind; adding a view
   * means adding a field, a parameter, an assignment and a lookup together.
   */
  private LayoutProfitFinanceStoreDetailIncomeBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnGotoCostCenter, @NonNull ConstraintLayout clCost,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull View line1,
      @NonNull View line2, @NonNull LinearLayout llAll, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llTab, @NonNull PieChart pieChart, @NonNull RecyclerView rvList,
      @NonNull SwitchCompat stHide, @NonNull SwitchCompat stNotAmazon, @NonNull TextView tvAll,
      @NonNull TextView tvAllCost, @NonNull TextView tvAllValue, @NonNull TextView tvAmazonCost,
      @NonNull TextView tvAmazonHide, @NonNull TextView tvAmazonIncome,
      @NonNull TextView tvAmountLabel, @NonNull TextView tvChartTip, @NonNull TextView tvChartTip1,
      @NonNull TextView tvHide, @NonNull TextView tvNotAmazonCost,
      @NonNull TextView tvOpinionPercentLabel, @NonNull TextView tvOpinionQuotaLabel) {
    this.rootView = rootView;
    this.btnGotoCostCenter = btnGotoCostCenter;
    this.clCost = clCost;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.line1 = line1;
    this.line2 = line2;
    this.llAll = llAll;
    this.llHeader = llHeader;
    this.llTab = llTab;
    this.pieChart = pieChart;
    this.rvList = rvList;
    this.stHide = stHide;
    this.stNotAmazon = stNotAmazon;
    this.tvAll = tvAll;
    this.tvAllCost = tvAllCost;
    this.tvAllValue = tvAllValue;
    this.tvAmazonCost = tvAmazonCost;
    this.tvAmazonHide = tvAmazonHide;
    this.tvAmazonIncome = tvAmazonIncome;
    this.tvAmountLabel = tvAmountLabel;
    this.tvChartTip = tvChartTip;
    this.tvChartTip1 = tvChartTip1;
    this.tvHide = tvHide;
    this.tvNotAmazonCost = tvNotAmazonCost;
    this.tvOpinionPercentLabel = tvOpinionPercentLabel;
    this.tvOpinionQuotaLabel = tvOpinionQuotaLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfitFinanceStoreDetailIncomeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfitFinanceStoreDetailIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root's layout params are resolved against
    // it; attaching happens afterward, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_sales_finance_store_detail_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and binding share one path, so a layout missing any of the 26 IDs fails the same
    // way from inflate as from bind.
    return bind(root);
  }

  @NonNull
  public static LayoutProfitFinanceStoreDetailIncomeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress; a break leaves it at the first one that
    // returned null, which the code after the block turns into the exception message.
    missingId: {
      id = R.id.btn_goto_cost_center;
      MaterialButton btnGotoCostCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoCostCenter == null) {
        break missingId;
      }

      id = R.id.cl_cost;
      ConstraintLayout clCost = ViewBindings.findChildViewById(rootView, id);
      if (clCost == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // A lookup returns the first matching descendant, so if an ID occurred twice in the layout
      // only one of those views would be bound.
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
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      // rv_list also names a view in the cost layout; each binding searches only under its own
      // root, so the same ID in both does not collide.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.st_hide;
      SwitchCompat stHide = ViewBindings.findChildViewById(rootView, id);
      if (stHide == null) {
        break missingId;
      }

      id = R.id.st_not_amazon;
      SwitchCompat stNotAmazon = ViewBindings.findChildViewById(rootView, id);
      if (stNotAmazon == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_all_cost;
      TextView tvAllCost = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCost == null) {
        break missingId;
      }

      id = R.id.tv_all_value;
      TextView tvAllValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAllValue == null) {
        break missingId;
      }

      id = R.id.tv_amazon_cost;
      TextView tvAmazonCost = ViewBindings.findChildViewById(rootView, id);
      if (tvAmazonCost == null) {
        break missingId;
      }

      id = R.id.tv_amazon_hide;
      TextView tvAmazonHide = ViewBindings.findChildViewById(rootView, id);
      if (tvAmazonHide == null) {
        break missingId;
      }

      id = R.id.tv_amazon_income;
      TextView tvAmazonIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvAmazonIncome == null) {
        break missingId;
      }

      id = R.id.tv_amount_label;
      TextView tvAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_chart_tip;
      TextView tvChartTip = ViewBindings.findChildViewById(rootView, id);
      if (tvChartTip == null) {
        break missingId;
      }

      // tv_chart_tip and tv_chart_tip1 are different IDs and are checked separately; the second is
      // looked up only after the first is found.
      id = R.id.tv_chart_tip1;
      TextView tvChartTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvChartTip1 == null) {
        break missingId;
      }

      id = R.id.tv_hide;
      TextView tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.tv_not_amazon_cost;
      TextView tvNotAmazonCost = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAmazonCost == null) {
        break missingId;
      }

      id = R.id.tv_opinion_percent_label;
      TextView tvOpinionPercentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOpinionPercentLabel == null) {
        break missingId;
      }

      // Last of the 26 checks; reaching the return below means every field is non-null.
      id = R.id.tv_opinion_quota_label;
      TextView tvOpinionQuotaLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOpinionQuotaLabel == null) {
        break missingId;
      }

      return new LayoutProfitFinanceStoreDetailIncomeBinding((NestedScrollView) rootView,
          btnGotoCostCenter, clCost, ivLeft, ivRight, line1, line2, llAll, llHeader, llTab,
          pieChart, rvList, stHide, stNotAmazon, tvAll, tvAllCost, tvAllValue, tvAmazonCost,
          tvAmazonHide, tvAmazonIncome, tvAmountLabel, tvChartTip, tvChartTip1, tvHide,
          tvNotAmazonCost, tvOpinionPercentLabel, tvOpinionQuotaLabel);
    }
    // Example of the order: if only tv_hide were missing, the 22 lookups before it succeed, id is
    // left at R.id.tv_hide, no later lookup runs, and the message names tv_hide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
