/*
 * Holds references to the required views of one inventory list entry layout: plain views, text
 * views, two linear layouts and three included sub-layouts bound through their own binding
 * classes. Callers get an instance through inflate or bind. bind checks each id in a fixed order,
 * stops at the first one that is absent and throws with that id's resource name; otherwise it
 * builds the object through the private constructor. getRoot returns the ConstraintLayout root for
 * adding to a list or screen.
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

public final class LayoutInventoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LayoutCommonAsinSkuProductItemBinding commonHeader;

  /**
   * icOne and icTwo share one binding class but wrap two distinct included views, so each gets its
   * own bind call and its own instance.
   */
  @NonNull
  public final LayoutAdManagerProfitValueItemBinding icOne;

  @NonNull
  public final LayoutAdManagerProfitValueItemBinding icTwo;

  /**
   * line, line2 and space are typed only as View, so the lookup accepts any view class at those
   * ids.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llTarget;

  @NonNull
  public final View space;

  @NonNull
  public final TextView tvAddingStock;

  @NonNull
  public final TextView tvGotoAmazon;

  @NonNull
  public final TextView tvShipment;

  private LayoutInventoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull LayoutCommonAsinSkuProductItemBinding commonHeader,
      @NonNull LayoutAdManagerProfitValueItemBinding icOne,
      @NonNull LayoutAdManagerProfitValueItemBinding icTwo, @NonNull View line, @NonNull View line2,
      @NonNull LinearLayout llTarget, @NonNull View space, @NonNull TextView tvAddingStock,
      @NonNull TextView tvGotoAmazon, @NonNull TextView tvShipment) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.commonHeader = commonHeader;
    this.icOne = icOne;
    this.icTwo = icTwo;
    this.line = line;
    this.line2 = line2;
    this.llTarget = llTarget;
    this.space = space;
    this.tvAddingStock = tvAddingStock;
    this.tvGotoAmazon = tvGotoAmazon;
    this.tvShipment = tvShipment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInventoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInventoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout parameters without adding the
    // view; a true flag then adds it with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_inventory_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInventoryItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the labeled block with its id for the error message.
    int id;
    missingId: {
      id = R.id.action_layout;
      // The lookup result is assigned to a LinearLayout, so a view of another class under this id
      // fails with a ClassCastException here rather than reaching the null check.
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.common_header;
      View commonHeader = ViewBindings.findChildViewById(rootView, id);
      if (commonHeader == null) {
        break missingId;
      }
      // The nested binding is created as soon as its root view is found, so any exception from
      // that bind surfaces before the later ids in this method are checked.
      LayoutCommonAsinSkuProductItemBinding binding_commonHeader = LayoutCommonAsinSkuProductItemBinding.bind(commonHeader);

      id = R.id.ic_one;
      View icOne = ViewBindings.findChildViewById(rootView, id);
      if (icOne == null) {
        break missingId;
      }
      LayoutAdManagerProfitValueItemBinding binding_icOne = LayoutAdManagerProfitValueItemBinding.bind(icOne);

      id = R.id.ic_two;
      View icTwo = ViewBindings.findChildViewById(rootView, id);
      if (icTwo == null) {
        break missingId;
      }
      LayoutAdManagerProfitValueItemBinding binding_icTwo = LayoutAdManagerProfitValueItemBinding.bind(icTwo);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_target;
      LinearLayout llTarget = ViewBindings.findChildViewById(rootView, id);
      if (llTarget == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_adding_stock;
      TextView tvAddingStock = ViewBindings.findChildViewById(rootView, id);
      if (tvAddingStock == null) {
        break missingId;
      }

      id = R.id.tv_goto_amazon;
      TextView tvGotoAmazon = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoAmazon == null) {
        break missingId;
      }

      id = R.id.tv_shipment;
      TextView tvShipment = ViewBindings.findChildViewById(rootView, id);
      if (tvShipment == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; a root of another class makes
      // bind throw a ClassCastException after all lookups succeed.
      return new LayoutInventoryItemBinding((ConstraintLayout) rootView, actionLayout,
          binding_commonHeader, binding_icOne, binding_icTwo, line, line2, llTarget, space,
          tvAddingStock, tvGotoAmazon, tvShipment);
    }
    // getResourceName turns the numeric id into its package:type/name form, which is what appears
    // after the fixed prefix in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
