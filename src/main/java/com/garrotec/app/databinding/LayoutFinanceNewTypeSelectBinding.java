/*
 * Binds the sort-choice layout, whose root is a MultiRowsRadioGroup, to typed fields for sixteen
 * RadioButtons: an ascending and a descending button for each of eight measures. Callers either
 * inflate the layout resource or pass an already-inflated view to bind. Both paths end in bind,
 * which looks up every required child and builds the holder through the private constructor.
 * getRoot and sortTypeGroup return the same group object, because bind fills both from the root
 * view. A missing child stops construction with a NullPointerException that names the absent id.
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

/**
 * Holds the group and its buttons in final public fields, each set once in the constructor, so
 * callers read them directly after binding.
 */
public final class LayoutFinanceNewTypeSelectBinding implements ViewBinding {
  /**
   * The layout's top view; it is private and reached only through getRoot.
   */
  @NonNull
  private final MultiRowsRadioGroup rootView;

  @NonNull
  public final RadioButton sortFinanceCostAsc;

  @NonNull
  public final RadioButton sortFinanceCostDesc;

  @NonNull
  public final RadioButton sortFinanceOtherCostAsc;

  @NonNull
  public final RadioButton sortFinanceOtherCostDesc;

  @NonNull
  public final RadioButton sortFinanceRealProfitAsc;

  @NonNull
  public final RadioButton sortFinanceRealProfitDesc;

  @NonNull
  public final RadioButton sortFinanceRealProfitRateAsc;

  @NonNull
  public final RadioButton sortFinanceRealProfitRateDesc;

  @NonNull
  public final RadioButton sortTypeAmazonProfitAsc;

  @NonNull
  public final RadioButton sortTypeAmazonProfitDesc;

  @NonNull
  public final RadioButton sortTypeAmazonProfitRatioAsc;

  @NonNull
  public final RadioButton sortTypeAmazonProfitRatioDesc;

  /**
   * Same object as rootView: bind passes the root for both, so changing the checked button through
   * this field changes what getRoot shows too.
   */
  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  @NonNull
  public final RadioButton sortTypeIncomeAsc;

  @NonNull
  public final RadioButton sortTypeIncomeDesc;

  @NonNull
  public final RadioButton sortTypeOutcomeAsc;

  @NonNull
  public final RadioButton sortTypeOutcomeDesc;

  private LayoutFinanceNewTypeSelectBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull RadioButton sortFinanceCostAsc, @NonNull RadioButton sortFinanceCostDesc,
      @NonNull RadioButton sortFinanceOtherCostAsc, @NonNull RadioButton sortFinanceOtherCostDesc,
      @NonNull RadioButton sortFinanceRealProfitAsc, @NonNull RadioButton sortFinanceRealProfitDesc,
      @NonNull RadioButton sortFinanceRealProfitRateAsc,
      @NonNull RadioButton sortFinanceRealProfitRateDesc,
      @NonNull RadioButton sortTypeAmazonProfitAsc, @NonNull RadioButton sortTypeAmazonProfitDesc,
      @NonNull RadioButton sortTypeAmazonProfitRatioAsc,
      @NonNull RadioButton sortTypeAmazonProfitRatioDesc,
      @NonNull MultiRowsRadioGroup sortTypeGroup, @NonNull RadioButton sortTypeIncomeAsc,
      @NonNull RadioButton sortTypeIncomeDesc, @NonNull RadioButton sortTypeOutcomeAsc,
      @NonNull RadioButton sortTypeOutcomeDesc) {
    this.rootView = rootView;
    this.sortFinanceCostAsc = sortFinanceCostAsc;
    this.sortFinanceCostDesc = sortFinanceCostDesc;
    this.sortFinanceOtherCostAsc = sortFinanceOtherCostAsc;
    this.sortFinanceOtherCostDesc = sortFinanceOtherCostDesc;
    this.sortFinanceRealProfitAsc = sortFinanceRealProfitAsc;
    this.sortFinanceRealProfitDesc = sortFinanceRealProfitDesc;
    this.sortFinanceRealProfitRateAsc = sortFinanceRealProfitRateAsc;
    this.sortFinanceRealProfitRateDesc = sortFinanceRealProfitRateDesc;
    this.sortTypeAmazonProfitAsc = sortTypeAmazonProfitAsc;
    this.sortTypeAmazonProfitDesc = sortTypeAmazonProfitDesc;
    this.sortTypeAmazonProfitRatioAsc = sortTypeAmazonProfitRatioAsc;
    this.sortTypeAmazonProfitRatioDesc = sortTypeAmazonProfitRatioDesc;
    this.sortTypeGroup = sortTypeGroup;
    this.sortTypeIncomeAsc = sortTypeIncomeAsc;
    this.sortTypeIncomeDesc = sortTypeIncomeDesc;
    this.sortTypeOutcomeAsc = sortTypeOutcomeAsc;
    this.sortTypeOutcomeDesc = sortTypeOutcomeDesc;
  }

  /**
   * Returns the group typed as MultiRowsRadioGroup rather than View, so callers can use group
   * methods without a cast.
   */
  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout attributes get no parent to
   * resolve against; the caller adds the root to a container itself.
   */
  @NonNull
  public static LayoutFinanceNewTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFinanceNewTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; parent is passed only so the root's layout attributes
    // become LayoutParams for that parent. Attaching is done just below by addView, so
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_finance_new_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths go through bind, so a layout missing any id fails here in the same way as
    // a direct bind call.
    return bind(root);
  }

  /**
   * Checks the children one at a time inside the labelled block. The first null breaks out with id
   * still holding that child's id, so the error after the block names exactly the first absent
   * view. For example, if sort_finance_cost_asc is found but sort_finance_cost_desc is not, id
   * equals R.id.sort_finance_cost_desc at the break, and the message names that id. A view that
   * exists but has the wrong type fails with a ClassCastException at its cast instead.
   */
  @NonNull
  public static LayoutFinanceNewTypeSelectBinding bind(@NonNull View rootView) {
    // Declared outside the block so that its last value survives the break.
    int id;
    missingId: {
      id = R.id.sort_finance_cost_asc;
      RadioButton sortFinanceCostAsc = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortFinanceCostAsc == null) {
        break missingId;
      }

      id = R.id.sort_finance_cost_desc;
      RadioButton sortFinanceCostDesc = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortFinanceCostDesc == null) {
        break missingId;
      }

      id = R.id.sort_finance_other_cost_asc;
      RadioButton sortFinanceOtherCostAsc = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortFinanceOtherCostAsc == null) {
        break missingId;
      }

      id = R.id.sort_finance_other_cost_desc;
      RadioButton sortFinanceOtherCostDesc = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortFinanceOtherCostDesc == null) {
        break missingId;
      }

      id = R.id.sort_finance_real_profit_asc;
      RadioButton sortFinanceRealProfitAsc = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortFinanceRealProfitAsc == null) {
        break missingId;
      }

      id = R.id.sort_finance_real_profit_desc;
      RadioButton sortFinanceRealProfitDesc = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortFinanceRealProfitDesc == null) {
        break missingId;
      }

      id = R.id.sort_finance_real_profit_rate_asc;
      RadioButton sortFinanceRealProfitRateAsc = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortFinanceRealProfitRateAsc == null) {
        break missingId;
      }

      id = R.id.sort_finance_real_profit_rate_desc;
      RadioButton sortFinanceRealProfitRateDesc = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortFinanceRealProfitRateDesc == null) {
        break missingId;
      }

      id = R.id.sort_type_amazon_profit_asc;
      RadioButton sortTypeAmazonProfitAsc = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortTypeAmazonProfitAsc == null) {
        break missingId;
      }

      id = R.id.sort_type_amazon_profit_desc;
      RadioButton sortTypeAmazonProfitDesc = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortTypeAmazonProfitDesc == null) {
        break missingId;
      }

      id = R.id.sort_type_amazon_profit_ratio_asc;
      RadioButton sortTypeAmazonProfitRatioAsc = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortTypeAmazonProfitRatioAsc == null) {
        break missingId;
      }

      id = R.id.sort_type_amazon_profit_ratio_desc;
      RadioButton sortTypeAmazonProfitRatioDesc = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortTypeAmazonProfitRatioDesc == null) {
        break missingId;
      }

      // The root itself serves as the group, so no lookup is done. The cast throws a
      // ClassCastException if rootView is some other type.
      MultiRowsRadioGroup sortTypeGroup = (MultiRowsRadioGroup) rootView;

      id = R.id.sort_type_income_asc;
      RadioButton sortTypeIncomeAsc = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortTypeIncomeAsc == null) {
        break missingId;
      }

      id = R.id.sort_type_income_desc;
      RadioButton sortTypeIncomeDesc = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortTypeIncomeDesc == null) {
        break missingId;
      }

      id = R.id.sort_type_outcome_asc;
      RadioButton sortTypeOutcomeAsc = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortTypeOutcomeAsc == null) {
        break missingId;
      }

      id = R.id.sort_type_outcome_desc;
      RadioButton sortTypeOutcomeDesc = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortTypeOutcomeDesc == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed.
      return new LayoutFinanceNewTypeSelectBinding((MultiRowsRadioGroup) rootView,
          sortFinanceCostAsc, sortFinanceCostDesc, sortFinanceOtherCostAsc, sortFinanceOtherCostDesc,
          sortFinanceRealProfitAsc, sortFinanceRealProfitDesc, sortFinanceRealProfitRateAsc,
          sortFinanceRealProfitRateDesc, sortTypeAmazonProfitAsc, sortTypeAmazonProfitDesc,
          sortTypeAmazonProfitRatioAsc, sortTypeAmazonProfitRatioDesc, sortTypeGroup,
          sortTypeIncomeAsc, sortTypeIncomeDesc, sortTypeOutcomeAsc, sortTypeOutcomeDesc);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
