/*
 * Binds the views of the shop summary fragment layout so callers reach them through typed fields
 * instead of repeated id lookups. Both inflate methods end in bind, and a caller can also pass an
 * already inflated root to bind directly. bind looks up each required child by id in a fixed order
 * and wraps the nested title block in its own binding. It builds the instance only once every
 * lookup has succeeded; otherwise it throws, naming the first id that was not found. All fields
 * are final and set once, so a binding stays tied to the one view tree it was built from.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.MediumBoldTextView;

public final class FragmentShopSummaryBinding implements ViewBinding {
  /**
   * Root of the bound tree, handed back by getRoot; bind also stores this same object in
   * clHomeMultiSummary.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it and getRoot return
   * one and the same layout.
   */
  @NonNull
  public final LinearLayout clHomeMultiSummary;

  @NonNull
  public final TextView emptyOrderTip;

  @NonNull
  public final LinearLayout layoutTodayTitle;

  @NonNull
  public final LinearLayout layoutTodayValue;

  @NonNull
  public final LinearLayout llGird;

  @NonNull
  public final AppCompatTextView reimburseMoneyTitle;

  @NonNull
  public final AppCompatTextView saleTodaySalesTitle;

  @NonNull
  public final AppCompatTextView salesCostTitle;

  @NonNull
  public final AppCompatTextView salesProfitTitle;

  /**
   * Nested binding for the included title block, built by passing the view found under
   * shop_summary to LayoutHomeCommonTitleBinding.bind instead of storing that view directly.
   */
  @NonNull
  public final LayoutHomeCommonTitleBinding shopSummary;

  @NonNull
  public final MediumBoldTextView todayCost;

  @NonNull
  public final MediumBoldTextView todayOrderCount;

  @NonNull
  public final AppCompatTextView todayOrderTitle;

  @NonNull
  public final MediumBoldTextView todayProfit;

  @NonNull
  public final MediumBoldTextView todayReimburse;

  @NonNull
  public final MediumBoldTextView todaySales;

  @NonNull
  public final MediumBoldTextView todaySellCount;

  private FragmentShopSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clHomeMultiSummary, @NonNull TextView emptyOrderTip,
      @NonNull LinearLayout layoutTodayTitle, @NonNull LinearLayout layoutTodayValue,
      @NonNull LinearLayout llGird, @NonNull AppCompatTextView reimburseMoneyTitle,
      @NonNull AppCompatTextView saleTodaySalesTitle, @NonNull AppCompatTextView salesCostTitle,
      @NonNull AppCompatTextView salesProfitTitle, @NonNull LayoutHomeCommonTitleBinding shopSummary,
      @NonNull MediumBoldTextView todayCost, @NonNull MediumBoldTextView todayOrderCount,
      @NonNull AppCompatTextView todayOrderTitle, @NonNull MediumBoldTextView todayProfit,
      @NonNull MediumBoldTextView todayReimburse, @NonNull MediumBoldTextView todaySales,
      @NonNull MediumBoldTextView todaySellCount) {
    this.rootView = rootView;
    this.clHomeMultiSummary = clHomeMultiSummary;
    this.emptyOrderTip = emptyOrderTip;
    this.layoutTodayTitle = layoutTodayTitle;
    this.layoutTodayValue = layoutTodayValue;
    this.llGird = llGird;
    this.reimburseMoneyTitle = reimburseMoneyTitle;
    this.saleTodaySalesTitle = saleTodaySalesTitle;
    this.salesCostTitle = salesCostTitle;
    this.salesProfitTitle = salesProfitTitle;
    this.shopSummary = shopSummary;
    this.todayCost = todayCost;
    this.todayOrderCount = todayOrderCount;
    this.todayOrderTitle = todayOrderTitle;
    this.todayProfit = todayProfit;
    this.todayReimburse = todayReimburse;
    this.todaySales = todaySales;
    this.todaySellCount = todaySellCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root element are not turned
   * into layout params.
   */
  @NonNull
  public static FragmentShopSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it to build the root's layout params, while attaching
   * is left to the explicit addView below; attachToParent true with a null parent fails at that
   * addView call.
   */
  @NonNull
  public static FragmentShopSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shop_summary, parent, false);
    // Attaching by hand after inflating with false keeps the returned view the layout's own root;
    // inflating with true would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be this layout's LinearLayout root; any other view type fails at the cast
   * below before any child lookup runs.
   */
  @NonNull
  public static FragmentShopSummaryBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      LinearLayout clHomeMultiSummary = (LinearLayout) rootView;

      id = R.id.empty_order_tip;
      TextView emptyOrderTip = ViewBindings.findChildViewById(rootView, id);
      if (emptyOrderTip == null) {
        break missingId;
      }

      id = R.id.layout_today_title;
      LinearLayout layoutTodayTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodayTitle == null) {
        break missingId;
      }

      id = R.id.layout_today_value;
      LinearLayout layoutTodayValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodayValue == null) {
        break missingId;
      }

      id = R.id.ll_gird;
      LinearLayout llGird = ViewBindings.findChildViewById(rootView, id);
      if (llGird == null) {
        break missingId;
      }

      id = R.id.reimburse_money_title;
      AppCompatTextView reimburseMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (reimburseMoneyTitle == null) {
        break missingId;
      }

      id = R.id.sale_today_sales_title;
      AppCompatTextView saleTodaySalesTitle = ViewBindings.findChildViewById(rootView, id);
      if (saleTodaySalesTitle == null) {
        break missingId;
      }

      id = R.id.sales_cost_title;
      AppCompatTextView salesCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (salesCostTitle == null) {
        break missingId;
      }

      id = R.id.sales_profit_title;
      AppCompatTextView salesProfitTitle = ViewBindings.findChildViewById(rootView, id);
      if (salesProfitTitle == null) {
        break missingId;
      }

      // Looked up as a plain View because its typed children are bound by the nested binding in
      // the next step, not here.
      id = R.id.shop_summary;
      View shopSummary = ViewBindings.findChildViewById(rootView, id);
      if (shopSummary == null) {
        break missingId;
      }
      LayoutHomeCommonTitleBinding binding_shopSummary = LayoutHomeCommonTitleBinding.bind(shopSummary);

      id = R.id.today_cost;
      MediumBoldTextView todayCost = ViewBindings.findChildViewById(rootView, id);
      if (todayCost == null) {
        break missingId;
      }

      id = R.id.today_order_count;
      MediumBoldTextView todayOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (todayOrderCount == null) {
        break missingId;
      }

      id = R.id.today_order_title;
      AppCompatTextView todayOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (todayOrderTitle == null) {
        break missingId;
      }

      id = R.id.today_profit;
      MediumBoldTextView todayProfit = ViewBindings.findChildViewById(rootView, id);
      if (todayProfit == null) {
        break missingId;
      }

      id = R.id.today_reimburse;
      MediumBoldTextView todayReimburse = ViewBindings.findChildViewById(rootView, id);
      if (todayReimburse == null) {
        break missingId;
      }

      id = R.id.today_sales;
      MediumBoldTextView todaySales = ViewBindings.findChildViewById(rootView, id);
      if (todaySales == null) {
        break missingId;
      }

      id = R.id.today_sell_count;
      MediumBoldTextView todaySellCount = ViewBindings.findChildViewById(rootView, id);
      if (todaySellCount == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have succeeded; the root is passed twice, once as
      // the root and once as clHomeMultiSummary.
      return new FragmentShopSummaryBinding((LinearLayout) rootView, clHomeMultiSummary,
          emptyOrderTip, layoutTodayTitle, layoutTodayValue, llGird, reimburseMoneyTitle,
          saleTodaySalesTitle, salesCostTitle, salesProfitTitle, binding_shopSummary, todayCost,
          todayOrderCount, todayOrderTitle, todayProfit, todayReimburse, todaySales, todaySellCount
         );
    }
    // id still holds the last id assigned before the break, which is the one whose lookup returned
    // null. For example, if today_cost is absent, the lookups after it never run and the message
    // names today_cost.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so a layout that no longer
    // matches this binding fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
