/*
 * Holds typed references to the views of one product list card: a selection checkbox, a product
 * image, a menu icon, two linear containers and five text views, under a MaterialCardView root.
 * Either inflate overload inflates R.layout.layout_add_product_item and forwards the new tree to
 * bind; bind also works on a card already inflated from that layout. bind looks up each of the ten
 * children by id in a fixed order and constructs the object only when all are present, so every
 * public field is non-null.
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
import androidx.appcompat.widget.AppCompatCheckBox;

import com.garrotec.app.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAddProductItemBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView so getRoot returns the card directly. Unlike the other item
   * bindings, no field aliases the root.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatCheckBox cbSelect;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView tvAsin;

  @NonNull
  public final TextView tvPasin;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvTrackStatus;

  /**
   * Private, so instances are made only by bind once every lookup has succeeded.
   */
  private LayoutAddProductItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatCheckBox cbSelect, @NonNull ImageView ivProduct,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llItem, @NonNull ImageView more,
      @NonNull TextView tvAsin, @NonNull TextView tvPasin, @NonNull TextView tvProductName,
      @NonNull TextView tvSales, @NonNull TextView tvTrackStatus) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.ivProduct = ivProduct;
    this.llContent = llContent;
    this.llItem = llItem;
    this.more = more;
    this.tvAsin = tvAsin;
    this.tvPasin = tvPasin;
    this.tvProductName = tvProductName;
    this.tvSales = tvSales;
    this.tvTrackStatus = tvTrackStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the card's XML layout params have no container to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the card itself is returned and bound. parent
    // is passed only so the card gets matching layout params.
    View root = inflater.inflate(R.layout.layout_add_product_item, parent, false);
    // When attachToParent is true, parent must not be null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddProductItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Setting id before each lookup means a null result breaks out with id naming that view. For
    // example, if tv_sales is missing, the first eight lookups succeed, id stays R.id.tv_sales,
    // and the exception reports it.
    missingId: {
      id = R.id.cb_select;
      // The checkbox type is inferred from the variable; a view with this id of an incompatible
      // class throws ClassCastException.
      AppCompatCheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.tv_asin;
      TextView tvAsin = ViewBindings.findChildViewById(rootView, id);
      if (tvAsin == null) {
        break missingId;
      }

      id = R.id.tv_pasin;
      TextView tvPasin = ViewBindings.findChildViewById(rootView, id);
      if (tvPasin == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_sales;
      TextView tvSales = ViewBindings.findChildViewById(rootView, id);
      if (tvSales == null) {
        break missingId;
      }

      id = R.id.tv_track_status;
      TextView tvTrackStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackStatus == null) {
        break missingId;
      }

      // Casts the root last, after all ten children were found; a root that is not a
      // MaterialCardView throws ClassCastException.
      return new LayoutAddProductItemBinding((MaterialCardView) rootView, cbSelect, ivProduct,
          llContent, llItem, more, tvAsin, tvPasin, tvProductName, tvSales, tvTrackStatus);
    }
    // Converts the failing numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
