/*
 * Binds the views of the layout_item_shipment_detail_sku layout to typed final fields. The inflate
 * overloads build the view tree and pass its root to bind, which takes the root as clProduct and
 * looks up the remaining children by id in a fixed order. A missing child makes bind stop and
 * throw, so the private constructor only ever receives non-null views. One field uses the app's
 * own EllipsizeMidTextView class, so that child must be of that type for binding to succeed.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;
import com.garrotec.app.widget.EllipsizeMidTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutItemShipmentDetailSkuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final EllipsizeMidTextView tvProductName;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvQuantityLabel;

  @NonNull
  public final TextView tvSku;

  private LayoutItemShipmentDetailSkuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProduct, @NonNull ImageView ivProduct, @NonNull View line,
      @NonNull ProgressBar progress, @NonNull EllipsizeMidTextView tvProductName,
      @NonNull TextView tvQuantity, @NonNull TextView tvQuantityLabel, @NonNull TextView tvSku) {
    this.rootView = rootView;
    this.clProduct = clProduct;
    this.ivProduct = ivProduct;
    this.line = line;
    this.progress = progress;
    this.tvProductName = tvProductName;
    this.tvQuantity = tvQuantity;
    this.tvQuantityLabel = tvQuantityLabel;
    this.tvSku = tvSku;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemShipmentDetailSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned binding's root is detached and must be added to a
    // container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemShipmentDetailSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the item view itself; when attachToParent is true,
    // parent has to be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_item_shipment_detail_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemShipmentDetailSkuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // clProduct is the root view itself rather than a looked-up child, so clProduct and
      // getRoot() refer to one object. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any child is searched.
      ConstraintLayout clProduct = (ConstraintLayout) rootView;

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      // The view found for tv_product_name must be an EllipsizeMidTextView or a subclass of it; a
      // plain TextView with this id passes the null check's lookup but throws ClassCastException
      // at this assignment.
      EllipsizeMidTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_quantity_label;
      TextView tvQuantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityLabel == null) {
        break missingId;
      }

      // tv_sku is the last lookup, so it is reported only when every earlier child was found.
      id = R.id.tv_sku;
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      // Runs only after all seven child lookups succeeded, so the stored fields are all non-null.
      return new LayoutItemShipmentDetailSkuBinding((ConstraintLayout) rootView, clProduct, ivProduct,
          line, progress, tvProductName, tvQuantity, tvQuantityLabel, tvSku);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
