/*
 * Binds a sort-choice layout rooted at a MultiRowsRadioGroup to eight RadioButtons, one per
 * measure, with no separate ascending and descending buttons. Inflating and direct binding both
 * end in bind, which finds each child in turn and throws a NullPointerException naming the first
 * id it cannot find. sortTypeGroup and getRoot refer to the same group, since bind passes the root
 * view for both.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.garrotec.app.R;
import com.garrotec.app.widget.MultiRowsRadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFinanceTypeSelectBinding implements ViewBinding {
  @NonNull
  private final MultiRowsRadioGroup rootView;

  @NonNull
  public final RadioButton sortFinanceCost;

  @NonNull
  public final RadioButton sortFinanceOtherCost;

  @NonNull
  public final RadioButton sortFinanceRealProfit;

  @NonNull
  public final RadioButton sortFinanceRealProfitRate;

  @NonNull
  public final RadioButton sortTypeAmazonProfit;

  @NonNull
  public final RadioButton sortTypeAmazonProfitRatio;

  /**
   * Not a child lookup: bind fills this field from the root view, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  @NonNull
  public final RadioButton sortTypeIncome;

  @NonNull
  public final RadioButton sortTypeOutcome;

  /**
   * Private; only bind calls it, after every argument has been checked for null.
   */
  private LayoutFinanceTypeSelectBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull RadioButton sortFinanceCost, @NonNull RadioButton sortFinanceOtherCost,
      @NonNull RadioButton sortFinanceRealProfit, @NonNull RadioButton sortFinanceRealProfitRate,
      @NonNull RadioButton sortTypeAmazonProfit, @NonNull RadioButton sortTypeAmazonProfitRatio,
      @NonNull MultiRowsRadioGroup sortTypeGroup, @NonNull RadioButton sortTypeIncome,
      @NonNull RadioButton sortTypeOutcome) {
    this.rootView = rootView;
    this.sortFinanceCost = sortFinanceCost;
    this.sortFinanceOtherCost = sortFinanceOtherCost;
    this.sortFinanceRealProfit = sortFinanceRealProfit;
    this.sortFinanceRealProfitRate = sortFinanceRealProfitRate;
    this.sortTypeAmazonProfit = sortTypeAmazonProfit;
    this.sortTypeAmazonProfitRatio = sortTypeAmazonProfitRatio;
    this.sortTypeGroup = sortTypeGroup;
    this.sortTypeIncome = sortTypeIncome;
    this.sortTypeOutcome = sortTypeOutcome;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFinanceTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no parent-based layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFinanceTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then attaches by hand, so passing true with a null parent
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_finance_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eight buttons in field order and breaks out at the first null, leaving id set to
   * that button's id. If sort_finance_cost through sort_type_amazon_profit_ratio are found but
   * sort_type_income is missing, the exception names sort_type_income, and sort_type_outcome is
   * never checked.
   */
  @NonNull
  public static LayoutFinanceTypeSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sort_finance_cost;
      RadioButton sortFinanceCost = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortFinanceCost == null) {
        break missingId;
      }

      id = R.id.sort_finance_other_cost;
      RadioButton sortFinanceOtherCost = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortFinanceOtherCost == null) {
        break missingId;
      }

      id = R.id.sort_finance_real_profit;
      RadioButton sortFinanceRealProfit = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortFinanceRealProfit == null) {
        break missingId;
      }

      id = R.id.sort_finance_real_profit_rate;
      RadioButton sortFinanceRealProfitRate = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortFinanceRealProfitRate == null) {
        break missingId;
      }

      id = R.id.sort_type_amazon_profit;
      RadioButton sortTypeAmazonProfit = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortTypeAmazonProfit == null) {
        break missingId;
      }

      id = R.id.sort_type_amazon_profit_ratio;
      RadioButton sortTypeAmazonProfitRatio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortTypeAmazonProfitRatio == null) {
        break missingId;
      }

      // A cast of the root with no lookup; a root of any other type throws a ClassCastException
      // here.
      MultiRowsRadioGroup sortTypeGroup = (MultiRowsRadioGroup) rootView;

      id = R.id.sort_type_income;
      RadioButton sortTypeIncome = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortTypeIncome == null) {
        break missingId;
      }

      id = R.id.sort_type_outcome;
      RadioButton sortTypeOutcome = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortTypeOutcome == null) {
        break missingId;
      }

      return new LayoutFinanceTypeSelectBinding((MultiRowsRadioGroup) rootView, sortFinanceCost,
          sortFinanceOtherCost, sortFinanceRealProfit, sortFinanceRealProfitRate,
          sortTypeAmazonProfit, sortTypeAmazonProfitRatio, sortTypeGroup, sortTypeIncome,
          sortTypeOutcome);
    }
    // Only the break path reaches this line; the resource name of the last id tried becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
