/*
 * Binds the views of the layout_order_info layout, which embeds the order header, to final, typed
 * fields. Its bind resolves eight views directly and hands the included header view to
 * LayoutOrderHeaderBinding.bind, so the header's ten ids are checked within the same call. A
 * missing id, here or inside the header, ends the bind with a NullPointerException naming that id.
 * Otherwise callers get an instance whose fields all point into one inflated tree.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutOrderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emailLayout;

  /**
   * A nested binding, not a View: header fields such as orderStatus are reached through it, and
   * its getRoot returns the LinearLayout found under R.id.header.
   */
  @NonNull
  public final LayoutOrderHeaderBinding header;

  @NonNull
  public final TextView orderItemBuyerEmail;

  @NonNull
  public final TextView orderItemChannel;

  @NonNull
  public final TextView orderItemDistributionChannel;

  /**
   * Only located here; bind sets no adapter on it.
   */
  @NonNull
  public final RecyclerView orderItems;

  @NonNull
  public final TextView orderMoney;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final LinearLayout saleChannelLayout;

  /**
   * Private, so instances come only from bind after every view, including the header, has been
   * found.
   */
  private LayoutOrderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emailLayout, @NonNull LayoutOrderHeaderBinding header,
      @NonNull TextView orderItemBuyerEmail, @NonNull TextView orderItemChannel,
      @NonNull TextView orderItemDistributionChannel, @NonNull RecyclerView orderItems,
      @NonNull TextView orderMoney, @NonNull TextView orderNum,
      @NonNull LinearLayout saleChannelLayout) {
    this.rootView = rootView;
    this.emailLayout = emailLayout;
    this.header = header;
    this.orderItemBuyerEmail = orderItemBuyerEmail;
    this.orderItemChannel = orderItemChannel;
    this.orderItemDistributionChannel = orderItemDistributionChannel;
    this.orderItems = orderItems;
    this.orderMoney = orderMoney;
    this.orderNum = orderNum;
    this.saleChannelLayout = saleChannelLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout parameters while attach stays false, so
    // the returned view is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.layout_order_info, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.email_layout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because it is the root of the included header; the typed header
      // fields come from the nested bind below.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header's own bind runs before the remaining lookups and throws its own
      // NullPointerException for a missing header child, so a message naming, say, id/order_status
      // points to the header section; it also casts the header root to LinearLayout.
      LayoutOrderHeaderBinding binding_header = LayoutOrderHeaderBinding.bind(header);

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

      id = R.id.order_num;
      TextView orderNum = ViewBindings.findChildViewById(rootView, id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.sale_channel_layout;
      LinearLayout saleChannelLayout = ViewBindings.findChildViewById(rootView, id);
      if (saleChannelLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups, the nested header included, succeeded.
      return new LayoutOrderInfoBinding((LinearLayout) rootView, emailLayout, binding_header,
          orderItemBuyerEmail, orderItemChannel, orderItemDistributionChannel, orderItems,
          orderMoney, orderNum, saleChannelLayout);
    }
    // Error path for this layout's own ids only; a missing header id is thrown from within
    // LayoutOrderHeaderBinding.bind and never reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
