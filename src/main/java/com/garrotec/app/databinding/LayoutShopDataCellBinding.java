/*
 * Binds the layout_shop_data_cell layout, a LinearLayout root with a separator-like View,
 * shop1Line, and a TextView, shopName. Both inflate overloads create the tree and pass it to bind.
 * bind resolves shop1_line and then shop_name before it calls the private constructor.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutShopDataCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View shop1Line;

  @NonNull
  public final TextView shopName;

  /**
   * Receives only views that bind has already checked for null.
   */
  private LayoutShopDataCellBinding(@NonNull LinearLayout rootView, @NonNull View shop1Line,
      @NonNull TextView shopName) {
    this.rootView = rootView;
    this.shop1Line = shop1Line;
    this.shopName = shopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopDataCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopDataCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because it is added to directly.
    View root = inflater.inflate(R.layout.layout_shop_data_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopDataCellBinding bind(@NonNull View rootView) {
    int id;
    // For a tree that has shop_name but lacks shop1_line, the first check breaks with id set to
    // R.id.shop1_line, and that name appears in the exception.
    missingId: {
      id = R.id.shop1_line;
      View shop1Line = ViewBindings.findChildViewById(rootView, id);
      if (shop1Line == null) {
        break missingId;
      }

      id = R.id.shop_name;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutShopDataCellBinding((LinearLayout) rootView, shop1Line, shopName);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
