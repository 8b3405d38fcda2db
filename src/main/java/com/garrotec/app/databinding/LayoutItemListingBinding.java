/*
 * Gives typed access to the views of the layout_item_listing layout, whose root is a
 * ConstraintLayout. Either inflate overload builds the tree and hands the root to bind. bind finds
 * each child by id, wraps the cl_product view in its own LayoutCommonProductBinding, and passes
 * everything to the private constructor. It throws on the first view it cannot find, so no partly
 * filled binding is ever returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutItemListingBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; it is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included product block rather than a raw view, so its children are
   * reached through clProduct's own fields.
   */
  @NonNull
  public final LayoutCommonProductBinding clProduct;

  /**
   * Typed as plain View because only View members are used from it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView listingPrice;

  @NonNull
  public final TextView listingPriceLabel;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView sellerNum;

  @NonNull
  public final TextView sellerNumLabel;

  @NonNull
  public final TextView shipPrice;

  private LayoutItemListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommonProductBinding clProduct, @NonNull View line,
      @NonNull TextView listingPrice, @NonNull TextView listingPriceLabel,
      @NonNull LinearLayout llRight, @NonNull TextView sellerNum,
      @NonNull TextView sellerNumLabel, @NonNull TextView shipPrice) {
    this.rootView = rootView;
    this.clProduct = clProduct;
    this.line = line;
    this.listingPrice = listingPrice;
    this.listingPriceLabel = listingPriceLabel;
    this.llRight = llRight;
    this.sellerNum = sellerNum;
    this.sellerNumLabel = sellerNumLabel;
    this.shipPrice = shipPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only provides layout parameters; parent must be
    // non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.layout_item_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a tree whose root must be a ConstraintLayout; a root of another type fails with
   * ClassCastException at the constructor call, after all the lookups have passed.
   */
  @NonNull
  public static LayoutItemListingBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.cl_product;
      View clProduct = ViewBindings.findChildViewById(rootView, id);
      if (clProduct == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it raises comes out
      // before any later missing id of this layout is checked.
      LayoutCommonProductBinding binding_clProduct = LayoutCommonProductBinding.bind(clProduct);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.listing_price;
      TextView listingPrice = ViewBindings.findChildViewById(rootView, id);
      if (listingPrice == null) {
        break missingId;
      }

      id = R.id.listing_price_label;
      TextView listingPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (listingPriceLabel == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.seller_num;
      TextView sellerNum = ViewBindings.findChildViewById(rootView, id);
      if (sellerNum == null) {
        break missingId;
      }

      id = R.id.seller_num_label;
      TextView sellerNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (sellerNumLabel == null) {
        break missingId;
      }

      id = R.id.ship_price;
      TextView shipPrice = ViewBindings.findChildViewById(rootView, id);
      if (shipPrice == null) {
        break missingId;
      }

      // Reached only when cl_product and all seven other lookups succeeded.
      return new LayoutItemListingBinding((ConstraintLayout) rootView, binding_clProduct, line,
          listingPrice, listingPriceLabel, llRight, sellerNum, sellerNumLabel, shipPrice);
    }
    // For example, "com.garrotec.app:id/ship_price" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // If the id has no resource name, getResourceName throws Resources.NotFoundException instead
    // of this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
