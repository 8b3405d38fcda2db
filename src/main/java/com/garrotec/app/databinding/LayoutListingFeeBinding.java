/*
 * Binds the listing fee layout, exposing ten SkuFeeItem rows, four TextViews and three
 * LinearLayout groups as typed fields of one object. inflate creates the tree from
 * R.layout.layout_listing_fee and hands it to bind; bind can also be called directly on a tree
 * inflated elsewhere. bind looks up all seventeen ids, in alphabetical order of their names, under
 * the root. It builds the binding only when every id is present and otherwise throws on the first
 * gap. The root itself is not looked up but is cast to ConstraintLayout.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;
import com.garrotec.app.widget.SkuFeeItem;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each field is final and points into the single view tree given to bind, so a freshly inflated
 * tree needs a fresh bind call.
 */
public final class LayoutListingFeeBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SkuFeeItem buyerPay;

  @NonNull
  public final SkuFeeItem commission;

  @NonNull
  public final SkuFeeItem cost;

  @NonNull
  public final TextView description;

  @NonNull
  public final SkuFeeItem estimatedCost;

  @NonNull
  public final SkuFeeItem estimatedIncome;

  @NonNull
  public final SkuFeeItem estimatedProfit;

  @NonNull
  public final SkuFeeItem fabFee;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llCost;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final SkuFeeItem perShip;

  @NonNull
  public final SkuFeeItem productPrice;

  @NonNull
  public final SkuFeeItem ship;

  @NonNull
  public final TextView tvCostLabel;

  @NonNull
  public final TextView tvProductLabel;

  @NonNull
  public final TextView tvTotalLabel;

  /**
   * Private, so bind is the only way to get an instance, which keeps every field non-null.
   */
  private LayoutListingFeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SkuFeeItem buyerPay, @NonNull SkuFeeItem commission, @NonNull SkuFeeItem cost,
      @NonNull TextView description, @NonNull SkuFeeItem estimatedCost,
      @NonNull SkuFeeItem estimatedIncome, @NonNull SkuFeeItem estimatedProfit,
      @NonNull SkuFeeItem fabFee, @NonNull LinearLayout llAmount, @NonNull LinearLayout llCost,
      @NonNull LinearLayout llTotal, @NonNull SkuFeeItem perShip,
      @NonNull SkuFeeItem productPrice, @NonNull SkuFeeItem ship,
      @NonNull TextView tvCostLabel, @NonNull TextView tvProductLabel,
      @NonNull TextView tvTotalLabel) {
    this.rootView = rootView;
    this.buyerPay = buyerPay;
    this.commission = commission;
    this.cost = cost;
    this.description = description;
    this.estimatedCost = estimatedCost;
    this.estimatedIncome = estimatedIncome;
    this.estimatedProfit = estimatedProfit;
    this.fabFee = fabFee;
    this.llAmount = llAmount;
    this.llCost = llCost;
    this.llTotal = llTotal;
    this.perShip = perShip;
    this.productPrice = productPrice;
    this.ship = ship;
    this.tvCostLabel = tvCostLabel;
    this.tvProductLabel = tvProductLabel;
    this.tvTotalLabel = tvTotalLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until the
   * caller adds it somewhere.
   */
  @NonNull
  public static LayoutListingFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListingFeeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the addView below does any attaching, so the same root
    // object reaches bind in both cases.
    View root = inflater.inflate(R.layout.layout_listing_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListingFeeBinding bind(@NonNull View rootView) {
    // Declared outside the block so it still holds the last id tried when a lookup breaks out.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so only one id is ever reported.
    // For example, with both commission and ship absent, the block exits at commission, the second
    // lookup, and ship is never checked.
    missingId: {
      id = R.id.buyer_pay;
      SkuFeeItem buyerPay = ViewBindings.findChildViewById(rootView, id);
      if (buyerPay == null) {
        break missingId;
      }

      id = R.id.commission;
      SkuFeeItem commission = ViewBindings.findChildViewById(rootView, id);
      if (commission == null) {
        break missingId;
      }

      id = R.id.cost;
      SkuFeeItem cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.estimated_cost;
      SkuFeeItem estimatedCost = ViewBindings.findChildViewById(rootView, id);
      if (estimatedCost == null) {
        break missingId;
      }

      id = R.id.estimated_income;
      SkuFeeItem estimatedIncome = ViewBindings.findChildViewById(rootView, id);
      if (estimatedIncome == null) {
        break missingId;
      }

      id = R.id.estimated_profit;
      SkuFeeItem estimatedProfit = ViewBindings.findChildViewById(rootView, id);
      if (estimatedProfit == null) {
        break missingId;
      }

      id = R.id.fab_fee;
      SkuFeeItem fabFee = ViewBindings.findChildViewById(rootView, id);
      if (fabFee == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.ll_cost;
      LinearLayout llCost = ViewBindings.findChildViewById(rootView, id);
      if (llCost == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.per_ship;
      SkuFeeItem perShip = ViewBindings.findChildViewById(rootView, id);
      if (perShip == null) {
        break missingId;
      }

      id = R.id.product_price;
      SkuFeeItem productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.ship;
      SkuFeeItem ship = ViewBindings.findChildViewById(rootView, id);
      if (ship == null) {
        break missingId;
      }

      id = R.id.tv_cost_label;
      TextView tvCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCostLabel == null) {
        break missingId;
      }

      id = R.id.tv_product_label;
      TextView tvProductLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProductLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_label;
      TextView tvTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLabel == null) {
        break missingId;
      }

      // All seventeen lookups succeeded. Casting the root here throws ClassCastException if the
      // layout's top-level element is another type.
      return new LayoutListingFeeBinding((ConstraintLayout) rootView, buyerPay, commission, cost,
          description, estimatedCost, estimatedIncome, estimatedProfit, fabFee, llAmount, llCost,
          llTotal, perShip, productPrice, ship, tvCostLabel, tvProductLabel, tvTotalLabel);
    }
    // getResourceName converts the numeric id into its package-qualified name so the message
    // identifies the view, for example a name ending in id/tv_total_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
