/*
 * Binds the item_shop layout, exposing two ImageViews, two TextViews and the root
 * ConstraintLayout, which appears twice: as getRoot() and as rlShop. bind searches for four
 * children in order and either returns a fully populated instance or throws. The inflate overloads
 * only create the view tree and delegate to bind.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTag;

  /**
   * Refers to the same object as rootView, since bind assigns it from the root rather than looking
   * it up.
   */
  @NonNull
  public final ConstraintLayout rlShop;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView shopStatus;

  @NonNull
  public final ImageView siteIcon;

  private ItemShopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTag,
      @NonNull ConstraintLayout rlShop, @NonNull TextView shopName, @NonNull TextView shopStatus,
      @NonNull ImageView siteIcon) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.rlShop = rlShop;
    this.shopName = shopName;
    this.shopStatus = shopStatus;
    this.siteIcon = siteIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false at inflation so the parent only provides layout params; with
    // attachToParent true the parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.item_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_tag;
      ImageView ivTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // The root view doubles as rlShop, so no lookup or null check is needed; id is not updated,
      // but it is only read after a later lookup fails and overwrites it.
      ConstraintLayout rlShop = (ConstraintLayout) rootView;

      id = R.id.shop_name;
      TextView shopName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.shop_status;
      TextView shopStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shopStatus == null) {
        break missingId;
      }

      id = R.id.site_icon;
      ImageView siteIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (siteIcon == null) {
        break missingId;
      }

      return new ItemShopBinding((ConstraintLayout) rootView, ivTag, rlShop, shopName, shopStatus,
          siteIcon);
    }
    // Reports the ID whose lookup failed; with iv_tag and shop_name present but shop_status
    // missing, the message names shop_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
