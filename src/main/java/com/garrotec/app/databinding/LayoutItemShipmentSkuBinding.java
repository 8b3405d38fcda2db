/*
 * Binds the layout_item_shipment_sku layout, whose single required child sku is wrapped in a
 * LayoutItemShipSkuInnerBinding. bind finds that child by id and hands it to the inner binding's
 * bind, so the full tree is resolved in two stages.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutItemShipmentSkuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutItemShipSkuInnerBinding sku;

  private LayoutItemShipmentSkuBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutItemShipSkuInnerBinding sku) {
    this.rootView = rootView;
    this.sku = sku;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemShipmentSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemShipmentSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_shipment_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemShipmentSkuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.sku;
      View sku = ViewBindings.findChildViewById(rootView, id);
      if (sku == null) {
        break missingId;
      }
      // The inner bind casts the sku view to ConstraintLayout and requires all of its own
      // children; if one is missing, the exception comes from there and names the inner id, not
      // sku.
      LayoutItemShipSkuInnerBinding binding_sku = LayoutItemShipSkuInnerBinding.bind(sku);

      // The outer root must also be a ConstraintLayout, or this cast throws ClassCastException
      // after the inner binding was built.
      return new LayoutItemShipmentSkuBinding((ConstraintLayout) rootView, binding_sku);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
