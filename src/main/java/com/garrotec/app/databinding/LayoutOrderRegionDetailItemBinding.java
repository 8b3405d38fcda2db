/*
 * Binds the layout_order_region_detail_item layout, a ConstraintLayout with fifteen required
 * descendants: three containers, two images and ten text views, one of them an
 * EllipsizeMidTextView. inflate builds the tree and forwards it to bind, which fetches each view
 * in a fixed order and stops at the first absent one, reporting its resource name in a
 * NullPointerException. Only when all fifteen are present does bind cast the root and call the
 * private constructor, so every public field of a returned binding is non-null.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;
import com.garrotec.app.widget.EllipsizeMidTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are immutable holders, because every field is final and set once from bind's results.
 */
public final class LayoutOrderRegionDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llTarget;

  @NonNull
  public final ImageView top;

  @NonNull
  public final TextView tvAsin;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final EllipsizeMidTextView tvProductName;

  @NonNull
  public final TextView tvProductShop;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvTarget1;

  @NonNull
  public final TextView tvTarget2;

  /**
   * The constructor is private, so bind is the only way to obtain an instance, and its arguments
   * arrive in the same order in which bind fetches them.
   */
  private LayoutOrderRegionDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProduct, @NonNull ImageView ivProduct,
      @NonNull LinearLayout llLayout, @NonNull LinearLayout llTarget, @NonNull ImageView top,
      @NonNull TextView tvAsin, @NonNull TextView tvChannel, @NonNull TextView tvPrice1,
      @NonNull TextView tvPrice2, @NonNull EllipsizeMidTextView tvProductName,
      @NonNull TextView tvProductShop, @NonNull TextView tvRank, @NonNull TextView tvSku,
      @NonNull TextView tvTarget1, @NonNull TextView tvTarget2) {
    this.rootView = rootView;
    this.clProduct = clProduct;
    this.ivProduct = ivProduct;
    this.llLayout = llLayout;
    this.llTarget = llTarget;
    this.top = top;
    this.tvAsin = tvAsin;
    this.tvChannel = tvChannel;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvProductName = tvProductName;
    this.tvProductShop = tvProductShop;
    this.tvRank = tvRank;
    this.tvSku = tvSku;
    this.tvTarget1 = tvTarget1;
    this.tvTarget2 = tvTarget2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderRegionDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout params from the root's layout attributes,
    // so the caller must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderRegionDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root itself. A true
    // flag is honoured by the explicit addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_order_region_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderRegionDetailItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cl_product;
      // ViewBindings.findChildViewById searches the views beneath rootView and returns null when
      // none has the id, and that null drives the break below.
      ConstraintLayout clProduct = ViewBindings.findChildViewById(rootView, id);
      if (clProduct == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_target;
      LinearLayout llTarget = ViewBindings.findChildViewById(rootView, id);
      if (llTarget == null) {
        break missingId;
      }

      id = R.id.top;
      ImageView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_asin;
      TextView tvAsin = ViewBindings.findChildViewById(rootView, id);
      if (tvAsin == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_price1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_price2;
      TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      // The generic return type is inferred from this local, so a view with this id that is not an
      // EllipsizeMidTextView causes a ClassCastException rather than a break.
      EllipsizeMidTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_shop;
      TextView tvProductShop = ViewBindings.findChildViewById(rootView, id);
      if (tvProductShop == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      id = R.id.tv_target1;
      TextView tvTarget1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget1 == null) {
        break missingId;
      }

      id = R.id.tv_target2;
      TextView tvTarget2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget2 == null) {
        break missingId;
      }

      // If tv_target2, the last lookup, is missing, the report names it even though fourteen other
      // views were found. When several views are missing, only the earliest in this order is
      // reported.
      return new LayoutOrderRegionDetailItemBinding((ConstraintLayout) rootView, clProduct,
          ivProduct, llLayout, llTarget, top, tvAsin, tvChannel, tvPrice1, tvPrice2, tvProductName,
          tvProductShop, tvRank, tvSku, tvTarget1, tvTarget2);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the full resource, for example "Missing required view with ID:
    // com.garrotec.app:id/tv_sku".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
