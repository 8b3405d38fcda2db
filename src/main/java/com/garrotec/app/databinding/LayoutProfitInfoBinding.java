/*
 * Gives typed access to every named view of the profit-info layout, so callers do not look up ids
 * themselves. A caller can inflate the layout with either inflate method, both of which end in
 * bind, or pass an already inflated root straight to bind. bind looks up each child id in a fixed
 * order and passes the views it finds to the private constructor, which stores them in final
 * fields. The first id that finds no view ends the lookups and raises a NullPointerException
 * naming that resource. The root must be a SwipeRefreshLayout; it is returned by getRoot and also
 * exposed as the loading field.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.CmpFeeItem;
import com.garrotec.app.widget.ProfitValueView;
import com.garrotec.app.widget.ProfitView;
import com.garrotec.app.widget.graph.DoubleYLineChart;
import com.garrotec.app.widget.graph.PieChart;
import com.google.android.material.button.MaterialButton;

/**
 * Holds only references to views of one inflated layout and adds no behavior beyond getRoot. The
 * constructor is private, so every instance comes from bind, directly or through inflate, and each
 * field was checked non-null before the object was built.
 */
public final class LayoutProfitInfoBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView actionSwitchMode;

  @NonNull
  public final DoubleYLineChart chartReimburse;

  @NonNull
  public final DoubleYLineChart chartReimburseGoods;

  @NonNull
  public final DoubleYLineChart chartSalesOrder;

  /**
   * First of thirteen CmpFeeItem fields. Like every field here it is final and set once in the
   * constructor, so pointing the binding at a different view tree means calling bind again and
   * using the new binding.
   */
  @NonNull
  public final CmpFeeItem cmpAd;

  @NonNull
  public final CmpFeeItem cmpCommission;

  @NonNull
  public final CmpFeeItem cmpCost;

  @NonNull
  public final CmpFeeItem cmpDefine;

  @NonNull
  public final CmpFeeItem cmpFba;

  @NonNull
  public final CmpFeeItem cmpFbaStorage;

  @NonNull
  public final CmpFeeItem cmpLogistics;

  @NonNull
  public final CmpFeeItem cmpOther;

  @NonNull
  public final CmpFeeItem cmpOutside;

  @NonNull
  public final CmpFeeItem cmpPromotion;

  @NonNull
  public final CmpFeeItem cmpPurchase;

  @NonNull
  public final CmpFeeItem cmpSale;

  @NonNull
  public final CmpFeeItem cmpTax;

  /**
   * Refers to the stub itself. A ViewStub removes itself from its parent when it is inflated, so
   * after that this reference is no longer in the hierarchy, and the inflated content has to be
   * reached through the view the stub's inflate call returns.
   */
  @NonNull
  public final ViewStub commonEmpty;

  /**
   * First of thirteen ProfitView fields, each found by the cost_ id with the matching name.
   */
  @NonNull
  public final ProfitView costAd;

  @NonNull
  public final ProfitView costCommission;

  @NonNull
  public final ProfitView costDefine;

  @NonNull
  public final ProfitView costFba;

  @NonNull
  public final ProfitView costFbaStorage;

  @NonNull
  public final ProfitView costLogistics;

  @NonNull
  public final ProfitView costOther;

  @NonNull
  public final ProfitView costOutsideFba;

  @NonNull
  public final ProfitView costOutsideLogistics;

  @NonNull
  public final ProfitView costOutsidePurchase;

  @NonNull
  public final ProfitView costPromotion;

  @NonNull
  public final ProfitView costPurchase;

  @NonNull
  public final ProfitView costTax;

  /**
   * First of thirteen ProfitValueView fields, counting itemStorageFee, each found by the item_ id
   * with the matching name.
   */
  @NonNull
  public final ProfitValueView itemCostAd;

  @NonNull
  public final ProfitValueView itemCostCommission;

  @NonNull
  public final ProfitValueView itemCostDefine;

  @NonNull
  public final ProfitValueView itemCostFba;

  @NonNull
  public final ProfitValueView itemCostLogistics;

  @NonNull
  public final ProfitValueView itemCostOther;

  @NonNull
  public final ProfitValueView itemCostOutsideFba;

  @NonNull
  public final ProfitValueView itemCostOutsideLogistics;

  @NonNull
  public final ProfitValueView itemCostOutsidePurchase;

  @NonNull
  public final ProfitValueView itemCostPromotion;

  @NonNull
  public final ProfitValueView itemCostPurchase;

  @NonNull
  public final ProfitValueView itemCostTax;

  @NonNull
  public final ProfitValueView itemStorageFee;

  @NonNull
  public final LinearLayout layoutChannelOutside;

  @NonNull
  public final LinearLayout layoutOutsideItems;

  @NonNull
  public final TextView left;

  @NonNull
  public final LinearLayout leftTab;

  /**
   * Not found by id lookup: bind sets it by casting the root view, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout loading;

  @NonNull
  public final LinearLayout normal;

  @NonNull
  public final PieChart pie;

  @NonNull
  public final TextView profitCostAll;

  @NonNull
  public final TextView reimburseMoney;

  @NonNull
  public final TextView reimburseMoneyTitle;

  @NonNull
  public final TextView reimburseNum;

  @NonNull
  public final TextView reimburseRatio;

  @NonNull
  public final TextView right;

  @NonNull
  public final LinearLayout rightTab;

  @NonNull
  public final TextView setInAll;

  @NonNull
  public final SwitchCompat settingSwitch;

  @NonNull
  public final MaterialButton viewRelateOrder;

  /**
   * Private so that only bind can build a binding, and only after every lookup has succeeded. Many
   * parameters share a type, so two views of the same class passed in swapped order would still
   * compile; the order must match the call in bind exactly.
   */
  private LayoutProfitInfoBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView actionSwitchMode, @NonNull DoubleYLineChart chartReimburse,
      @NonNull DoubleYLineChart chartReimburseGoods, @NonNull DoubleYLineChart chartSalesOrder,
      @NonNull CmpFeeItem cmpAd, @NonNull CmpFeeItem cmpCommission, @NonNull CmpFeeItem cmpCost,
      @NonNull CmpFeeItem cmpDefine, @NonNull CmpFeeItem cmpFba, @NonNull CmpFeeItem cmpFbaStorage,
      @NonNull CmpFeeItem cmpLogistics, @NonNull CmpFeeItem cmpOther,
      @NonNull CmpFeeItem cmpOutside, @NonNull CmpFeeItem cmpPromotion,
      @NonNull CmpFeeItem cmpPurchase, @NonNull CmpFeeItem cmpSale, @NonNull CmpFeeItem cmpTax,
      @NonNull ViewStub commonEmpty, @NonNull ProfitView costAd, @NonNull ProfitView costCommission,
      @NonNull ProfitView costDefine, @NonNull ProfitView costFba,
      @NonNull ProfitView costFbaStorage, @NonNull ProfitView costLogistics,
      @NonNull ProfitView costOther, @NonNull ProfitView costOutsideFba,
      @NonNull ProfitView costOutsideLogistics, @NonNull ProfitView costOutsidePurchase,
      @NonNull ProfitView costPromotion, @NonNull ProfitView costPurchase,
      @NonNull ProfitView costTax, @NonNull ProfitValueView itemCostAd,
      @NonNull ProfitValueView itemCostCommission, @NonNull ProfitValueView itemCostDefine,
      @NonNull ProfitValueView itemCostFba, @NonNull ProfitValueView itemCostLogistics,
      @NonNull ProfitValueView itemCostOther, @NonNull ProfitValueView itemCostOutsideFba,
      @NonNull ProfitValueView itemCostOutsideLogistics,
      @NonNull ProfitValueView itemCostOutsidePurchase,
      @NonNull ProfitValueView itemCostPromotion, @NonNull ProfitValueView itemCostPurchase,
      @NonNull ProfitValueView itemCostTax, @NonNull ProfitValueView itemStorageFee,
      @NonNull LinearLayout layoutChannelOutside, @NonNull LinearLayout layoutOutsideItems,
      @NonNull TextView left, @NonNull LinearLayout leftTab,
      @NonNull SwipeRefreshLayout loading, @NonNull LinearLayout normal, @NonNull PieChart pie,
      @NonNull TextView profitCostAll, @NonNull TextView reimburseMoney,
      @NonNull TextView reimburseMoneyTitle, @NonNull TextView reimburseNum,
      @NonNull TextView reimburseRatio, @NonNull TextView right, @NonNull LinearLayout rightTab,
      @NonNull TextView setInAll, @NonNull SwitchCompat settingSwitch,
      @NonNull MaterialButton viewRelateOrder) {
    // Each argument is stored as given, so the fields point at the live views in the hierarchy and
    // any change made through a field shows on screen.
    this.rootView = rootView;
    this.actionSwitchMode = actionSwitchMode;
    this.chartReimburse = chartReimburse;
    this.chartReimburseGoods = chartReimburseGoods;
    this.chartSalesOrder = chartSalesOrder;
    this.cmpAd = cmpAd;
    this.cmpCommission = cmpCommission;
    this.cmpCost = cmpCost;
    this.cmpDefine = cmpDefine;
    this.cmpFba = cmpFba;
    this.cmpFbaStorage = cmpFbaStorage;
    this.cmpLogistics = cmpLogistics;
    this.cmpOther = cmpOther;
    this.cmpOutside = cmpOutside;
    this.cmpPromotion = cmpPromotion;
    this.cmpPurchase = cmpPurchase;
    this.cmpSale = cmpSale;
    this.cmpTax = cmpTax;
    this.commonEmpty = commonEmpty;
    this.costAd = costAd;
    this.costCommission = costCommission;
    this.costDefine = costDefine;
    this.costFba = costFba;
    this.costFbaStorage = costFbaStorage;
    this.costLogistics = costLogistics;
    this.costOther = costOther;
    this.costOutsideFba = costOutsideFba;
    this.costOutsideLogistics = costOutsideLogistics;
    this.costOutsidePurchase = costOutsidePurchase;
    this.costPromotion = costPromotion;
    this.costPurchase = costPurchase;
    this.costTax = costTax;
    this.itemCostAd = itemCostAd;
    this.itemCostCommission = itemCostCommission;
    this.itemCostDefine = itemCostDefine;
    this.itemCostFba = itemCostFba;
    this.itemCostLogistics = itemCostLogistics;
    this.itemCostOther = itemCostOther;
    this.itemCostOutsideFba = itemCostOutsideFba;
    this.itemCostOutsideLogistics = itemCostOutsideLogistics;
    this.itemCostOutsidePurchase = itemCostOutsidePurchase;
    this.itemCostPromotion = itemCostPromotion;
    this.itemCostPurchase = itemCostPurchase;
    this.itemCostTax = itemCostTax;
    this.itemStorageFee = itemStorageFee;
    this.layoutChannelOutside = layoutChannelOutside;
    this.layoutOutsideItems = layoutOutsideItems;
    this.left = left;
    this.leftTab = leftTab;
    this.loading = loading;
    this.normal = normal;
    this.pie = pie;
    this.profitCostAll = profitCostAll;
    this.reimburseMoney = reimburseMoney;
    this.reimburseMoneyTitle = reimburseMoneyTitle;
    this.reimburseNum = reimburseNum;
    this.reimburseRatio = reimburseRatio;
    this.right = right;
    this.rightTab = rightTab;
    this.setInAll = setInAll;
    this.settingSwitch = settingSwitch;
    this.viewRelateOrder = viewRelateOrder;
  }

  /**
   * The return type narrows the View declared by ViewBinding to SwipeRefreshLayout, so callers can
   * use refresh methods without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is not attached and no parent LayoutParams are
   * built from its layout attributes; the caller must add the returned root to a container itself.
   */
  @NonNull
  public static LayoutProfitInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is always given to the inflater so it can build LayoutParams for the root. If
   * attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static LayoutProfitInfoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false here. With true, LayoutInflater returns the parent rather than the
    // inflated root, and bind would then search and cast the wrong view; adding the root by hand
    // keeps root as the layout's own top view.
    View root = inflater.inflate(R.layout.layout_profit_info, parent, false);
    if (attachToParent) {
      // Attaching before bind is harmless, since bind searches only below the given root and never
      // walks up to the parent.
      parent.addView(root);
    }
    // Both inflate paths share the same checks by ending here.
    return bind(root);
  }

  /**
   * rootView must be the top view of this layout. A missing id ends in NullPointerException; a
   * root that is not a SwipeRefreshLayout throws ClassCastException when the root is cast, but
   * only if every id looked up before that cast was found.
   */
  @NonNull
  public static LayoutProfitInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found and the
    // message after the block can name it.
    int id;
    // Every failed lookup breaks out of this labeled block, and the only way out on success is the
    // return at its end, so code after the block runs only when a view is missing.
    missingId: {
      id = R.id.action_switch_mode;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself. The result is cast to the declared type on assignment, so a view under this
      // id that is not a TextView throws ClassCastException here instead of returning null.
      TextView actionSwitchMode = ViewBindings.findChildViewById(rootView, id);
      if (actionSwitchMode == null) {
        break missingId;
      }

      id = R.id.chart_reimburse;
      // The lookups run in alphabetical order of id, and only the first missing one is reported.
      // For example, if both cmp_tax and pie are absent, the message names cmp_tax, because its
      // check comes first.
      DoubleYLineChart chartReimburse = ViewBindings.findChildViewById(rootView, id);
      if (chartReimburse == null) {
        break missingId;
      }

      id = R.id.chart_reimburse_goods;
      DoubleYLineChart chartReimburseGoods = ViewBindings.findChildViewById(rootView, id);
      if (chartReimburseGoods == null) {
        break missingId;
      }

      id = R.id.chart_sales_order;
      DoubleYLineChart chartSalesOrder = ViewBindings.findChildViewById(rootView, id);
      if (chartSalesOrder == null) {
        break missingId;
      }

      id = R.id.cmp_ad;
      CmpFeeItem cmpAd = ViewBindings.findChildViewById(rootView, id);
      if (cmpAd == null) {
        break missingId;
      }

      id = R.id.cmp_commission;
      CmpFeeItem cmpCommission = ViewBindings.findChildViewById(rootView, id);
      if (cmpCommission == null) {
        break missingId;
      }

      id = R.id.cmp_cost;
      CmpFeeItem cmpCost = ViewBindings.findChildViewById(rootView, id);
      if (cmpCost == null) {
        break missingId;
      }

      id = R.id.cmp_define;
      CmpFeeItem cmpDefine = ViewBindings.findChildViewById(rootView, id);
      if (cmpDefine == null) {
        break missingId;
      }

      id = R.id.cmp_fba;
      CmpFeeItem cmpFba = ViewBindings.findChildViewById(rootView, id);
      if (cmpFba == null) {
        break missingId;
      }

      id = R.id.cmp_fba_storage;
      CmpFeeItem cmpFbaStorage = ViewBindings.findChildViewById(rootView, id);
      if (cmpFbaStorage == null) {
        break missingId;
      }

      id = R.id.cmp_logistics;
      CmpFeeItem cmpLogistics = ViewBindings.findChildViewById(rootView, id);
      if (cmpLogistics == null) {
        break missingId;
      }

      id = R.id.cmp_other;
      CmpFeeItem cmpOther = ViewBindings.findChildViewById(rootView, id);
      if (cmpOther == null) {
        break missingId;
      }

      id = R.id.cmp_outside;
      CmpFeeItem cmpOutside = ViewBindings.findChildViewById(rootView, id);
      if (cmpOutside == null) {
        break missingId;
      }

      id = R.id.cmp_promotion;
      CmpFeeItem cmpPromotion = ViewBindings.findChildViewById(rootView, id);
      if (cmpPromotion == null) {
        break missingId;
      }

      id = R.id.cmp_purchase;
      CmpFeeItem cmpPurchase = ViewBindings.findChildViewById(rootView, id);
      if (cmpPurchase == null) {
        break missingId;
      }

      id = R.id.cmp_sale;
      CmpFeeItem cmpSale = ViewBindings.findChildViewById(rootView, id);
      if (cmpSale == null) {
        break missingId;
      }

      id = R.id.cmp_tax;
      CmpFeeItem cmpTax = ViewBindings.findChildViewById(rootView, id);
      if (cmpTax == null) {
        break missingId;
      }

      // Run bind before the stub is inflated; once inflated, the stub has left the tree and this
      // lookup may return null and fail the bind.
      id = R.id.common_empty;
      ViewStub commonEmpty = ViewBindings.findChildViewById(rootView, id);
      if (commonEmpty == null) {
        break missingId;
      }

      id = R.id.cost_ad;
      ProfitView costAd = ViewBindings.findChildViewById(rootView, id);
      if (costAd == null) {
        break missingId;
      }

      id = R.id.cost_commission;
      ProfitView costCommission = ViewBindings.findChildViewById(rootView, id);
      if (costCommission == null) {
        break missingId;
      }

      id = R.id.cost_define;
      ProfitView costDefine = ViewBindings.findChildViewById(rootView, id);
      if (costDefine == null) {
        break missingId;
      }

      id = R.id.cost_fba;
      ProfitView costFba = ViewBindings.findChildViewById(rootView, id);
      if (costFba == null) {
        break missingId;
      }

      id = R.id.cost_fba_storage;
      ProfitView costFbaStorage = ViewBindings.findChildViewById(rootView, id);
      if (costFbaStorage == null) {
        break missingId;
      }

      id = R.id.cost_logistics;
      ProfitView costLogistics = ViewBindings.findChildViewById(rootView, id);
      if (costLogistics == null) {
        break missingId;
      }

      id = R.id.cost_other;
      ProfitView costOther = ViewBindings.findChildViewById(rootView, id);
      if (costOther == null) {
        break missingId;
      }

      id = R.id.cost_outside_fba;
      ProfitView costOutsideFba = ViewBindings.findChildViewById(rootView, id);
      if (costOutsideFba == null) {
        break missingId;
      }

      id = R.id.cost_outside_logistics;
      ProfitView costOutsideLogistics = ViewBindings.findChildViewById(rootView, id);
      if (costOutsideLogistics == null) {
        break missingId;
      }

      id = R.id.cost_outside_purchase;
      ProfitView costOutsidePurchase = ViewBindings.findChildViewById(rootView, id);
      if (costOutsidePurchase == null) {
        break missingId;
      }

      id = R.id.cost_promotion;
      ProfitView costPromotion = ViewBindings.findChildViewById(rootView, id);
      if (costPromotion == null) {
        break missingId;
      }

      id = R.id.cost_purchase;
      ProfitView costPurchase = ViewBindings.findChildViewById(rootView, id);
      if (costPurchase == null) {
        break missingId;
      }

      id = R.id.cost_tax;
      ProfitView costTax = ViewBindings.findChildViewById(rootView, id);
      if (costTax == null) {
        break missingId;
      }

      id = R.id.item_cost_ad;
      ProfitValueView itemCostAd = ViewBindings.findChildViewById(rootView, id);
      if (itemCostAd == null) {
        break missingId;
      }

      id = R.id.item_cost_commission;
      ProfitValueView itemCostCommission = ViewBindings.findChildViewById(rootView, id);
      if (itemCostCommission == null) {
        break missingId;
      }

      id = R.id.item_cost_define;
      ProfitValueView itemCostDefine = ViewBindings.findChildViewById(rootView, id);
      if (itemCostDefine == null) {
        break missingId;
      }

      id = R.id.item_cost_fba;
      ProfitValueView itemCostFba = ViewBindings.findChildViewById(rootView, id);
      if (itemCostFba == null) {
        break missingId;
      }

      id = R.id.item_cost_logistics;
      ProfitValueView itemCostLogistics = ViewBindings.findChildViewById(rootView, id);
      if (itemCostLogistics == null) {
        break missingId;
      }

      id = R.id.item_cost_other;
      ProfitValueView itemCostOther = ViewBindings.findChildViewById(rootView, id);
      if (itemCostOther == null) {
        break missingId;
      }

      id = R.id.item_cost_outside_fba;
      ProfitValueView itemCostOutsideFba = ViewBindings.findChildViewById(rootView, id);
      if (itemCostOutsideFba == null) {
        break missingId;
      }

      id = R.id.item_cost_outside_logistics;
      ProfitValueView itemCostOutsideLogistics = ViewBindings.findChildViewById(rootView, id);
      if (itemCostOutsideLogistics == null) {
        break missingId;
      }

      id = R.id.item_cost_outside_purchase;
      ProfitValueView itemCostOutsidePurchase = ViewBindings.findChildViewById(rootView, id);
      if (itemCostOutsidePurchase == null) {
        break missingId;
      }

      id = R.id.item_cost_promotion;
      ProfitValueView itemCostPromotion = ViewBindings.findChildViewById(rootView, id);
      if (itemCostPromotion == null) {
        break missingId;
      }

      id = R.id.item_cost_purchase;
      ProfitValueView itemCostPurchase = ViewBindings.findChildViewById(rootView, id);
      if (itemCostPurchase == null) {
        break missingId;
      }

      id = R.id.item_cost_tax;
      ProfitValueView itemCostTax = ViewBindings.findChildViewById(rootView, id);
      if (itemCostTax == null) {
        break missingId;
      }

      id = R.id.item_storage_fee;
      ProfitValueView itemStorageFee = ViewBindings.findChildViewById(rootView, id);
      if (itemStorageFee == null) {
        break missingId;
      }

      id = R.id.layout_channel_outside;
      LinearLayout layoutChannelOutside = ViewBindings.findChildViewById(rootView, id);
      if (layoutChannelOutside == null) {
        break missingId;
      }

      id = R.id.layout_outside_items;
      LinearLayout layoutOutsideItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutsideItems == null) {
        break missingId;
      }

      // Found under the left id; left_tab just below is a separate LinearLayout and gets its own
      // check.
      id = R.id.left;
      TextView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.left_tab;
      LinearLayout leftTab = ViewBindings.findChildViewById(rootView, id);
      if (leftTab == null) {
        break missingId;
      }

      // The root is taken directly, because findChildViewById skips the root view. It needs no
      // null check, since rootView is non-null; the cast throws ClassCastException if the root has
      // a different type.
      SwipeRefreshLayout loading = (SwipeRefreshLayout) rootView;

      id = R.id.normal;
      LinearLayout normal = ViewBindings.findChildViewById(rootView, id);
      if (normal == null) {
        break missingId;
      }

      id = R.id.pie;
      PieChart pie = ViewBindings.findChildViewById(rootView, id);
      if (pie == null) {
        break missingId;
      }

      id = R.id.profit_cost_all;
      TextView profitCostAll = ViewBindings.findChildViewById(rootView, id);
      if (profitCostAll == null) {
        break missingId;
      }

      id = R.id.reimburse_money;
      TextView reimburseMoney = ViewBindings.findChildViewById(rootView, id);
      if (reimburseMoney == null) {
        break missingId;
      }

      id = R.id.reimburse_money_title;
      TextView reimburseMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (reimburseMoneyTitle == null) {
        break missingId;
      }

      id = R.id.reimburse_num;
      TextView reimburseNum = ViewBindings.findChildViewById(rootView, id);
      if (reimburseNum == null) {
        break missingId;
      }

      id = R.id.reimburse_ratio;
      TextView reimburseRatio = ViewBindings.findChildViewById(rootView, id);
      if (reimburseRatio == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.right_tab;
      LinearLayout rightTab = ViewBindings.findChildViewById(rootView, id);
      if (rightTab == null) {
        break missingId;
      }

      id = R.id.set_in_all;
      TextView setInAll = ViewBindings.findChildViewById(rootView, id);
      if (setInAll == null) {
        break missingId;
      }

      id = R.id.setting_switch;
      SwitchCompat settingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingSwitch == null) {
        break missingId;
      }

      // Last lookup; passing this check means every required view exists, so the constructor call
      // below cannot receive null.
      id = R.id.view_relate_order;
      MaterialButton viewRelateOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewRelateOrder == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and loading point to one
      // object.
      return new LayoutProfitInfoBinding((SwipeRefreshLayout) rootView, actionSwitchMode,
          chartReimburse, chartReimburseGoods, chartSalesOrder, cmpAd, cmpCommission, cmpCost,
          cmpDefine, cmpFba, cmpFbaStorage, cmpLogistics, cmpOther, cmpOutside, cmpPromotion,
          cmpPurchase, cmpSale, cmpTax, commonEmpty, costAd, costCommission, costDefine, costFba,
          costFbaStorage, costLogistics, costOther, costOutsideFba, costOutsideLogistics,
          costOutsidePurchase, costPromotion, costPurchase, costTax, itemCostAd, itemCostCommission,
          itemCostDefine, itemCostFba, itemCostLogistics, itemCostOther, itemCostOutsideFba,
          itemCostOutsideLogistics, itemCostOutsidePurchase, itemCostPromotion, itemCostPurchase,
          itemCostTax, itemStorageFee, layoutChannelOutside, layoutOutsideItems, left, leftTab,
          loading, normal, pie, profitCostAll, reimburseMoney, reimburseMoneyTitle, reimburseNum,
          reimburseRatio, right, rightTab, setInAll, settingSwitch, viewRelateOrder);
    }
    // getResourceName turns the numeric id into its full resource name, such as one ending in
    // id/pie, so the message is readable. This call throws Resources.NotFoundException instead if
    // the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException. A caller that wants to recover from a layout
    // without one of these ids has to catch that type around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
