/*
 * Binds the layout_pk_listing_items layout, a LinearLayout root holding five PackageSubItem
 * children found by ID. The inflate overloads inflate the layout and hand the root to bind. bind
 * looks up each child in a fixed order, then either builds the binding with all five or throws,
 * naming the first absent ID. Callers then read the children through the public final fields.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.PackageSubItem;

public final class LayoutPkListingItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PackageSubItem pkListingExcludeSeller;

  @NonNull
  public final PackageSubItem pkListingManagement;

  @NonNull
  public final PackageSubItem pkListingShipment;

  @NonNull
  public final PackageSubItem pkListingSkuNum;

  @NonNull
  public final PackageSubItem pkListingUpdatePriceTime;

  /**
   * Only bind calls this constructor, and only after every lookup returned non-null, so the fields
   * are never null.
   */
  private LayoutPkListingItemsBinding(@NonNull LinearLayout rootView,
      @NonNull PackageSubItem pkListingExcludeSeller, @NonNull PackageSubItem pkListingManagement,
      @NonNull PackageSubItem pkListingShipment, @NonNull PackageSubItem pkListingSkuNum,
      @NonNull PackageSubItem pkListingUpdatePriceTime) {
    this.rootView = rootView;
    this.pkListingExcludeSeller = pkListingExcludeSeller;
    this.pkListingManagement = pkListingManagement;
    this.pkListingShipment = pkListingShipment;
    this.pkListingSkuNum = pkListingSkuNum;
    this.pkListingUpdatePriceTime = pkListingUpdatePriceTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkListingItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout parameters are applied and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkListingItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pk_listing_items, parent, false);
    if (attachToParent) {
      // Attaching here requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkListingItemsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this block to the throw below, with id still holding the ID
    // just tried.
    missingId: {
      id = R.id.pk_listing_exclude_seller;
      // findChildViewById returns null when nothing under rootView has the ID. Assigning to
      // PackageSubItem casts, so a view of another type throws ClassCastException.
      PackageSubItem pkListingExcludeSeller = ViewBindings.findChildViewById(rootView, id);
      if (pkListingExcludeSeller == null) {
        break missingId;
      }

      id = R.id.pk_listing_management;
      PackageSubItem pkListingManagement = ViewBindings.findChildViewById(rootView, id);
      if (pkListingManagement == null) {
        break missingId;
      }

      id = R.id.pk_listing_shipment;
      PackageSubItem pkListingShipment = ViewBindings.findChildViewById(rootView, id);
      if (pkListingShipment == null) {
        break missingId;
      }

      id = R.id.pk_listing_sku_num;
      PackageSubItem pkListingSkuNum = ViewBindings.findChildViewById(rootView, id);
      if (pkListingSkuNum == null) {
        break missingId;
      }

      id = R.id.pk_listing_update_price_time;
      PackageSubItem pkListingUpdatePriceTime = ViewBindings.findChildViewById(rootView, id);
      if (pkListingUpdatePriceTime == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed.
      return new LayoutPkListingItemsBinding((LinearLayout) rootView, pkListingExcludeSeller,
          pkListingManagement, pkListingShipment, pkListingSkuNum, pkListingUpdatePriceTime);
    }
    // For example, if pk_listing_shipment is absent, id equals R.id.pk_listing_shipment and the
    // message ends with its full name, of the form package:id/pk_listing_shipment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
