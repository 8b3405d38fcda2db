/*
 * Gives typed access to the views of the layout_site_package_item layout: a LinearLayout root with
 * three text views, six image views and a nested section wrapped in its own LayoutPkValueBinding.
 * The inflate overloads create the tree and pass its root to bind. bind finds each child by id in
 * a fixed order, wraps the pk_list view in its nested binding, and either builds the instance or
 * throws naming the first missing id. The instance only holds the references it was built with.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutSitePackageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authAction;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconSix;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconTwo;

  /**
   * Holds the nested binding rather than the raw view, so callers reach the pk_list section's
   * children through its fields.
   */
  @NonNull
  public final LayoutPkValueBinding pkList;

  @NonNull
  public final TextView siteSellerName;

  @NonNull
  public final TextView siteSellerTitle;

  private LayoutSitePackageItemBinding(@NonNull LinearLayout rootView, @NonNull TextView authAction,
      @NonNull ImageView iconFive, @NonNull ImageView iconFour, @NonNull ImageView iconOne,
      @NonNull ImageView iconSix, @NonNull ImageView iconThree, @NonNull ImageView iconTwo,
      @NonNull LayoutPkValueBinding pkList, @NonNull TextView siteSellerName,
      @NonNull TextView siteSellerTitle) {
    this.rootView = rootView;
    this.authAction = authAction;
    this.iconFive = iconFive;
    this.iconFour = iconFour;
    this.iconOne = iconOne;
    this.iconSix = iconSix;
    this.iconThree = iconThree;
    this.iconTwo = iconTwo;
    this.pkList = pkList;
    this.siteSellerName = siteSellerName;
    this.siteSellerTitle = siteSellerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSitePackageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSitePackageItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; if attachToParent is true it is added
    // afterwards, so the root returned here is always the layout's own root and bind can cast it.
    View root = inflater.inflate(R.layout.layout_site_package_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSitePackageItemBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id for the error below.
    int id;
    // Checks run in this order and stop at the first null, so if both auth_action and icon_five
    // are absent, the error names auth_action only.
    missingId: {
      id = R.id.auth_action;
      TextView authAction = ViewBindings.findChildViewById(rootView, id);
      if (authAction == null) {
        break missingId;
      }

      id = R.id.icon_five;
      ImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = R.id.icon_four;
      ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.icon_one;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.icon_six;
      ImageView iconSix = ViewBindings.findChildViewById(rootView, id);
      if (iconSix == null) {
        break missingId;
      }

      id = R.id.icon_three;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.icon_two;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.pk_list;
      View pkList = ViewBindings.findChildViewById(rootView, id);
      if (pkList == null) {
        break missingId;
      }
      // The view found under pk_list is handed to LayoutPkValueBinding.bind; anything that call
      // throws propagates from here and bypasses the missingId message below.
      LayoutPkValueBinding binding_pkList = LayoutPkValueBinding.bind(pkList);

      id = R.id.site_seller_name;
      TextView siteSellerName = ViewBindings.findChildViewById(rootView, id);
      if (siteSellerName == null) {
        break missingId;
      }

      id = R.id.site_seller_title;
      TextView siteSellerTitle = ViewBindings.findChildViewById(rootView, id);
      if (siteSellerTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the cast to LinearLayout throws
      // ClassCastException if the root is of another type.
      return new LayoutSitePackageItemBinding((LinearLayout) rootView, authAction, iconFive,
          iconFour, iconOne, iconSix, iconThree, iconTwo, binding_pkList, siteSellerName,
          siteSellerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
