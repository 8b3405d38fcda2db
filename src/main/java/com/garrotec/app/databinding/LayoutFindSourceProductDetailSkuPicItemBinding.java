/*
 * Binds a layout holding an image view and a text view under a LinearLayout root. `inflate` builds
 * layout_find_source_product_detail_sku_pic_item and calls `bind`, which finds iv_product and
 * tv_value and passes them to the private constructor. Putting an image into ivProduct or text
 * into tvValue is left to the caller.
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

public final class LayoutFindSourceProductDetailSkuPicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvValue;

  private LayoutFindSourceProductDetailSkuPicItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProduct, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFindSourceProductDetailSkuPicItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout params. With attachToParent true, addView
   * attaches the root, and parent must be non-null.
   */
  @NonNull
  public static LayoutFindSourceProductDetailSkuPicItemBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_find_source_product_detail_sku_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFindSourceProductDetailSkuPicItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new LayoutFindSourceProductDetailSkuPicItemBinding((LinearLayout) rootView, ivProduct,
          tvValue);
    }
    // If iv_product is absent, the message names it and tv_value is never checked, since the first
    // break ends the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
