/*
 * Inflates or wraps the seller_switcher_item layout and exposes its action image, flags
 * RecyclerView and three text views as non-null fields. inflate always delegates to bind, which
 * resolves the five children in a fixed order and throws, naming the resource, on the first one
 * that is missing. The root is cast to LinearLayout only once every child has been found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class SellerSwitcherItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView authAction;

  @NonNull
  public final RecyclerView flagsList;

  @NonNull
  public final TextView sellerName;

  @NonNull
  public final TextView siteSellerName;

  @NonNull
  public final TextView siteSellerTitle;

  private SellerSwitcherItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView authAction, @NonNull RecyclerView flagsList,
      @NonNull TextView sellerName, @NonNull TextView siteSellerName,
      @NonNull TextView siteSellerTitle) {
    this.rootView = rootView;
    this.authAction = authAction;
    this.flagsList = flagsList;
    this.sellerName = sellerName;
    this.siteSellerName = siteSellerName;
    this.siteSellerTitle = siteSellerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerSwitcherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerSwitcherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater derive layout params for the root without attaching it; addView
    // attaches it afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.seller_switcher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerSwitcherItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run auth_action, flags_list, seller_name, site_seller_name, site_seller_title; a
    // null result breaks out with id holding that id, so a layout that has the first three but
    // lacks site_seller_name reports site_seller_name.
    missingId: {
      id = R.id.auth_action;
      ImageView authAction = ViewBindings.findChildViewById(rootView, id);
      if (authAction == null) {
        break missingId;
      }

      id = R.id.flags_list;
      RecyclerView flagsList = ViewBindings.findChildViewById(rootView, id);
      if (flagsList == null) {
        break missingId;
      }

      id = R.id.seller_name;
      TextView sellerName = ViewBindings.findChildViewById(rootView, id);
      if (sellerName == null) {
        break missingId;
      }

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

      // The LinearLayout cast runs last, so a wrong root type gives ClassCastException rather than
      // the missing-view message.
      return new SellerSwitcherItemBinding((LinearLayout) rootView, authAction, flagsList,
          sellerName, siteSellerName, siteSellerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
