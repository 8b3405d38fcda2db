/*
 * Binds a labelled group layout holding a text label and a nested RecyclerView. `inflate` builds
 * layout_find_source_product_detail_sku_item and passes it to `bind`, which finds tv_sku_label and
 * rv_sku by id and stores them with the LinearLayout root. The nested list is only located here;
 * nothing in this class sets its adapter or layout manager.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutFindSourceProductDetailSkuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSku;

  @NonNull
  public final TextView tvSkuLabel;

  /**
   * Private, so an instance exists only after `bind` has found both views.
   */
  private LayoutFindSourceProductDetailSkuItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSku, @NonNull TextView tvSkuLabel) {
    this.rootView = rootView;
    this.rvSku = rvSku;
    this.tvSkuLabel = tvSkuLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFindSourceProductDetailSkuItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFindSourceProductDetailSkuItemBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_find_source_product_detail_sku_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search only beneath this row's root, so rv_sku here is the row's own list, not the
   * activity binding's rvSku that carries the same id.
   */
  @NonNull
  public static LayoutFindSourceProductDetailSkuItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.rv_sku;
      RecyclerView rvSku = ViewBindings.findChildViewById(rootView, id);
      if (rvSku == null) {
        break missingId;
      }

      id = R.id.tv_sku_label;
      TextView tvSkuLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match `getRoot`. A root of another type fails here
      // with ClassCastException, after both lookups have succeeded.
      return new LayoutFindSourceProductDetailSkuItemBinding((LinearLayout) rootView, rvSku,
          tvSkuLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
