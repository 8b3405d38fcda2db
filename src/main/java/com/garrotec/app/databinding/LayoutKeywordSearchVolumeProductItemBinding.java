/*
 * Binds the product row of the keyword search volume list, giving typed access to its image, text
 * and container views. inflate creates the view tree from
 * R.layout.layout_keyword_search_volume_product_item and passes it to bind. bind takes the root as
 * clProduct and looks up the remaining children in a fixed order. It throws with the resource name
 * of the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * An instance exists only when bind found every required child, so all public fields are non-null.
 */
public final class LayoutKeywordSearchVolumeProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind assigns the root to both fields.
   */
  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final FlexboxLayout llLayout;

  @NonNull
  public final TextView tvKeyword;

  @NonNull
  public final TextView tvProductAsin;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductShop;

  @NonNull
  public final TextView tvTrack;

  private LayoutKeywordSearchVolumeProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProduct, @NonNull ImageView ivProduct,
      @NonNull LinearLayout llButton, @NonNull FlexboxLayout llLayout, @NonNull TextView tvKeyword,
      @NonNull TextView tvProductAsin, @NonNull TextView tvProductName,
      @NonNull TextView tvProductShop, @NonNull TextView tvTrack) {
    this.rootView = rootView;
    this.clProduct = clProduct;
    this.ivProduct = ivProduct;
    this.llButton = llButton;
    this.llLayout = llLayout;
    this.tvKeyword = tvKeyword;
    this.tvProductAsin = tvProductAsin;
    this.tvProductName = tvProductName;
    this.tvProductShop = tvProductShop;
    this.tvTrack = tvTrack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeywordSearchVolumeProductItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true a non-null parent is required, since addView is called on it.
   */
  @NonNull
  public static LayoutKeywordSearchVolumeProductItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment is deferred to the explicit addView, so
    // the returned root is the row itself.
    View root = inflater.inflate(R.layout.layout_keyword_search_volume_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeywordSearchVolumeProductItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken by cast instead of a lookup because it is the view being searched, not
      // one of its children; a root that is not a ConstraintLayout fails here with a
      // ClassCastException.
      ConstraintLayout clProduct = (ConstraintLayout) rootView;

      // Each lookup stores its id first, so a break leaves id naming the view that was not found;
      // lookups stop at the first missing one.
      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      FlexboxLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.tv_keyword;
      TextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      id = R.id.tv_product_asin;
      TextView tvProductAsin = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAsin == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_shop;
      TextView tvProductShop = ViewBindings.findChildViewById(rootView, id);
      if (tvProductShop == null) {
        break missingId;
      }

      id = R.id.tv_track;
      TextView tvTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvTrack == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; rootView is passed twice, once as the root
      // and once as clProduct.
      return new LayoutKeywordSearchVolumeProductItemBinding((ConstraintLayout) rootView, clProduct,
          ivProduct, llButton, llLayout, tvKeyword, tvProductAsin, tvProductName, tvProductShop,
          tvTrack);
    }
    // Example: if tv_keyword is missing, the message ends with a name of the form
    // package:id/tv_keyword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
