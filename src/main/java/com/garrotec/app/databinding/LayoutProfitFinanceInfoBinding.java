/*
 * Binds the views of the profit finance info layout, whose root is a SwipeRefreshLayout, to typed
 * final fields so callers can reach them without their own id lookups. The inflate overloads build
 * the hierarchy and hand its root to bind, which looks up every required child by id in a fixed
 * order and throws on the first one that is absent. Two included layouts are wrapped in their own
 * binding objects rather than stored as plain views. The root appears twice, as rootView and as
 * loading. The constructor is private, so instances come only from bind, which sets every field
 * once.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.CmpFeeItem;
import com.garrotec.app.widget.FinanceItem;
import com.garrotec.app.widget.ProfitValueView;
import com.garrotec.app.widget.graph.PieChart;

public final class LayoutProfitFinanceInfoBinding implements ViewBinding {
  /**
   * The top of the hierarchy and the value getRoot returns; it is the same object as the public
   * loading field.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView amazonMode;

  /**
   * The fee items from here through cmpSubscription are found by id under the root, and each view
   * must really be a CmpFeeItem, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CmpFeeItem cmpAd;

  @NonNull
  public final CmpFeeItem cmpCommission;

  @NonNull
  public final CmpFeeItem cmpCost;

  @NonNull
  public final CmpFeeItem cmpCoupon;

  @NonNull
  public final CmpFeeItem cmpDefine;

  @NonNull
  public final CmpFeeItem cmpFba;

  @NonNull
  public final CmpFeeItem cmpIncome;

  @NonNull
  public final CmpFeeItem cmpLogistics;

  @NonNull
  public final CmpFeeItem cmpOther;

  @NonNull
  public final CmpFeeItem cmpOtherApportion;

  @NonNull
  public final CmpFeeItem cmpPurchase;

  @NonNull
  public final CmpFeeItem cmpShip;

  @NonNull
  public final CmpFeeItem cmpSubscription;

  /**
   * Holds the stub itself, not any layout it inflates later, so the stub must still be under the
   * root when bind runs.
   */
  @NonNull
  public final ViewStub commonEmpty;

  /**
   * Wraps the included date_select view in its own binding, so its children are reached through
   * this object rather than through fields here.
   */
  @NonNull
  public final LayoutDateSelectBinding dateSelect;

  @NonNull
  public final FinanceItem financeProfit;

  @NonNull
  public final FinanceItem financeRate;

  /**
   * Like dateSelect, this holds a nested binding for the included header view, not the view
   * itself.
   */
  @NonNull
  public final LayoutProductCommonHeaderBinding header;

  @NonNull
  public final FinanceItem income;

  /**
   * The cost views from here through itemCostSubscription are looked up the same way as the fee
   * items and must be ProfitValueView instances.
   */
  @NonNull
  public final ProfitValueView itemCostAd;

  @NonNull
  public final ProfitValueView itemCostCommission;

  @NonNull
  public final ProfitValueView itemCostCoupon;

  @NonNull
  public final ProfitValueView itemCostDefine;

  @NonNull
  public final ProfitValueView itemCostFbaFee;

  @NonNull
  public final ProfitValueView itemCostInventory;

  @NonNull
  public final ProfitValueView itemCostLogistics;

  @NonNull
  public final ProfitValueView itemCostOther;

  @NonNull
  public final ProfitValueView itemCostOtherApportion;

  @NonNull
  public final ProfitValueView itemCostPurchase;

  @NonNull
  public final ProfitValueView itemCostSubscription;

  @NonNull
  public final TextView left;

  @NonNull
  public final LinearLayout leftTab;

  /**
   * Same object as rootView: bind takes it from a cast of the root, not from an id lookup.
   */
  @NonNull
  public final SwipeRefreshLayout loading;

  @NonNull
  public final LinearLayout normal;

  @NonNull
  public final FinanceItem outcome;

  @NonNull
  public final PieChart pie;

  @NonNull
  public final TextView profitCostAll;

  @NonNull
  public final TextView profitCostAllPercent;

  @NonNull
  public final TextView profitOtherCost;

  @NonNull
  public final TextView profitOtherCostPercent;

  @NonNull
  public final TextView realMode;

  @NonNull
  public final TextView right;

  @NonNull
  public final LinearLayout rightTab;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private LayoutProfitFinanceInfoBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView amazonMode, @NonNull CmpFeeItem cmpAd, @NonNull CmpFeeItem cmpCommission,
      @NonNull CmpFeeItem cmpCost, @NonNull CmpFeeItem cmpCoupon, @NonNull CmpFeeItem cmpDefine,
      @NonNull CmpFeeItem cmpFba, @NonNull CmpFeeItem cmpIncome, @NonNull CmpFeeItem cmpLogistics,
      @NonNull CmpFeeItem cmpOther, @NonNull CmpFeeItem cmpOtherApportion,
      @NonNull CmpFeeItem cmpPurchase, @NonNull CmpFeeItem cmpShip,
      @NonNull CmpFeeItem cmpSubscription, @NonNull ViewStub commonEmpty,
      @NonNull LayoutDateSelectBinding dateSelect, @NonNull FinanceItem financeProfit,
      @NonNull FinanceItem financeRate, @NonNull LayoutProductCommonHeaderBinding header,
      @NonNull FinanceItem income, @NonNull ProfitValueView itemCostAd,
      @NonNull ProfitValueView itemCostCommission, @NonNull ProfitValueView itemCostCoupon,
      @NonNull ProfitValueView itemCostDefine, @NonNull ProfitValueView itemCostFbaFee,
      @NonNull ProfitValueView itemCostInventory, @NonNull ProfitValueView itemCostLogistics,
      @NonNull ProfitValueView itemCostOther, @NonNull ProfitValueView itemCostOtherApportion,
      @NonNull ProfitValueView itemCostPurchase, @NonNull ProfitValueView itemCostSubscription,
      @NonNull TextView left, @NonNull LinearLayout leftTab, @NonNull SwipeRefreshLayout loading,
      @NonNull LinearLayout normal, @NonNull FinanceItem outcome, @NonNull PieChart pie,
      @NonNull TextView profitCostAll, @NonNull TextView profitCostAllPercent,
      @NonNull TextView profitOtherCost, @NonNull TextView profitOtherCostPercent,
      @NonNull TextView realMode, @NonNull TextView right, @NonNull LinearLayout rightTab) {
    this.rootView = rootView;
    this.amazonMode = amazonMode;
    this.cmpAd = cmpAd;
    this.cmpCommission = cmpCommission;
    this.cmpCost = cmpCost;
    this.cmpCoupon = cmpCoupon;
    this.cmpDefine = cmpDefine;
    this.cmpFba = cmpFba;
    this.cmpIncome = cmpIncome;
    this.cmpLogistics = cmpLogistics;
    this.cmpOther = cmpOther;
    this.cmpOtherApportion = cmpOtherApportion;
    this.cmpPurchase = cmpPurchase;
    this.cmpShip = cmpShip;
    this.cmpSubscription = cmpSubscription;
    this.commonEmpty = commonEmpty;
    this.dateSelect = dateSelect;
    this.financeProfit = financeProfit;
    this.financeRate = financeRate;
    this.header = header;
    this.income = income;
    this.itemCostAd = itemCostAd;
    this.itemCostCommission = itemCostCommission;
    this.itemCostCoupon = itemCostCoupon;
    this.itemCostDefine = itemCostDefine;
    this.itemCostFbaFee = itemCostFbaFee;
    this.itemCostInventory = itemCostInventory;
    this.itemCostLogistics = itemCostLogistics;
    this.itemCostOther = itemCostOther;
    this.itemCostOtherApportion = itemCostOtherApportion;
    this.itemCostPurchase = itemCostPurchase;
    this.itemCostSubscription = itemCostSubscription;
    this.left = left;
    this.leftTab = leftTab;
    this.loading = loading;
    this.normal = normal;
    this.outcome = outcome;
    this.pie = pie;
    this.profitCostAll = profitCostAll;
    this.profitCostAllPercent = profitCostAllPercent;
    this.profitOtherCost = profitOtherCost;
    this.profitOtherCostPercent = profitOtherCostPercent;
    this.realMode = realMode;
    this.right = right;
    this.rightTab = rightTab;
  }

  /**
   * Narrows the View return type of ViewBinding to SwipeRefreshLayout, so callers can use refresh
   * methods without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add it to a hierarchy.
   */
  @NonNull
  public static LayoutProfitFinanceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only for layout params and always passes attachToRoot false, so the inflated view,
   * not the parent, comes back as root. If attachToParent is true, parent must be non-null,
   * because parent.addView is called directly.
   */
  @NonNull
  public static LayoutProfitFinanceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_profit_finance_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the new layout's own root either way, so its lookups search only that subtree.
    return bind(root);
  }

  /**
   * On success every reference is non-null. On the first failed lookup the block is left with id
   * still holding that view's id, and the code after the block turns it into a name and throws.
   * For example, with cmp_ad and pie both absent, the search stops at cmp_ad, so the message names
   * cmp_ad and pie is never looked up.
   */
  @NonNull
  public static LayoutProfitFinanceInfoBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // The label lets any failed check skip all later lookups and the return in one jump.
    missingId: {
      id = R.id.amazon_mode;
      // findChildViewById searches the root's descendants and returns null when none has this id.
      // A view of a different type with this id throws ClassCastException at the assignment
      // instead.
      TextView amazonMode = ViewBindings.findChildViewById(rootView, id);
      if (amazonMode == null) {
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

      id = R.id.cmp_coupon;
      CmpFeeItem cmpCoupon = ViewBindings.findChildViewById(rootView, id);
      if (cmpCoupon == null) {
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

      id = R.id.cmp_income;
      CmpFeeItem cmpIncome = ViewBindings.findChildViewById(rootView, id);
      if (cmpIncome == null) {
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

      id = R.id.cmp_other_apportion;
      CmpFeeItem cmpOtherApportion = ViewBindings.findChildViewById(rootView, id);
      if (cmpOtherApportion == null) {
        break missingId;
      }

      id = R.id.cmp_purchase;
      CmpFeeItem cmpPurchase = ViewBindings.findChildViewById(rootView, id);
      if (cmpPurchase == null) {
        break missingId;
      }

      id = R.id.cmp_ship;
      CmpFeeItem cmpShip = ViewBindings.findChildViewById(rootView, id);
      if (cmpShip == null) {
        break missingId;
      }

      id = R.id.cmp_subscription;
      CmpFeeItem cmpSubscription = ViewBindings.findChildViewById(rootView, id);
      if (cmpSubscription == null) {
        break missingId;
      }

      id = R.id.common_empty;
      ViewStub commonEmpty = ViewBindings.findChildViewById(rootView, id);
      if (commonEmpty == null) {
        break missingId;
      }

      id = R.id.date_select;
      // Kept as a plain View, since only the nested binding needs its concrete type. A missing
      // include is reported here like any other id.
      View dateSelect = ViewBindings.findChildViewById(rootView, id);
      if (dateSelect == null) {
        break missingId;
      }
      // The nested bind takes the included view as its own root, so its lookups start there and
      // not at this layout's root.
      LayoutDateSelectBinding binding_dateSelect = LayoutDateSelectBinding.bind(dateSelect);

      id = R.id.finance_profit;
      FinanceItem financeProfit = ViewBindings.findChildViewById(rootView, id);
      if (financeProfit == null) {
        break missingId;
      }

      id = R.id.finance_rate;
      FinanceItem financeRate = ViewBindings.findChildViewById(rootView, id);
      if (financeRate == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Built only after the header view is confirmed non-null, so the nested bind never receives
      // null.
      LayoutProductCommonHeaderBinding binding_header = LayoutProductCommonHeaderBinding.bind(header);

      id = R.id.income;
      FinanceItem income = ViewBindings.findChildViewById(rootView, id);
      if (income == null) {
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

      id = R.id.item_cost_coupon;
      ProfitValueView itemCostCoupon = ViewBindings.findChildViewById(rootView, id);
      if (itemCostCoupon == null) {
        break missingId;
      }

      id = R.id.item_cost_define;
      ProfitValueView itemCostDefine = ViewBindings.findChildViewById(rootView, id);
      if (itemCostDefine == null) {
        break missingId;
      }

      id = R.id.item_cost_fba_fee;
      ProfitValueView itemCostFbaFee = ViewBindings.findChildViewById(rootView, id);
      if (itemCostFbaFee == null) {
        break missingId;
      }

      id = R.id.item_cost_inventory;
      ProfitValueView itemCostInventory = ViewBindings.findChildViewById(rootView, id);
      if (itemCostInventory == null) {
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

      id = R.id.item_cost_other_apportion;
      ProfitValueView itemCostOtherApportion = ViewBindings.findChildViewById(rootView, id);
      if (itemCostOtherApportion == null) {
        break missingId;
      }

      id = R.id.item_cost_purchase;
      ProfitValueView itemCostPurchase = ViewBindings.findChildViewById(rootView, id);
      if (itemCostPurchase == null) {
        break missingId;
      }

      id = R.id.item_cost_subscription;
      ProfitValueView itemCostSubscription = ViewBindings.findChildViewById(rootView, id);
      if (itemCostSubscription == null) {
        break missingId;
      }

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

      // Taken by casting the root, because the child search does not match the root itself. A root
      // of any other type throws ClassCastException here.
      SwipeRefreshLayout loading = (SwipeRefreshLayout) rootView;

      id = R.id.normal;
      LinearLayout normal = ViewBindings.findChildViewById(rootView, id);
      if (normal == null) {
        break missingId;
      }

      id = R.id.outcome;
      FinanceItem outcome = ViewBindings.findChildViewById(rootView, id);
      if (outcome == null) {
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

      id = R.id.profit_cost_all_percent;
      TextView profitCostAllPercent = ViewBindings.findChildViewById(rootView, id);
      if (profitCostAllPercent == null) {
        break missingId;
      }

      id = R.id.profit_other_cost;
      TextView profitOtherCost = ViewBindings.findChildViewById(rootView, id);
      if (profitOtherCost == null) {
        break missingId;
      }

      id = R.id.profit_other_cost_percent;
      TextView profitOtherCostPercent = ViewBindings.findChildViewById(rootView, id);
      if (profitOtherCostPercent == null) {
        break missingId;
      }

      id = R.id.real_mode;
      TextView realMode = ViewBindings.findChildViewById(rootView, id);
      if (realMode == null) {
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

      // Reached only when every lookup succeeded; the root goes in twice, as rootView and as
      // loading.
      return new LayoutProfitFinanceInfoBinding((SwipeRefreshLayout) rootView, amazonMode, cmpAd,
          cmpCommission, cmpCost, cmpCoupon, cmpDefine, cmpFba, cmpIncome, cmpLogistics, cmpOther,
          cmpOtherApportion, cmpPurchase, cmpShip, cmpSubscription, commonEmpty,
          binding_dateSelect, financeProfit, financeRate, binding_header, income, itemCostAd,
          itemCostCommission, itemCostCoupon, itemCostDefine, itemCostFbaFee, itemCostInventory,
          itemCostLogistics, itemCostOther, itemCostOtherApportion, itemCostPurchase,
          itemCostSubscription, left, leftTab, loading, normal, outcome, pie, profitCostAll,
          profitCostAllPercent, profitOtherCost, profitOtherCostPercent, realMode, right, rightTab);
    }
    // id still holds the first id that failed. getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required id fails here, at bind time, rather than later at first use of a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
