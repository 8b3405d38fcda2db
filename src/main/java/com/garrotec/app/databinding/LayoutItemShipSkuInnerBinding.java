/*
 * Binds the views of the layout_item_ship_sku_inner layout to typed final fields. Either inflate
 * overload builds the view tree and hands it to bind, which looks up each required child by id
 * under the root, wraps the cl_product child in a LayoutCommonProductBinding and only then calls
 * the private constructor. Because the constructor is reached only after every lookup succeeds, a
 * returned binding never holds a null view; a missing child ends in an exception instead.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutItemShipSkuInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutCommonProductBinding clProduct;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvGoto;

  @NonNull
  public final TextView tvNotWarehousing;

  @NonNull
  public final TextView tvOnLoad;

  @NonNull
  public final TextView tvQuantity;

  private LayoutItemShipSkuInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommonProductBinding clProduct, @NonNull View line, @NonNull TextView tvGoto,
      @NonNull TextView tvNotWarehousing, @NonNull TextView tvOnLoad,
      @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.clProduct = clProduct;
    this.line = line;
    this.tvGoto = tvGoto;
    this.tvNotWarehousing = tvNotWarehousing;
    this.tvOnLoad = tvOnLoad;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemShipSkuInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout parameters
    // against and nothing is attached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemShipSkuInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // and parent only supplies layout parameters. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_item_ship_sku_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemShipSkuInnerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.cl_product;
      View clProduct = ViewBindings.findChildViewById(rootView, id);
      if (clProduct == null) {
        break missingId;
      }
      // The field keeps the wrapping LayoutCommonProductBinding, not the raw View, so the inner
      // views are reached through clProduct and are looked up by that class inside the included
      // view only.
      LayoutCommonProductBinding binding_clProduct = LayoutCommonProductBinding.bind(clProduct);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_goto;
      TextView tvGoto = ViewBindings.findChildViewById(rootView, id);
      if (tvGoto == null) {
        break missingId;
      }

      id = R.id.tv_not_warehousing;
      TextView tvNotWarehousing = ViewBindings.findChildViewById(rootView, id);
      if (tvNotWarehousing == null) {
        break missingId;
      }

      id = R.id.tv_on_load;
      TextView tvOnLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvOnLoad == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have already passed.
      return new LayoutItemShipSkuInnerBinding((ConstraintLayout) rootView, binding_clProduct, line,
          tvGoto, tvNotWarehousing, tvOnLoad, tvQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
