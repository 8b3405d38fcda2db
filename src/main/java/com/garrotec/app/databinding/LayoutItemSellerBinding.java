/*
 * Binds a seller row: a LinearLayout root holding the ImageView checkDot, the text views sellerId
 * and sellerType, and six shop text views. bind checks each child id in order and fails on the
 * first missing one. The content field is the root itself rather than a looked-up child, so
 * content and getRoot return the same view.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutItemSellerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkDot;

  /**
   * Same object as rootView. bind assigns it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView sellerId;

  @NonNull
  public final TextView sellerType;

  @NonNull
  public final TextView shop1;

  @NonNull
  public final TextView shop2;

  @NonNull
  public final TextView shop3;

  @NonNull
  public final TextView shop4;

  @NonNull
  public final TextView shop5;

  @NonNull
  public final TextView shop6;

  private LayoutItemSellerBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkDot,
      @NonNull LinearLayout content, @NonNull TextView sellerId, @NonNull TextView sellerType,
      @NonNull TextView shop1, @NonNull TextView shop2, @NonNull TextView shop3,
      @NonNull TextView shop4, @NonNull TextView shop5, @NonNull TextView shop6) {
    this.rootView = rootView;
    this.checkDot = checkDot;
    this.content = content;
    this.sellerId = sellerId;
    this.sellerType = sellerType;
    this.shop1 = shop1;
    this.shop2 = shop2;
    this.shop3 = shop3;
    this.shop4 = shop4;
    this.shop5 = shop5;
    this.shop6 = shop6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives this layout's root. The parent only supplies
    // layout params, and it is added to separately below.
    View root = inflater.inflate(R.layout.layout_item_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSellerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.check_dot;
      ImageView checkDot = ViewBindings.findChildViewById(rootView, id);
      if (checkDot == null) {
        break missingId;
      }

      // content needs no lookup: it is taken straight from the root by a cast, so it can never be
      // the id reported as missing.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.seller_id;
      TextView sellerId = ViewBindings.findChildViewById(rootView, id);
      if (sellerId == null) {
        break missingId;
      }

      id = R.id.seller_type;
      TextView sellerType = ViewBindings.findChildViewById(rootView, id);
      if (sellerType == null) {
        break missingId;
      }

      // shop_1 to shop_6 are checked in number order. If shop_4 is missing, shop_5 and shop_6 are
      // not searched and the message names shop_4.
      id = R.id.shop_1;
      TextView shop1 = ViewBindings.findChildViewById(rootView, id);
      if (shop1 == null) {
        break missingId;
      }

      id = R.id.shop_2;
      TextView shop2 = ViewBindings.findChildViewById(rootView, id);
      if (shop2 == null) {
        break missingId;
      }

      id = R.id.shop_3;
      TextView shop3 = ViewBindings.findChildViewById(rootView, id);
      if (shop3 == null) {
        break missingId;
      }

      id = R.id.shop_4;
      TextView shop4 = ViewBindings.findChildViewById(rootView, id);
      if (shop4 == null) {
        break missingId;
      }

      id = R.id.shop_5;
      TextView shop5 = ViewBindings.findChildViewById(rootView, id);
      if (shop5 == null) {
        break missingId;
      }

      id = R.id.shop_6;
      TextView shop6 = ViewBindings.findChildViewById(rootView, id);
      if (shop6 == null) {
        break missingId;
      }

      // rootView is cast again here for the root field, giving the same LinearLayout already
      // stored in content.
      return new LayoutItemSellerBinding((LinearLayout) rootView, checkDot, content, sellerId,
          sellerType, shop1, shop2, shop3, shop4, shop5, shop6);
    }
    // Turns the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
