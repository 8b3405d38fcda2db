/*
 * Binds the layout_max_shipment_pop view tree, rooted at a ConstraintLayout, to an object with a
 * typed field for each of its twelve required child views. Both inflate overloads finish in bind,
 * which looks the children up by id in field order. bind either builds the binding from all twelve
 * or throws a NullPointerException naming the first id not found. No field can hold null, since
 * the private constructor is reached only after every lookup succeeds.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Fields are final and public, so callers read the views directly but cannot replace them.
 */
public final class LayoutMaxShipmentPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionClose;

  @NonNull
  public final Button cursor;

  @NonNull
  public final TextView inventoryLimit;

  @NonNull
  public final TextView inventoryUsed;

  @NonNull
  public final TextView inventoryUsedValue2;

  @NonNull
  public final TextView maxShipment1;

  @NonNull
  public final TextView maxStockLevels;

  @NonNull
  public final TextView maxStockLevels2;

  @NonNull
  public final LinearLayout progressContent;

  @NonNull
  public final Button progressGreen;

  /**
   * A nested ConstraintLayout found by id; it is a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final Button progressRed;

  private LayoutMaxShipmentPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionClose, @NonNull Button cursor, @NonNull TextView inventoryLimit,
      @NonNull TextView inventoryUsed, @NonNull TextView inventoryUsedValue2,
      @NonNull TextView maxShipment1, @NonNull TextView maxStockLevels,
      @NonNull TextView maxStockLevels2, @NonNull LinearLayout progressContent,
      @NonNull Button progressGreen, @NonNull ConstraintLayout progressLayout,
      @NonNull Button progressRed) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.cursor = cursor;
    this.inventoryLimit = inventoryLimit;
    this.inventoryUsed = inventoryUsed;
    this.inventoryUsedValue2 = inventoryUsedValue2;
    this.maxShipment1 = maxShipment1;
    this.maxStockLevels = maxStockLevels;
    this.maxStockLevels2 = maxStockLevels2;
    this.progressContent = progressContent;
    this.progressGreen = progressGreen;
    this.progressLayout = progressLayout;
    this.progressRed = progressRed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMaxShipmentPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMaxShipmentPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, and attaching happens separately below. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_max_shipment_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMaxShipmentPopBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this block with id holding the id that failed. That skips
    // the constructor and leads to the exception below.
    missingId: {
      id = R.id.action_close;
      // The generic lookup casts to the declared type. A view with this id that is not a Button
      // throws ClassCastException rather than the missing-id error.
      Button actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.cursor;
      Button cursor = ViewBindings.findChildViewById(rootView, id);
      if (cursor == null) {
        break missingId;
      }

      id = R.id.inventory_limit;
      TextView inventoryLimit = ViewBindings.findChildViewById(rootView, id);
      if (inventoryLimit == null) {
        break missingId;
      }

      id = R.id.inventory_used;
      TextView inventoryUsed = ViewBindings.findChildViewById(rootView, id);
      if (inventoryUsed == null) {
        break missingId;
      }

      id = R.id.inventory_used_value_2;
      // Field names drop the underscores of their ids, so inventory_used_value_2 becomes
      // inventoryUsedValue2. Renaming the id means updating this R.id reference too.
      TextView inventoryUsedValue2 = ViewBindings.findChildViewById(rootView, id);
      if (inventoryUsedValue2 == null) {
        break missingId;
      }

      id = R.id.max_shipment_1;
      TextView maxShipment1 = ViewBindings.findChildViewById(rootView, id);
      if (maxShipment1 == null) {
        break missingId;
      }

      id = R.id.max_stock_levels;
      TextView maxStockLevels = ViewBindings.findChildViewById(rootView, id);
      if (maxStockLevels == null) {
        break missingId;
      }

      id = R.id.max_stock_levels_2;
      TextView maxStockLevels2 = ViewBindings.findChildViewById(rootView, id);
      if (maxStockLevels2 == null) {
        break missingId;
      }

      id = R.id.progress_content;
      LinearLayout progressContent = ViewBindings.findChildViewById(rootView, id);
      if (progressContent == null) {
        break missingId;
      }

      id = R.id.progress_green;
      Button progressGreen = ViewBindings.findChildViewById(rootView, id);
      if (progressGreen == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progress_red;
      Button progressRed = ViewBindings.findChildViewById(rootView, id);
      if (progressRed == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutMaxShipmentPopBinding((ConstraintLayout) rootView, actionClose, cursor,
          inventoryLimit, inventoryUsed, inventoryUsedValue2, maxShipment1, maxStockLevels,
          maxStockLevels2, progressContent, progressGreen, progressLayout, progressRed);
    }
    // Resolves the failing id to its resource name, so the exception identifies the missing view
    // instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Builds the message by appending that name to the fixed prefix, then throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
