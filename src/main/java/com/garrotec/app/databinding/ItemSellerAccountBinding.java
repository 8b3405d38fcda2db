/*
 * Binds the item_seller_account layout, exposing its ConstraintLayout root plus a FlexboxLayout, a
 * RecyclerView and two TextViews as typed fields. The inflate overloads inflate
 * R.layout.item_seller_account and hand the result to bind. bind finds the four children in a
 * fixed order and either builds the instance or throws, so a held binding has every field set.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotec.app.R;
import com.google.android.flexbox.FlexboxLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSellerAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flName;

  @NonNull
  public final RecyclerView rvShop;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvTitle;

  private ItemSellerAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flName, @NonNull RecyclerView rvShop, @NonNull TextView tvId,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flName = flName;
    this.rvShop = rvShop;
    this.tvId = tvId;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSellerAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root without parent-derived layout params and attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSellerAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_seller_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSellerAccountBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.fl_name;
      FlexboxLayout flName = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (flName == null) {
        break missingId;
      }

      // Lookups run in this order, so when several children are missing only the first is
      // reported; missing both rv_shop and tv_id reports rv_shop.
      id = R.id.rv_shop;
      RecyclerView rvShop = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvShop == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_Title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout; the child references
      // found above are kept in final fields and not looked up again.
      return new ItemSellerAccountBinding((ConstraintLayout) rootView, flName, rvShop, tvId,
          tvTitle);
    }
    // id still holds the ID of the failed lookup, which getResourceName turns into a readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
