/*
 * Gives typed access to one inflated R.layout.layout_multi_inventory_parent_item, whose
 * LinearLayout root holds the RecyclerView rvShop and the TextViews tvSellerId and tvShopName.
 * Callers either inflate the layout, which delegates to bind, or call bind on a view they already
 * have. bind checks the three ids in order and either returns a fully populated instance or
 * throws.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutMultiInventoryParentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvShop;

  @NonNull
  public final TextView tvSellerId;

  @NonNull
  public final TextView tvShopName;

  private LayoutMultiInventoryParentItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvShop, @NonNull TextView tvSellerId, @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.rvShop = rvShop;
    this.tvSellerId = tvSellerId;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiInventoryParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiInventoryParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. The addView below attaches the view and
    // assumes parent is non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_multi_inventory_parent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiInventoryParentItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return. Reaching the code after it means id holds the
    // first of rv_shop, tv_seller_id and tv_shop_name that was not found, and that name goes into
    // the exception message.
    missingId: {
      id = R.id.rv_shop;
      RecyclerView rvShop = ViewBindings.findChildViewById(rootView, id);
      if (rvShop == null) {
        break missingId;
      }

      id = R.id.tv_seller_id;
      TextView tvSellerId = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerId == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      return new LayoutMultiInventoryParentItemBinding((LinearLayout) rootView, rvShop, tvSellerId,
          tvShopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
