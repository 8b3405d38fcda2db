/*
 * Binds the refund section of the sales-profit analytics screen, a NestedScrollView holding three
 * LinearLayout rows, label and value TextViews for money, count and rate, and two chart includes.
 * inflate produces the view tree and calls bind, which resolves every required child by id in a
 * fixed order before the private constructor stores them. The same LayoutLineChartBinding class
 * backs both chart includes, but each field holds its own instance bound to a different included
 * view. If any child is absent, bind throws and no binding object is created.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSalesProfitAnalyticsRefundBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout actionLayout;

  /**
   * Nested chart binding for the ic_money include; it is separate from icNumRate even though both
   * use the same binding class.
   */
  @NonNull
  public final LayoutLineChartBinding icMoney;

  /**
   * Second chart binding, built from the ic_num_rate include; updating it leaves icMoney's views
   * untouched.
   */
  @NonNull
  public final LayoutLineChartBinding icNumRate;

  @NonNull
  public final LinearLayout llOne;

  /**
   * Declared before llTwo because fields and lookups follow alphabetical id order (ll_one,
   * ll_three, ll_two), not the numeric order the names suggest.
   */
  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyLabel;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumLabel;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRateLabel;

  /**
   * Several parameters share a type, such as the three LinearLayouts and the six TextViews, so a
   * swapped argument in bind would compile and silently wire the wrong view to a field.
   */
  private LayoutSalesProfitAnalyticsRefundBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout actionLayout, @NonNull LayoutLineChartBinding icMoney,
      @NonNull LayoutLineChartBinding icNumRate, @NonNull LinearLayout llOne,
      @NonNull LinearLayout llThree, @NonNull LinearLayout llTwo, @NonNull TextView tvMoney,
      @NonNull TextView tvMoneyLabel, @NonNull TextView tvNum, @NonNull TextView tvNumLabel,
      @NonNull TextView tvRate, @NonNull TextView tvRateLabel) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.icMoney = icMoney;
    this.icNumRate = icNumRate;
    this.llOne = llOne;
    this.llThree = llThree;
    this.llTwo = llTwo;
    this.tvMoney = tvMoney;
    this.tvMoneyLabel = tvMoneyLabel;
    this.tvNum = tvNum;
    this.tvNumLabel = tvNumLabel;
    this.tvRate = tvRate;
    this.tvRateLabel = tvRateLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSalesProfitAnalyticsRefundBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are built from a container for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSalesProfitAnalyticsRefundBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true; the inflater itself never attaches, so
    // addView below is the only place the root joins the parent.
    View root = inflater.inflate(R.layout.layout_sales_profit_analytics_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSalesProfitAnalyticsRefundBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.action_layout;
      // A view that exists under this id but is not a LinearLayout fails with ClassCastException
      // on assignment, not with the missing-view message.
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.ic_money;
      View icMoney = ViewBindings.findChildViewById(rootView, id);
      if (icMoney == null) {
        break missingId;
      }
      // The include's root is handed to the nested binding so the chart's inner views are resolved
      // once here and not again by callers.
      LayoutLineChartBinding binding_icMoney = LayoutLineChartBinding.bind(icMoney);

      id = R.id.ic_num_rate;
      View icNumRate = ViewBindings.findChildViewById(rootView, id);
      if (icNumRate == null) {
        break missingId;
      }
      LayoutLineChartBinding binding_icNumRate = LayoutLineChartBinding.bind(icNumRate);

      id = R.id.ll_one;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      // ll_three is looked up before ll_two, so if both are absent id holds R.id.ll_three when the
      // block is left and the exception names ll_three.
      id = R.id.ll_three;
      LinearLayout llThree = ViewBindings.findChildViewById(rootView, id);
      if (llThree == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_label;
      TextView tvMoneyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyLabel == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num_label;
      TextView tvNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNumLabel == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_rate_label;
      TextView tvRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRateLabel == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order; the NestedScrollView cast runs
      // only after every lookup has passed.
      return new LayoutSalesProfitAnalyticsRefundBinding((NestedScrollView) rootView, actionLayout,
          binding_icMoney, binding_icNumRate, llOne, llThree, llTwo, tvMoney, tvMoneyLabel, tvNum,
          tvNumLabel, tvRate, tvRateLabel);
    }
    // Reached only through a break, so id always names the first child that was not found;
    // getResourceName renders it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
