/*
 * Holds typed references to the views of the product item layout so callers need not look them up
 * by id. Either inflate overload creates the layout and hands its root to bind, which finds each
 * of the twelve child views by id, casts it to its expected class and passes them all with the
 * root to the private constructor. Callers then reach the views through the public final fields
 * and the root through getRoot. An instance exists only when every view was found.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;
import com.google.android.flexbox.FlexboxLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFindSourceProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flTag;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView tvAddCollect;

  @NonNull
  public final TextView tvFactory;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvMerchant;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvTag;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no field of a built instance
   * is null.
   */
  private LayoutFindSourceProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flTag, @NonNull ImageView ivProduct, @NonNull ImageView more,
      @NonNull TextView tvAddCollect, @NonNull TextView tvFactory, @NonNull TextView tvMember,
      @NonNull TextView tvMerchant, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvRate, @NonNull TextView tvSales, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.flTag = flTag;
    this.ivProduct = ivProduct;
    this.more = more;
    this.tvAddCollect = tvAddCollect;
    this.tvFactory = tvFactory;
    this.tvMember = tvMember;
    this.tvMerchant = tvMerchant;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRate = tvRate;
    this.tvSales = tvSales;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFindSourceProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFindSourceProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout parameters from
    // it yet return the inflated root rather than parent, which is what bind needs; attaching is
    // then done by hand. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_find_source_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFindSourceProductItemBinding bind(@NonNull View rootView) {
    // Breaks out to missingId as soon as a required child view is absent.
    int id;
    // Each lookup stores its id in id before searching, so when a break happens id names exactly
    // the view that was missing. The lookups run in a fixed order, so only the first absent view
    // is reported. A view of the wrong class fails at the cast with ClassCastException instead.
    missingId: {
      id = R.id.fl_tag;
      FlexboxLayout flTag = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (flTag == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.tv_add_collect;
      TextView tvAddCollect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddCollect == null) {
        break missingId;
      }

      id = R.id.tv_factory;
      TextView tvFactory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFactory == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_merchant;
      TextView tvMerchant = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMerchant == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_sales;
      TextView tvSales = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSales == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all twelve children were found.
      return new LayoutFindSourceProductItemBinding((ConstraintLayout) rootView, flTag, ivProduct,
          more, tvAddCollect, tvFactory, tvMember, tvMerchant, tvName, tvPrice, tvRate, tvSales,
          tvTag);
    }
    // Example: if tv_member is absent, the block breaks with id set to R.id.tv_member, and the
    // message ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
