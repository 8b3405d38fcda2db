/*
 * Holds typed references to the child views of the competitor seller item layout: a run of label
 * and value text views, a generic action view and a layout barrier. inflate produces the root,
 * optionally attaches it to a parent, then passes it to bind. bind resolves each required child by
 * ID in a fixed order and either constructs the binding or throws naming the first ID not found.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

/**
 * All fields are final and non-null once constructed, since construction happens only after every
 * lookup has succeeded.
 */
public final class LayoutCompetitorSellerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View actionView;

  @NonNull
  public final TextView box;

  @NonNull
  public final TextView boxTitle;

  @NonNull
  public final TextView positive;

  @NonNull
  public final TextView positiveTitle;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final TextView seller;

  @NonNull
  public final TextView sellerId;

  @NonNull
  public final TextView sellerIdTitle;

  @NonNull
  public final TextView sellerTitle;

  @NonNull
  public final TextView ship;

  @NonNull
  public final TextView shipTitle;

  /**
   * A ConstraintLayout Barrier is a layout helper that positions other views. It is stored like
   * the widgets but has no content of its own to set.
   */
  @NonNull
  public final Barrier split;

  @NonNull
  public final TextView star;

  @NonNull
  public final TextView startTitle;

  /**
   * Private and positional. Most parameters are TextView, so a reordering here or in bind compiles
   * silently but binds, for example, price to the field for priceTitle.
   */
  private LayoutCompetitorSellerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View actionView, @NonNull TextView box, @NonNull TextView boxTitle,
      @NonNull TextView positive, @NonNull TextView positiveTitle, @NonNull TextView price,
      @NonNull TextView priceTitle, @NonNull TextView seller, @NonNull TextView sellerId,
      @NonNull TextView sellerIdTitle, @NonNull TextView sellerTitle, @NonNull TextView ship,
      @NonNull TextView shipTitle, @NonNull Barrier split, @NonNull TextView star,
      @NonNull TextView startTitle) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.box = box;
    this.boxTitle = boxTitle;
    this.positive = positive;
    this.positiveTitle = positiveTitle;
    this.price = price;
    this.priceTitle = priceTitle;
    this.seller = seller;
    this.sellerId = sellerId;
    this.sellerIdTitle = sellerIdTitle;
    this.sellerTitle = sellerTitle;
    this.ship = ship;
    this.shipTitle = shipTitle;
    this.split = split;
    this.star = star;
    this.startTitle = startTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompetitorSellerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied until the caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompetitorSellerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attaching is requested, so the inflater hands back the root
    // rather than the parent, which bind requires.
    View root = inflater.inflate(R.layout.layout_competitor_seller_item, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompetitorSellerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    // Example: with both positive and star missing, positive is checked earlier, so it is the ID
    // left in id and reported.
    missingId: {
      id = R.id.action_view;
      View actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.box;
      TextView box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = R.id.box_title;
      TextView boxTitle = ViewBindings.findChildViewById(rootView, id);
      if (boxTitle == null) {
        break missingId;
      }

      id = R.id.positive;
      TextView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.positive_title;
      TextView positiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (positiveTitle == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_title;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.seller;
      TextView seller = ViewBindings.findChildViewById(rootView, id);
      if (seller == null) {
        break missingId;
      }

      id = R.id.seller_id;
      TextView sellerId = ViewBindings.findChildViewById(rootView, id);
      if (sellerId == null) {
        break missingId;
      }

      id = R.id.seller_id_title;
      TextView sellerIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (sellerIdTitle == null) {
        break missingId;
      }

      id = R.id.seller_title;
      TextView sellerTitle = ViewBindings.findChildViewById(rootView, id);
      if (sellerTitle == null) {
        break missingId;
      }

      id = R.id.ship;
      TextView ship = ViewBindings.findChildViewById(rootView, id);
      if (ship == null) {
        break missingId;
      }

      id = R.id.ship_title;
      TextView shipTitle = ViewBindings.findChildViewById(rootView, id);
      if (shipTitle == null) {
        break missingId;
      }

      id = R.id.split;
      // The variable's Barrier type drives the inferred cast, so a non-Barrier view under this ID
      // throws ClassCastException here.
      Barrier split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.star;
      TextView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.start_title;
      TextView startTitle = ViewBindings.findChildViewById(rootView, id);
      if (startTitle == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root; any other root type throws after all children
      // were found.
      return new LayoutCompetitorSellerItemBinding((ConstraintLayout) rootView, actionView, box,
          boxTitle, positive, positiveTitle, price, priceTitle, seller, sellerId, sellerIdTitle,
          sellerTitle, ship, shipTitle, split, star, startTitle);
    }
    // The message carries the full resource name of the first missing ID, e.g.
    // "com.garrotec.app:id/box_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither bind nor inflate ever returns null for a layout missing a required
    // child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
