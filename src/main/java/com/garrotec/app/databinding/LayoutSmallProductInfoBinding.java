/*
 * Gives typed access to the views of the layout_small_product_info layout: a ConstraintLayout root
 * with one image view and seven text views. The inflate overloads create the tree without
 * attaching it and pass the root to bind. bind finds the eight children by id in a fixed order and
 * either builds the binding or throws, naming the first id not found.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutSmallProductInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvAsin;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductLabel;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvStock;

  private LayoutSmallProductInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivProduct, @NonNull TextView tvAsin, @NonNull TextView tvPrice,
      @NonNull TextView tvProductLabel, @NonNull TextView tvProductName, @NonNull TextView tvShop,
      @NonNull TextView tvSku, @NonNull TextView tvStock) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.tvAsin = tvAsin;
    this.tvPrice = tvPrice;
    this.tvProductLabel = tvProductLabel;
    this.tvProductName = tvProductName;
    this.tvShop = tvShop;
    this.tvSku = tvSku;
    this.tvStock = tvStock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmallProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, so the root gets no container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmallProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root for bind;
    // attachment, when asked for, happens through addView next, which throws NullPointerException
    // for a null parent.
    View root = inflater.inflate(R.layout.layout_small_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmallProductInfoBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id for the error below.
    int id;
    // Each lookup assigns id before searching, so after a break id holds exactly the failing one;
    // if tv_sku and tv_stock are both missing, tv_sku is reported because it is checked first.
    missingId: {
      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tv_asin;
      TextView tvAsin = ViewBindings.findChildViewById(rootView, id);
      if (tvAsin == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_label;
      TextView tvProductLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProductLabel == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      // All eight views were found; the cast throws ClassCastException if bind was given a root
      // that is not a ConstraintLayout.
      return new LayoutSmallProductInfoBinding((ConstraintLayout) rootView, ivProduct, tvAsin,
          tvPrice, tvProductLabel, tvProductName, tvShop, tvSku, tvStock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
