/*
 * Holds direct references to the views of the layout_sale_order_info layout, so callers get them
 * without repeated id lookups. The inflate overloads inflate that layout and pass its root to
 * bind. bind looks up twenty-four child views by id in a fixed order and calls the private
 * constructor only when all of them are present, which stores them in final fields. A lookup that
 * finds nothing stops the search and raises a NullPointerException naming that id, so a returned
 * binding never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.ProfitValueView;

public final class LayoutSaleOrderInfoBinding implements ViewBinding {
  /**
   * The view passed to bind, stored as a ConstraintLayout; it is the only private field and is
   * reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once by the constructor from a lookup that bind has
   * already checked for null, so code holding the binding can use these views without null checks.
   */
  @NonNull
  public final ProfitValueView commissionCost;

  @NonNull
  public final ProfitValueView costPurchaseCost;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final ProfitValueView fbaCost;

  @NonNull
  public final LinearLayout layoutPromotion;

  @NonNull
  public final ProfitValueView logisticsCost;

  @NonNull
  public final TextView orderCost;

  @NonNull
  public final TextView orderItemBuyerEmail;

  @NonNull
  public final TextView orderItemChannel;

  @NonNull
  public final TextView orderItemDistributionChannel;

  @NonNull
  public final TextView orderItemQty;

  /**
   * The order_items RecyclerView; nothing in this class sets an adapter or layout manager on it,
   * so code using the binding has to supply them before it can show rows.
   */
  @NonNull
  public final RecyclerView orderItems;

  @NonNull
  public final TextView orderMoney;

  @NonNull
  public final TextView orderPreview;

  @NonNull
  public final ProfitValueView otherCost;

  @NonNull
  public final ProfitValueView productTaxCost;

  @NonNull
  public final ProfitValueView productTip;

  @NonNull
  public final ProfitValueView promoCost;

  @NonNull
  public final TextView promotionSales;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final TextView remarksTitle;

  @NonNull
  public final LinearLayout saleChannelLayout;

  @NonNull
  public final ProfitValueView shippingCost;

  /**
   * tv_total is the last id bind checks, so it is reported missing only when every earlier view
   * was found.
   */
  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so instances come only from bind, which passes each argument after its null check;
   * the parameters follow the same order as the fields.
   */
  private LayoutSaleOrderInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProfitValueView commissionCost, @NonNull ProfitValueView costPurchaseCost,
      @NonNull LinearLayout emailLayout, @NonNull ProfitValueView fbaCost,
      @NonNull LinearLayout layoutPromotion, @NonNull ProfitValueView logisticsCost,
      @NonNull TextView orderCost, @NonNull TextView orderItemBuyerEmail,
      @NonNull TextView orderItemChannel, @NonNull TextView orderItemDistributionChannel,
      @NonNull TextView orderItemQty, @NonNull RecyclerView orderItems, @NonNull TextView orderMoney,
      @NonNull TextView orderPreview, @NonNull ProfitValueView otherCost,
      @NonNull ProfitValueView productTaxCost, @NonNull ProfitValueView productTip,
      @NonNull ProfitValueView promoCost, @NonNull TextView promotionSales,
      @NonNull TextView remarks, @NonNull TextView remarksTitle,
      @NonNull LinearLayout saleChannelLayout, @NonNull ProfitValueView shippingCost,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.commissionCost = commissionCost;
    this.costPurchaseCost = costPurchaseCost;
    this.emailLayout = emailLayout;
    this.fbaCost = fbaCost;
    this.layoutPromotion = layoutPromotion;
    this.logisticsCost = logisticsCost;
    this.orderCost = orderCost;
    this.orderItemBuyerEmail = orderItemBuyerEmail;
    this.orderItemChannel = orderItemChannel;
    this.orderItemDistributionChannel = orderItemDistributionChannel;
    this.orderItemQty = orderItemQty;
    this.orderItems = orderItems;
    this.orderMoney = orderMoney;
    this.orderPreview = orderPreview;
    this.otherCost = otherCost;
    this.productTaxCost = productTaxCost;
    this.productTip = productTip;
    this.promoCost = promoCost;
    this.promotionSales = promotionSales;
    this.remarks = remarks;
    this.remarksTitle = remarksTitle;
    this.saleChannelLayout = saleChannelLayout;
    this.shippingCost = shippingCost;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was given to bind, not a new lookup.
    return rootView;
  }

  @NonNull
  public static LayoutSaleOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is neither attached nor
    // given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSaleOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would make LayoutInflater return the parent instead of the
    // layout root, so the layout is inflated detached and added by hand; parent is still passed so
    // the root's layout params are built for it.
    View root = inflater.inflate(R.layout.layout_sale_order_info, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and in that case parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSaleOrderInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the first view in this
    // order that was not found; if order_cost and remarks were both missing, only order_cost would
    // be reported because the search stops there.
    missingId: {
      id = R.id.commission_cost;
      // findChildViewById searches the descendants of rootView, so an id on rootView itself does
      // not satisfy a lookup.
      ProfitValueView commissionCost = ViewBindings.findChildViewById(rootView, id);
      if (commissionCost == null) {
        break missingId;
      }

      id = R.id.cost_purchase_cost;
      ProfitValueView costPurchaseCost = ViewBindings.findChildViewById(rootView, id);
      if (costPurchaseCost == null) {
        break missingId;
      }

      id = R.id.email_layout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.fba_cost;
      ProfitValueView fbaCost = ViewBindings.findChildViewById(rootView, id);
      if (fbaCost == null) {
        break missingId;
      }

      id = R.id.layout_promotion;
      LinearLayout layoutPromotion = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromotion == null) {
        break missingId;
      }

      id = R.id.logistics_cost;
      ProfitValueView logisticsCost = ViewBindings.findChildViewById(rootView, id);
      if (logisticsCost == null) {
        break missingId;
      }

      id = R.id.order_cost;
      TextView orderCost = ViewBindings.findChildViewById(rootView, id);
      if (orderCost == null) {
        break missingId;
      }

      id = R.id.order_item_buyer_email;
      TextView orderItemBuyerEmail = ViewBindings.findChildViewById(rootView, id);
      if (orderItemBuyerEmail == null) {
        break missingId;
      }

      id = R.id.order_item_channel;
      TextView orderItemChannel = ViewBindings.findChildViewById(rootView, id);
      if (orderItemChannel == null) {
        break missingId;
      }

      id = R.id.order_item_distribution_channel;
      TextView orderItemDistributionChannel = ViewBindings.findChildViewById(rootView, id);
      if (orderItemDistributionChannel == null) {
        break missingId;
      }

      id = R.id.order_item_qty;
      TextView orderItemQty = ViewBindings.findChildViewById(rootView, id);
      if (orderItemQty == null) {
        break missingId;
      }

      id = R.id.order_items;
      RecyclerView orderItems = ViewBindings.findChildViewById(rootView, id);
      if (orderItems == null) {
        break missingId;
      }

      id = R.id.order_money;
      TextView orderMoney = ViewBindings.findChildViewById(rootView, id);
      if (orderMoney == null) {
        break missingId;
      }

      id = R.id.order_preview;
      TextView orderPreview = ViewBindings.findChildViewById(rootView, id);
      if (orderPreview == null) {
        break missingId;
      }

      id = R.id.other_cost;
      ProfitValueView otherCost = ViewBindings.findChildViewById(rootView, id);
      if (otherCost == null) {
        break missingId;
      }

      id = R.id.product_tax_cost;
      ProfitValueView productTaxCost = ViewBindings.findChildViewById(rootView, id);
      if (productTaxCost == null) {
        break missingId;
      }

      id = R.id.product_tip;
      ProfitValueView productTip = ViewBindings.findChildViewById(rootView, id);
      if (productTip == null) {
        break missingId;
      }

      id = R.id.promo_cost;
      ProfitValueView promoCost = ViewBindings.findChildViewById(rootView, id);
      if (promoCost == null) {
        break missingId;
      }

      id = R.id.promotion_sales;
      TextView promotionSales = ViewBindings.findChildViewById(rootView, id);
      if (promotionSales == null) {
        break missingId;
      }

      id = R.id.remarks;
      TextView remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.remarks_title;
      TextView remarksTitle = ViewBindings.findChildViewById(rootView, id);
      if (remarksTitle == null) {
        break missingId;
      }

      id = R.id.sale_channel_layout;
      LinearLayout saleChannelLayout = ViewBindings.findChildViewById(rootView, id);
      if (saleChannelLayout == null) {
        break missingId;
      }

      id = R.id.shipping_cost;
      ProfitValueView shippingCost = ViewBindings.findChildViewById(rootView, id);
      if (shippingCost == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed; the cast throws ClassCastException if
      // the root handed to bind is not a ConstraintLayout.
      return new LayoutSaleOrderInfoBinding((ConstraintLayout) rootView, commissionCost,
          costPurchaseCost, emailLayout, fbaCost, layoutPromotion, logisticsCost, orderCost,
          orderItemBuyerEmail, orderItemChannel, orderItemDistributionChannel, orderItemQty,
          orderItems, orderMoney, orderPreview, otherCost, productTaxCost, productTip, promoCost,
          promotionSales, remarks, remarksTitle, saleChannelLayout, shippingCost, tvTotal);
    }
    // Reached only through a break; getResourceName turns the numeric id into a package:type/entry
    // name so the message identifies the view, and Resources throws NotFoundException if the id
    // has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
