/*
 * Wraps a layout whose only named child is an included SKU-info block. bind finds that block by
 * id, turns it into a LayoutAdSkuInfoContentBinding and stores that binding instead of the raw
 * view. inflate creates the tree and ends in bind.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutAdAsinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutAdSkuInfoContentBinding product;

  private LayoutAdAsinBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAdSkuInfoContentBinding product) {
    this.rootView = rootView;
    this.product = product;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdAsinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdAsinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root must be a ConstraintLayout for the cast in bind. Calling with attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ad_asin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdAsinBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block with its id, which is reported in the
    // exception below.
    int id;
    missingId: {
      id = R.id.product;
      // A missing product id is the only failure this method checks itself. Everything inside the
      // included block is left to LayoutAdSkuInfoContentBinding.bind.
      View product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }
      LayoutAdSkuInfoContentBinding binding_product = LayoutAdSkuInfoContentBinding.bind(product);

      return new LayoutAdAsinBinding((ConstraintLayout) rootView, binding_product);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
