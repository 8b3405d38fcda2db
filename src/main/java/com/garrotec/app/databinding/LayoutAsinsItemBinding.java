/*
 * Provides typed references to the ten child views of the layout_asins_item layout, whose root is
 * a MaterialCardView: two ImageViews and eight TextViews. The inflate overloads load the layout
 * and pass its root to bind. bind looks up each child by id and casts it to its widget type, and
 * if any child is absent it throws with the resource name of the first missing one. The private
 * constructor is reached only after every lookup succeeds, so a holder is built only with all ten
 * views present.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garrotec.app.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAsinsItemBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView, so getRoot returns the card without a cast by the caller.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView sales;

  @NonNull
  public final TextView subAsin;

  @NonNull
  public final TextView subSku;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView visit;

  private LayoutAsinsItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView img,
      @NonNull ImageView more, @NonNull TextView quantity, @NonNull TextView sales,
      @NonNull TextView subAsin, @NonNull TextView subSku, @NonNull TextView title1,
      @NonNull TextView title2, @NonNull TextView title3, @NonNull TextView visit) {
    this.rootView = rootView;
    this.img = img;
    this.more = more;
    this.quantity = quantity;
    this.sales = sales;
    this.subAsin = subAsin;
    this.subSku = subSku;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.visit = visit;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAsinsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAsinsItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added to parent afterwards only
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_asins_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAsinsItemBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in field order, and a null from any of them leaves id on that view and
    // jumps to the throw. For example, a card with no sub_sku view gets past img through sub_asin
    // and then reports sub_sku.
    missingId: {
      id = R.id.img;
      ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.sales;
      TextView sales = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sales == null) {
        break missingId;
      }

      id = R.id.sub_asin;
      TextView subAsin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subAsin == null) {
        break missingId;
      }

      id = R.id.sub_sku;
      TextView subSku = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subSku == null) {
        break missingId;
      }

      id = R.id.title_1;
      TextView title1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title_2;
      TextView title2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title_3;
      TextView title3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.visit;
      TextView visit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (visit == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView throws ClassCastException here, after all ten
      // children were found.
      return new LayoutAsinsItemBinding((MaterialCardView) rootView, img, more, quantity, sales,
          subAsin, subSku, title1, title2, title3, visit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
