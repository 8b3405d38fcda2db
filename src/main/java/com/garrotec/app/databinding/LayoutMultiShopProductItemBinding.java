/*
 * Gives typed, final references to the layout_multi_shop_product_item layout, a ConstraintLayout
 * root holding a nested product binding, a LinearLayout and eight TextViews in pairs suffixed 1
 * and 2. The root itself also fills the clItem field. Both inflate overloads funnel into bind,
 * which checks each child in a fixed order. bind builds the instance only when every one is found
 * and otherwise throws a NullPointerException naming the first missing ID.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMultiShopProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind takes it from the root itself rather than by a lookup, so
   * clItem and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final LayoutCommonProductBinding clProduct;

  @NonNull
  public final LinearLayout llTarget;

  @NonNull
  public final TextView tvCompared1;

  @NonNull
  public final TextView tvCompared2;

  @NonNull
  public final TextView tvComparedLabel1;

  @NonNull
  public final TextView tvComparedLabel2;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvTarget1;

  @NonNull
  public final TextView tvTarget2;

  private LayoutMultiShopProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull LayoutCommonProductBinding clProduct,
      @NonNull LinearLayout llTarget, @NonNull TextView tvCompared1, @NonNull TextView tvCompared2,
      @NonNull TextView tvComparedLabel1, @NonNull TextView tvComparedLabel2,
      @NonNull TextView tvPrice1, @NonNull TextView tvPrice2, @NonNull TextView tvTarget1,
      @NonNull TextView tvTarget2) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.clProduct = clProduct;
    this.llTarget = llTarget;
    this.tvCompared1 = tvCompared1;
    this.tvCompared2 = tvCompared2;
    this.tvComparedLabel1 = tvComparedLabel1;
    this.tvComparedLabel2 = tvComparedLabel2;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvTarget1 = tvTarget1;
    this.tvTarget2 = tvTarget2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiShopProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiShopProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true; that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_multi_shop_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiShopProductItemBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child view breaks out of this block to report its ID.
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than a missing-ID message; clItem needs no null check because
      // rootView is itself required to be non-null.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.cl_product;
      View clProduct = ViewBindings.findChildViewById(rootView, id);
      if (clProduct == null) {
        break missingId;
      }
      // The product include is wrapped by LayoutCommonProductBinding.bind before ll_target is
      // searched, so a throw from that call stops the remaining lookups.
      LayoutCommonProductBinding binding_clProduct = LayoutCommonProductBinding.bind(clProduct);

      id = R.id.ll_target;
      LinearLayout llTarget = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTarget == null) {
        break missingId;
      }

      // The text views are checked in the order listed; if tv_compared1 exists but tv_compared2
      // does not, id holds R.id.tv_compared2 when the block is left.
      id = R.id.tv_compared1;
      TextView tvCompared1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCompared1 == null) {
        break missingId;
      }

      id = R.id.tv_compared2;
      TextView tvCompared2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCompared2 == null) {
        break missingId;
      }

      id = R.id.tv_compared_label1;
      TextView tvComparedLabel1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComparedLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_compared_label2;
      TextView tvComparedLabel2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComparedLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_price1;
      TextView tvPrice1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_price2;
      TextView tvPrice2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_target1;
      TextView tvTarget1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTarget1 == null) {
        break missingId;
      }

      id = R.id.tv_target2;
      TextView tvTarget2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTarget2 == null) {
        break missingId;
      }

      // rootView is cast again for the root field, and the result is the same object already
      // passed as clItem.
      return new LayoutMultiShopProductItemBinding((ConstraintLayout) rootView, clItem,
          binding_clProduct, llTarget, tvCompared1, tvCompared2, tvComparedLabel1, tvComparedLabel2,
          tvPrice1, tvPrice2, tvTarget1, tvTarget2);
    }
    // The message ends with the resource name of the last ID tried, a string of the form
    // package:id/tv_target2 when only tv_target2 is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
