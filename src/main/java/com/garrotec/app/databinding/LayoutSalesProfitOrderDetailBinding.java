/*
 * Binds an order-detail layout rooted in a ConstraintLayout to typed fields for each of its named
 * views, including a FlexboxLayout, an expand icon, two RecyclerViews and many TextViews for
 * amounts, status, time, channel and remarks. inflate builds the view tree from the layout
 * resource and calls bind. bind looks up every child by id in alphabetical order, and the private
 * constructor stores the results. No include is involved, so each field is a direct view rather
 * than a nested binding. The first child that cannot be found stops bind with an exception that
 * names it, and no binding is created.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.flexbox.FlexboxLayout;

public final class LayoutSalesProfitOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * FlexboxLayout from the Google flexbox library; the view under this id must be that class or
   * the typed lookup throws ClassCastException.
   */
  @NonNull
  public final FlexboxLayout flex;

  /**
   * ImageView looked up like the others; a different widget type under iv_open fails the cast
   * rather than the missing-view check.
   */
  @NonNull
  public final ImageView ivOpen;

  /**
   * Declared as plain View, so any widget class with id line is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llOrderPreview;

  /**
   * A TextView here, unlike the loading include in the store binding; code that shows a loading
   * state in this layout sets its text or visibility directly.
   */
  @NonNull
  public final TextView loading;

  /**
   * One of two RecyclerViews; orderItems and rvOrder are separate lists, each needing its own
   * adapter and layout manager set by the caller.
   */
  @NonNull
  public final RecyclerView orderItems;

  @NonNull
  public final TextView orderPreview;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final TextView remarksTitle;

  /**
   * Second list, bound from rv_order; it is independent of orderItems.
   */
  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvChannel;

  /**
   * The numbered TextViews are bound in alphabetical id order (five, four, one, three, two), not
   * numeric order, matching the sequence in bind.
   */
  @NonNull
  public final TextView tvFive;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvPromotionAmount;

  @NonNull
  public final TextView tvPromotionAmountLabel;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTwo;

  /**
   * Typed as TextView, not a button, so click handling must be attached to it by the caller like
   * any other view.
   */
  @NonNull
  public final TextView viewRelateOrder;

  /**
   * Twenty of the parameters are TextViews, so the compiler cannot catch two of them being passed
   * in swapped positions; the call in bind must keep this exact order.
   */
  private LayoutSalesProfitOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flex, @NonNull ImageView ivOpen, @NonNull View line,
      @NonNull LinearLayout llOrderPreview, @NonNull TextView loading,
      @NonNull RecyclerView orderItems, @NonNull TextView orderPreview, @NonNull TextView remarks,
      @NonNull TextView remarksTitle, @NonNull RecyclerView rvOrder, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountLabel, @NonNull TextView tvChannel, @NonNull TextView tvFive,
      @NonNull TextView tvFour, @NonNull TextView tvName, @NonNull TextView tvOne,
      @NonNull TextView tvOrder, @NonNull TextView tvPromotionAmount,
      @NonNull TextView tvPromotionAmountLabel, @NonNull TextView tvStatus,
      @NonNull TextView tvThree, @NonNull TextView tvTime, @NonNull TextView tvTwo,
      @NonNull TextView viewRelateOrder) {
    this.rootView = rootView;
    this.flex = flex;
    this.ivOpen = ivOpen;
    this.line = line;
    this.llOrderPreview = llOrderPreview;
    this.loading = loading;
    this.orderItems = orderItems;
    this.orderPreview = orderPreview;
    this.remarks = remarks;
    this.remarksTitle = remarksTitle;
    this.rvOrder = rvOrder;
    this.tvAmount = tvAmount;
    this.tvAmountLabel = tvAmountLabel;
    this.tvChannel = tvChannel;
    this.tvFive = tvFive;
    this.tvFour = tvFour;
    this.tvName = tvName;
    this.tvOne = tvOne;
    this.tvOrder = tvOrder;
    this.tvPromotionAmount = tvPromotionAmount;
    this.tvPromotionAmountLabel = tvPromotionAmountLabel;
    this.tvStatus = tvStatus;
    this.tvThree = tvThree;
    this.tvTime = tvTime;
    this.tvTwo = tvTwo;
    this.viewRelateOrder = viewRelateOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSalesProfitOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root are not applied from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSalesProfitOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true it must be non-null since
    // addView is called on it.
    View root = inflater.inflate(R.layout.layout_sales_profit_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSalesProfitOrderDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.flex;
      // Assigning the lookup result to a typed local inserts a cast, so a view of the wrong class
      // throws ClassCastException at this point.
      FlexboxLayout flex = ViewBindings.findChildViewById(rootView, id);
      if (flex == null) {
        break missingId;
      }

      id = R.id.iv_open;
      ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_order_preview;
      LinearLayout llOrderPreview = ViewBindings.findChildViewById(rootView, id);
      if (llOrderPreview == null) {
        break missingId;
      }

      id = R.id.loading;
      // Same id name as the store layout's loading include, but this lookup expects a TextView.
      TextView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.order_items;
      RecyclerView orderItems = ViewBindings.findChildViewById(rootView, id);
      if (orderItems == null) {
        break missingId;
      }

      id = R.id.order_preview;
      TextView orderPreview = ViewBindings.findChildViewById(rootView, id);
      if (orderPreview == null) {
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

      id = R.id.rv_order;
      RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_label;
      TextView tvAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      // tv_five is checked before tv_four and tv_one, so if tv_five and tv_one are both missing
      // the exception names tv_five.
      id = R.id.tv_five;
      TextView tvFive = ViewBindings.findChildViewById(rootView, id);
      if (tvFive == null) {
        break missingId;
      }

      id = R.id.tv_four;
      TextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_promotion_amount;
      TextView tvPromotionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionAmount == null) {
        break missingId;
      }

      id = R.id.tv_promotion_amount_label;
      TextView tvPromotionAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.view_relate_order;
      TextView viewRelateOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewRelateOrder == null) {
        break missingId;
      }

      // Runs only when all twenty-five lookups have succeeded; a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      return new LayoutSalesProfitOrderDetailBinding((ConstraintLayout) rootView, flex, ivOpen,
          line, llOrderPreview, loading, orderItems, orderPreview, remarks, remarksTitle, rvOrder,
          tvAmount, tvAmountLabel, tvChannel, tvFive, tvFour, tvName, tvOne, tvOrder,
          tvPromotionAmount, tvPromotionAmountLabel, tvStatus, tvThree, tvTime, tvTwo,
          viewRelateOrder);
    }
    // id holds the last value assigned before the break, which is the first absent view;
    // getResourceName turns that int into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
