/*
 * Binds the order item layout to typed fields: an action icon, promotion and sale blocks, several
 * text views, a detail container and two nested sub-item bindings. Inflating goes through bind,
 * which resolves each required child by ID in declaration order and stops at the first one that is
 * absent. Each included sub-item view is wrapped by LayoutOrderSubItemBinding.bind as soon as it
 * is found. That wrapping happens before the remaining views of this layout are looked up. The
 * result refers to the view tree it was bound from, and its fields never change.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

/**
 * 订单项
 */
public final class LayoutOrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionMore;

  @NonNull
  public final LinearLayout layoutPromotionInfo;

  @NonNull
  public final LinearLayout layoutSaleInfo;

  @NonNull
  public final TextView loading;

  @NonNull
  public final TextView orderDetail;

  @NonNull
  public final RelativeLayout orderItemDetail;

  /**
   * Holds the binding of the view found under order_item_one rather than the raw view, so its
   * children are reached through this object.
   */
  @NonNull
  public final LayoutOrderSubItemBinding orderItemOne;

  @NonNull
  public final LayoutOrderSubItemBinding orderItemTwo;

  @NonNull
  public final TextView orderMoney;

  @NonNull
  public final TextView orderPromotion;

  @NonNull
  public final TextView orderPromotionTitle;

  @NonNull
  public final TextView orderSale;

  private LayoutOrderItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionMore,
      @NonNull LinearLayout layoutPromotionInfo, @NonNull LinearLayout layoutSaleInfo,
      @NonNull TextView loading, @NonNull TextView orderDetail,
      @NonNull RelativeLayout orderItemDetail, @NonNull LayoutOrderSubItemBinding orderItemOne,
      @NonNull LayoutOrderSubItemBinding orderItemTwo, @NonNull TextView orderMoney,
      @NonNull TextView orderPromotion, @NonNull TextView orderPromotionTitle,
      @NonNull TextView orderSale) {
    this.rootView = rootView;
    this.actionMore = actionMore;
    this.layoutPromotionInfo = layoutPromotionInfo;
    this.layoutSaleInfo = layoutSaleInfo;
    this.loading = loading;
    this.orderDetail = orderDetail;
    this.orderItemDetail = orderItemDetail;
    this.orderItemOne = orderItemOne;
    this.orderItemTwo = orderItemTwo;
    this.orderMoney = orderMoney;
    this.orderPromotion = orderPromotion;
    this.orderPromotionTitle = orderPromotionTitle;
    this.orderSale = orderSale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout parameters without attaching
    // it. Attaching is then done by addView, only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderItemBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being resolved, so the code after the labeled block can name the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.action_more;
      ImageView actionMore = ViewBindings.findChildViewById(rootView, id);
      if (actionMore == null) {
        break missingId;
      }

      id = R.id.layout_promotion_info;
      LinearLayout layoutPromotionInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromotionInfo == null) {
        break missingId;
      }

      id = R.id.layout_sale_info;
      LinearLayout layoutSaleInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaleInfo == null) {
        break missingId;
      }

      id = R.id.loading;
      TextView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.order_detail;
      TextView orderDetail = ViewBindings.findChildViewById(rootView, id);
      if (orderDetail == null) {
        break missingId;
      }

      id = R.id.order_item_detail;
      RelativeLayout orderItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (orderItemDetail == null) {
        break missingId;
      }

      id = R.id.order_item_one;
      View orderItemOne = ViewBindings.findChildViewById(rootView, id);
      if (orderItemOne == null) {
        break missingId;
      }
      // The included view is bound right after its lookup, so any exception from that call
      // surfaces before later IDs such as order_money are checked. A null lookup never reaches
      // this call because of the break above.
      LayoutOrderSubItemBinding binding_orderItemOne = LayoutOrderSubItemBinding.bind(orderItemOne);

      id = R.id.order_item_two;
      View orderItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (orderItemTwo == null) {
        break missingId;
      }
      LayoutOrderSubItemBinding binding_orderItemTwo = LayoutOrderSubItemBinding.bind(orderItemTwo);

      id = R.id.order_money;
      TextView orderMoney = ViewBindings.findChildViewById(rootView, id);
      if (orderMoney == null) {
        break missingId;
      }

      id = R.id.order_promotion;
      TextView orderPromotion = ViewBindings.findChildViewById(rootView, id);
      if (orderPromotion == null) {
        break missingId;
      }

      id = R.id.order_promotion_title;
      TextView orderPromotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderPromotionTitle == null) {
        break missingId;
      }

      id = R.id.order_sale;
      TextView orderSale = ViewBindings.findChildViewById(rootView, id);
      if (orderSale == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The two sub-bindings, not the included views
      // themselves, are stored.
      return new LayoutOrderItemBinding((LinearLayout) rootView, actionMore, layoutPromotionInfo,
          layoutSaleInfo, loading, orderDetail, orderItemDetail, binding_orderItemOne,
          binding_orderItemTwo, orderMoney, orderPromotion, orderPromotionTitle, orderSale);
    }
    // For example, if only order_sale is absent, id still holds R.id.order_sale when the block is
    // left. The message then ends with that ID's full resource name, in the form
    // package:id/order_sale.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
