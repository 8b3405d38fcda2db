/*
 * Binds the views of layout_email_message to typed fields of one immutable holder, covering
 * nineteen child views, among them a Barrier, a ViewStub, a RecyclerView and two nested
 * ConstraintLayouts. Both inflate overloads call bind on the freshly inflated root. bind looks up
 * the IDs in a fixed order and casts each result. It stops at the first missing ID with a
 * NullPointerException naming that ID. When every lookup succeeds, it builds the holder through
 * the private constructor, and the holder exposes the root through getRoot.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every public field is final and non-null once built. The holder keeps only the view references
 * it was given.
 */
public final class LayoutEmailMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionNoReply;

  @NonNull
  public final TextView actionReply;

  /**
   * Barrier is a ConstraintLayout helper that draws nothing. It is bound here like any other view,
   * so code can adjust it at run time.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final ImageView flg;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivFlg;

  /**
   * Once inflated, a ViewStub leaves the hierarchy. This field keeps the stub itself, not the view
   * it produced.
   */
  @NonNull
  public final ViewStub loading;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final ImageView more;

  /**
   * This field and orderLayout are ConstraintLayouts nested under the root. They are separate from
   * rootView, which only getRoot exposes.
   */
  @NonNull
  public final ConstraintLayout noOrderLayout;

  @NonNull
  public final TextView orderCount;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final ConstraintLayout orderLayout;

  @NonNull
  public final TextView orderSale;

  @NonNull
  public final TextView orderSum;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvShopName;

  private LayoutEmailMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionNoReply, @NonNull TextView actionReply, @NonNull Barrier barrier,
      @NonNull LinearLayout bottomMenu, @NonNull ImageView flg, @NonNull ImageView img,
      @NonNull ImageView ivFlg, @NonNull ViewStub loading, @NonNull RecyclerView messageList,
      @NonNull ImageView more, @NonNull ConstraintLayout noOrderLayout,
      @NonNull TextView orderCount, @NonNull TextView orderId,
      @NonNull ConstraintLayout orderLayout, @NonNull TextView orderSale, @NonNull TextView orderSum,
      @NonNull TextView shopName, @NonNull TextView tvInfo, @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.actionNoReply = actionNoReply;
    this.actionReply = actionReply;
    this.barrier = barrier;
    this.bottomMenu = bottomMenu;
    this.flg = flg;
    this.img = img;
    this.ivFlg = ivFlg;
    this.loading = loading;
    this.messageList = messageList;
    this.more = more;
    this.noOrderLayout = noOrderLayout;
    this.orderCount = orderCount;
    this.orderId = orderId;
    this.orderLayout = orderLayout;
    this.orderSale = orderSale;
    this.orderSum = orderSum;
    this.shopName = shopName;
    this.tvInfo = tvInfo;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // getRoot returns the exact view bind received, cast to ConstraintLayout, not a copy or a
    // wrapper.
    return rootView;
  }

  @NonNull
  public static LayoutEmailMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached. The
    // caller must add getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmailMessageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. When it attaches, it returns the parent, and bind would
    // then search the wrong root.
    View root = inflater.inflate(R.layout.layout_email_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmailMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The labelled block lets every failed lookup share one error path. id always holds the last
    // ID tried, so the throw below reports the view that was missing.
    missingId: {
      id = R.id.action_no_reply;
      TextView actionNoReply = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionNoReply == null) {
        break missingId;
      }

      id = R.id.action_reply;
      TextView actionReply = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionReply == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottom_menu;
      LinearLayout bottomMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.flg;
      ImageView flg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (flg == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_flg;
      ImageView ivFlg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFlg == null) {
        break missingId;
      }

      id = R.id.loading;
      // Finding the stub requires it not to have been inflated yet. After ViewStub.inflate it is
      // gone from the tree and this lookup breaks out.
      ViewStub loading = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.message_list;
      // The cast needs the layout to declare the androidx RecyclerView or a subclass under this
      // ID. Any other class throws ClassCastException, not the missing-ID error.
      RecyclerView messageList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.no_order_layout;
      // The nested ConstraintLayouts are found by searching downward through the root's children.
      // They are not treated as roots.
      ConstraintLayout noOrderLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (noOrderLayout == null) {
        break missingId;
      }

      id = R.id.order_count;
      TextView orderCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderCount == null) {
        break missingId;
      }

      id = R.id.order_id;
      TextView orderId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.order_layout;
      ConstraintLayout orderLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.order_sale;
      TextView orderSale = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderSale == null) {
        break missingId;
      }

      id = R.id.order_sum;
      TextView orderSum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderSum == null) {
        break missingId;
      }

      id = R.id.shop_name;
      TextView shopName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      // The nineteen views must be passed in the constructor's parameter order. Swapping two
      // same-typed ones, such as orderId and orderSum, would compile and mislabel the fields.
      return new LayoutEmailMessageBinding((ConstraintLayout) rootView, actionNoReply, actionReply,
          barrier, bottomMenu, flg, img, ivFlg, loading, messageList, more, noOrderLayout,
          orderCount, orderId, orderLayout, orderSale, orderSum, shopName, tvInfo, tvShopName);
    }
    // The message carries the full resource name of the failed lookup, e.g.
    // "com.garrotec.app:id/message_list".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the only error type thrown for a missing view, so callers cannot
    // tell it apart from other null failures by type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
