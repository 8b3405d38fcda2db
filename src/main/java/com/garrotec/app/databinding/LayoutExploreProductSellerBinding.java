/*
 * Holds typed references to the required views of the product-seller layout. inflate builds the
 * view tree and hands it to bind. bind looks up each id in a fixed order, wraps the buy-box
 * include and the loading view in their own bindings, and passes everything to the private
 * constructor. The first id not found stops the lookups and is reported in a NullPointerException,
 * so a binding that is returned never holds a null field.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.MediumBoldTextView;

public final class LayoutExploreProductSellerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  /**
   * Holds a nested binding rather than a view; the included view itself is reached through that
   * binding's getRoot.
   */
  @NonNull
  public final LayoutExploreSellerItemBinding clBuyBox;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final LayoutProgressLoadingBinding loading;

  @NonNull
  public final RecyclerView rvSeller;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final MediumBoldTextView tvGotoIntroduce;

  @NonNull
  public final TextView tvSellerLabel;

  private LayoutExploreProductSellerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull LayoutExploreSellerItemBinding clBuyBox,
      @NonNull ImageView ivBottom, @NonNull LayoutProgressLoadingBinding loading,
      @NonNull RecyclerView rvSeller, @NonNull TextView tvBottomTip,
      @NonNull MediumBoldTextView tvGotoIntroduce, @NonNull TextView tvSellerLabel) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clBuyBox = clBuyBox;
    this.ivBottom = ivBottom;
    this.loading = loading;
    this.rvSeller = rvSeller;
    this.tvBottomTip = tvBottomTip;
    this.tvGotoIntroduce = tvGotoIntroduce;
    this.tvSellerLabel = tvSellerLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreProductSellerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params for the root, so its layout_
    // attributes from the XML are dropped and the caller attaches the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreProductSellerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and addView below does
    // the attaching. That step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_explore_product_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreProductSellerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it still names the absent view. For example,
    // if iv_bottom is missing, cl_bottom and cl_buy_box have already been found and bound, and the
    // exception names iv_bottom.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_buy_box;
      View clBuyBox = ViewBindings.findChildViewById(rootView, id);
      if (clBuyBox == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's bind, which does its own lookups within
      // that subtree.
      LayoutExploreSellerItemBinding binding_clBuyBox = LayoutExploreSellerItemBinding.bind(clBuyBox);

      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LayoutProgressLoadingBinding binding_loading = LayoutProgressLoadingBinding.bind(loading);

      id = R.id.rv_seller;
      RecyclerView rvSeller = ViewBindings.findChildViewById(rootView, id);
      if (rvSeller == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tip;
      TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      id = R.id.tv_goto_introduce;
      MediumBoldTextView tvGotoIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_seller_label;
      TextView tvSellerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerLabel == null) {
        break missingId;
      }

      // The cast makes bind fail with a ClassCastException if the given root is not a
      // ConstraintLayout.
      return new LayoutExploreProductSellerBinding((ConstraintLayout) rootView, clBottom,
          binding_clBuyBox, ivBottom, binding_loading, rvSeller, tvBottomTip, tvGotoIntroduce,
          tvSellerLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
