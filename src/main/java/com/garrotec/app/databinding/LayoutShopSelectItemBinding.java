/*
 * Binds one row of the shop selection layout: a ConstraintLayout holding a check ImageView, a shop
 * name TextView, a site ImageView and a view with ID split. inflate creates the row from
 * R.layout.layout_shop_select_item and hands it to bind. bind resolves the four children in a
 * fixed order and constructs the binding only when all of them are present. The three-argument
 * inflate lets a caller supply a parent for layout parameters without attaching the row.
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

public final class LayoutShopSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionCheck;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final ImageView siteIcon;

  @NonNull
  public final View split;

  private LayoutShopSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionCheck, @NonNull TextView shopName, @NonNull ImageView siteIcon,
      @NonNull View split) {
    this.rootView = rootView;
    this.actionCheck = actionCheck;
    this.shopName = shopName;
    this.siteIcon = siteIcon;
    this.split = split;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the caller's flag instead of the inflater, so parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_shop_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopSelectItemBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id holds its ID.
    int id;
    missingId: {
      // The order action_check, shop_name, site_icon, split decides which ID the error names when
      // several are missing.
      id = R.id.action_check;
      ImageView actionCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionCheck == null) {
        break missingId;
      }

      id = R.id.shop_name;
      TextView shopName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.site_icon;
      ImageView siteIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (siteIcon == null) {
        break missingId;
      }

      id = R.id.split;
      // split is taken as a plain View, so its widget type is not checked.
      View split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails this cast with
      // ClassCastException.
      return new LayoutShopSelectItemBinding((ConstraintLayout) rootView, actionCheck, shopName,
          siteIcon, split);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
