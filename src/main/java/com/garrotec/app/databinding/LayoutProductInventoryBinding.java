/*
 * Holds typed references to the views of the product inventory layout, so callers don't need to
 * look them up by id. Instances come only from bind, which inflate calls after inflating
 * R.layout.layout_product_inventory. bind finds each required child in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The root ConstraintLayout also serves
 * as clInventory, and getRoot returns it.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;
import com.google.android.flexbox.FlexboxLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once by the private constructor, so a binding keeps pointing at the
 * same view objects; inflating the layout again needs a new binding.
 */
public final class LayoutProductInventoryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root instead of searching its children.
   */
  @NonNull
  public final ConstraintLayout clInventory;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final LinearLayoutCompat clOne;

  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final FlexboxLayout flItem;

  @NonNull
  public final FlexboxLayout flQuantity;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivView;

  @NonNull
  public final TextView tvAsin;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayValue;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvQuantityValue;

  @NonNull
  public final TextView tvReserve;

  @NonNull
  public final TextView tvReserveValue;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvSale7;

  @NonNull
  public final TextView tvSale7Value;

  @NonNull
  public final TextView tvSaleValue;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvStorage;

  @NonNull
  public final TextView tvStorageValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvView;

  /**
   * Private, so instances exist only through bind or the inflate overloads that delegate to it; it
   * just stores views that bind has already checked for null.
   */
  private LayoutProductInventoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInventory, @NonNull ConstraintLayout clItem,
      @NonNull LinearLayoutCompat clOne, @NonNull ConstraintLayout clProduct,
      @NonNull FlexboxLayout flItem, @NonNull FlexboxLayout flQuantity, @NonNull ImageView ivMore,
      @NonNull ImageView ivProduct, @NonNull ImageView ivView, @NonNull TextView tvAsin,
      @NonNull TextView tvDay, @NonNull TextView tvDayValue, @NonNull TextView tvQuantity,
      @NonNull TextView tvQuantityValue, @NonNull TextView tvReserve,
      @NonNull TextView tvReserveValue, @NonNull TextView tvSale, @NonNull TextView tvSale7,
      @NonNull TextView tvSale7Value, @NonNull TextView tvSaleValue, @NonNull TextView tvSku,
      @NonNull TextView tvStorage, @NonNull TextView tvStorageValue, @NonNull TextView tvTitle,
      @NonNull TextView tvView) {
    this.rootView = rootView;
    this.clInventory = clInventory;
    this.clItem = clItem;
    this.clOne = clOne;
    this.clProduct = clProduct;
    this.flItem = flItem;
    this.flQuantity = flQuantity;
    this.ivMore = ivMore;
    this.ivProduct = ivProduct;
    this.ivView = ivView;
    this.tvAsin = tvAsin;
    this.tvDay = tvDay;
    this.tvDayValue = tvDayValue;
    this.tvQuantity = tvQuantity;
    this.tvQuantityValue = tvQuantityValue;
    this.tvReserve = tvReserve;
    this.tvReserveValue = tvReserveValue;
    this.tvSale = tvSale;
    this.tvSale7 = tvSale7;
    this.tvSale7Value = tvSale7Value;
    this.tvSaleValue = tvSaleValue;
    this.tvSku = tvSku;
    this.tvStorage = tvStorage;
    this.tvStorageValue = tvStorageValue;
    this.tvTitle = tvTitle;
    this.tvView = tvView;
  }

  /**
   * Returns the ConstraintLayout the binding was built from, which is the view callers attach to
   * their hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has nothing to build layout params from and the root
    // element's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so that the inflater returns the layout root rather than the
    // parent, while a non-null parent still lets it build layout params of the parent's type for
    // the root.
    View root = inflater.inflate(R.layout.layout_product_inventory, parent, false);
    // Attaching is done by hand after inflating; with attachToParent true and a null parent,
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // All id lookups happen in bind, so inflate fails in the same way bind does when the layout
    // lacks a view.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere; the root must be a ConstraintLayout, or the cast to
   * clInventory throws ClassCastException before any lookup runs.
   */
  @NonNull
  public static LayoutProductInventoryBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor and landing on
    // the error path below; only a complete set of views reaches the return.
    missingId: {
      // The root itself is used, so this view needs no lookup and can never be reported missing.
      ConstraintLayout clInventory = (ConstraintLayout) rootView;

      id = R.id.cl_item;
      // findChildViewById searches the views under rootView, and the assignment casts the result,
      // so a view with this id but another type throws ClassCastException instead of breaking out.
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id name, and only the first missing one is reported;
      // with both tv_sku and tv_title absent, the message names tv_sku.
      id = R.id.cl_one;
      LinearLayoutCompat clOne = ViewBindings.findChildViewById(rootView, id);
      if (clOne == null) {
        break missingId;
      }

      id = R.id.cl_product;
      ConstraintLayout clProduct = ViewBindings.findChildViewById(rootView, id);
      if (clProduct == null) {
        break missingId;
      }

      id = R.id.fl_item;
      FlexboxLayout flItem = ViewBindings.findChildViewById(rootView, id);
      if (flItem == null) {
        break missingId;
      }

      id = R.id.fl_quantity;
      FlexboxLayout flQuantity = ViewBindings.findChildViewById(rootView, id);
      if (flQuantity == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.iv_view;
      ImageView ivView = ViewBindings.findChildViewById(rootView, id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.tv_asin;
      TextView tvAsin = ViewBindings.findChildViewById(rootView, id);
      if (tvAsin == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_day_value;
      TextView tvDayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDayValue == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_quantity_value;
      TextView tvQuantityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityValue == null) {
        break missingId;
      }

      id = R.id.tv_reserve;
      TextView tvReserve = ViewBindings.findChildViewById(rootView, id);
      if (tvReserve == null) {
        break missingId;
      }

      id = R.id.tv_reserve_value;
      TextView tvReserveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReserveValue == null) {
        break missingId;
      }

      id = R.id.tv_sale;
      TextView tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tv_sale7;
      TextView tvSale7 = ViewBindings.findChildViewById(rootView, id);
      if (tvSale7 == null) {
        break missingId;
      }

      id = R.id.tv_sale7_value;
      TextView tvSale7Value = ViewBindings.findChildViewById(rootView, id);
      if (tvSale7Value == null) {
        break missingId;
      }

      id = R.id.tv_sale_value;
      TextView tvSaleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleValue == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      id = R.id.tv_storage;
      TextView tvStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvStorage == null) {
        break missingId;
      }

      id = R.id.tv_storage_value;
      TextView tvStorageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view;
      // Last lookup; once it succeeds, every field is non-null, which the @NonNull annotations
      // promise.
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field; it is the same object passed as
      // clInventory, so getRoot() == clInventory.
      return new LayoutProductInventoryBinding((ConstraintLayout) rootView, clInventory, clItem,
          clOne, clProduct, flItem, flQuantity, ivMore, ivProduct, ivView, tvAsin, tvDay,
          tvDayValue, tvQuantity, tvQuantityValue, tvReserve, tvReserveValue, tvSale, tvSale7,
          tvSale7Value, tvSaleValue, tvSku, tvStorage, tvStorageValue, tvTitle, tvView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
