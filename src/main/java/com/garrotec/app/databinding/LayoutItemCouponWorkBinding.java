/*
 * Gives typed access to the views of the layout_item_coupon_work layout, rooted at a
 * RelativeLayout, through fields for five text views, the tipExpired LinearLayout, an image and
 * the use_now text. The inflate overloads feed bind, which searches the root for eight children by
 * id in a fixed order. It stops at the first absent one with a NullPointerException that names it.
 * mCouponItem is not searched for: it is the root itself, so the binding holds that view twice.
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

public final class LayoutItemCouponWorkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mCouponDate;

  /**
   * The same object as the private rootView; bind sets both from the one root.
   */
  @NonNull
  public final RelativeLayout mCouponItem;

  @NonNull
  public final TextView mCouponName;

  @NonNull
  public final TextView mCouponType;

  @NonNull
  public final TextView mDiscount;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout tipExpired;

  @NonNull
  public final ImageView useCoupon;

  @NonNull
  public final TextView useNow;

  private LayoutItemCouponWorkBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView mCouponDate, @NonNull RelativeLayout mCouponItem,
      @NonNull TextView mCouponName, @NonNull TextView mCouponType, @NonNull TextView mDiscount,
      @NonNull TextView name, @NonNull LinearLayout tipExpired, @NonNull ImageView useCoupon,
      @NonNull TextView useNow) {
    this.rootView = rootView;
    this.mCouponDate = mCouponDate;
    this.mCouponItem = mCouponItem;
    this.mCouponName = mCouponName;
    this.mCouponType = mCouponType;
    this.mDiscount = mDiscount;
    this.name = name;
    this.tipExpired = tipExpired;
    this.useCoupon = useCoupon;
    this.useNow = useNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCouponWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to build layout params from and nothing
    // is attached; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCouponWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's root. Attaching, when
    // requested, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_coupon_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCouponWorkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mCouponDate;
      TextView mCouponDate = ViewBindings.findChildViewById(rootView, id);
      if (mCouponDate == null) {
        break missingId;
      }

      // Taken by cast before the remaining lookups, so a root of the wrong type throws
      // ClassCastException before mCouponName and the later ids are checked.
      RelativeLayout mCouponItem = (RelativeLayout) rootView;

      id = R.id.mCouponName;
      TextView mCouponName = ViewBindings.findChildViewById(rootView, id);
      if (mCouponName == null) {
        break missingId;
      }

      id = R.id.mCouponType;
      TextView mCouponType = ViewBindings.findChildViewById(rootView, id);
      if (mCouponType == null) {
        break missingId;
      }

      id = R.id.mDiscount;
      TextView mDiscount = ViewBindings.findChildViewById(rootView, id);
      if (mDiscount == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tipExpired;
      // The variable's type fixes the expected class. A view with this id that is not a
      // LinearLayout throws ClassCastException here rather than being reported as missing.
      LinearLayout tipExpired = ViewBindings.findChildViewById(rootView, id);
      if (tipExpired == null) {
        break missingId;
      }

      id = R.id.use_coupon;
      ImageView useCoupon = ViewBindings.findChildViewById(rootView, id);
      if (useCoupon == null) {
        break missingId;
      }

      id = R.id.use_now;
      TextView useNow = ViewBindings.findChildViewById(rootView, id);
      if (useNow == null) {
        break missingId;
      }

      return new LayoutItemCouponWorkBinding((RelativeLayout) rootView, mCouponDate, mCouponItem,
          mCouponName, mCouponType, mDiscount, name, tipExpired, useCoupon, useNow);
    }
    // Resolves the id of the failed lookup to its resource name. If only use_now is absent, id
    // still holds use_now's id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
