/*
 * Binds an inventory layout whose root is a LinearLayout and exposes its eleven required children:
 * ten text views and one ConstraintLayout container. inflate inflates the layout and forwards it
 * to bind. bind resolves the ids in alphabetical order, throws on the first missing one with its
 * resource name, and otherwise passes every view to the private constructor. The binding holds
 * only these references, so filling in the texts is left to its callers.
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

public final class LayoutInventorySkuBinding implements ViewBinding {
  /**
   * Unlike the other inventory bindings alongside it, this root is a LinearLayout, and getRoot
   * returns that type so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addingStock;

  @NonNull
  public final TextView inventoryNum;

  /**
   * maxShipmentParent is the only container among the fields and is stored as a ConstraintLayout,
   * so a different view class under that id throws a ClassCastException during bind.
   */
  @NonNull
  public final ConstraintLayout maxShipmentParent;

  @NonNull
  public final TextView predictSellDay;

  @NonNull
  public final TextView reserveIn;

  @NonNull
  public final TextView suggestionSupply;

  /**
   * The title fields are declared in alphabetical order of their names, not in numeric order, so
   * titleFour comes before titleOne; the constructor and bind use the same order.
   */
  @NonNull
  public final TextView titleFour;

  @NonNull
  public final TextView titleOne;

  @NonNull
  public final TextView titleSix;

  @NonNull
  public final TextView titleThree;

  @NonNull
  public final TextView titleTwo;

  private LayoutInventorySkuBinding(@NonNull LinearLayout rootView, @NonNull TextView addingStock,
      @NonNull TextView inventoryNum, @NonNull ConstraintLayout maxShipmentParent,
      @NonNull TextView predictSellDay, @NonNull TextView reserveIn,
      @NonNull TextView suggestionSupply, @NonNull TextView titleFour, @NonNull TextView titleOne,
      @NonNull TextView titleSix, @NonNull TextView titleThree, @NonNull TextView titleTwo) {
    this.rootView = rootView;
    this.addingStock = addingStock;
    this.inventoryNum = inventoryNum;
    this.maxShipmentParent = maxShipmentParent;
    this.predictSellDay = predictSellDay;
    this.reserveIn = reserveIn;
    this.suggestionSupply = suggestionSupply;
    this.titleFour = titleFour;
    this.titleOne = titleOne;
    this.titleSix = titleSix;
    this.titleThree = titleThree;
    this.titleTwo = titleTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInventorySkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInventorySkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, with attach false; attachToParent true then
    // adds the root by hand and so requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_inventory_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInventorySkuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the labeled block with its id for the error message.
    int id;
    missingId: {
      // id is reassigned before each lookup so a break leaves it holding the failing id; if
      // adding_stock and inventory_num are found but max_shipment_parent is not, the message ends
      // with that view's resource name.
      id = R.id.adding_stock;
      TextView addingStock = ViewBindings.findChildViewById(rootView, id);
      if (addingStock == null) {
        break missingId;
      }

      id = R.id.inventory_num;
      TextView inventoryNum = ViewBindings.findChildViewById(rootView, id);
      if (inventoryNum == null) {
        break missingId;
      }

      id = R.id.max_shipment_parent;
      ConstraintLayout maxShipmentParent = ViewBindings.findChildViewById(rootView, id);
      if (maxShipmentParent == null) {
        break missingId;
      }

      id = R.id.predict_sell_day;
      TextView predictSellDay = ViewBindings.findChildViewById(rootView, id);
      if (predictSellDay == null) {
        break missingId;
      }

      id = R.id.reserve_in;
      TextView reserveIn = ViewBindings.findChildViewById(rootView, id);
      if (reserveIn == null) {
        break missingId;
      }

      id = R.id.suggestion_supply;
      TextView suggestionSupply = ViewBindings.findChildViewById(rootView, id);
      if (suggestionSupply == null) {
        break missingId;
      }

      id = R.id.title_four;
      TextView titleFour = ViewBindings.findChildViewById(rootView, id);
      if (titleFour == null) {
        break missingId;
      }

      id = R.id.title_one;
      TextView titleOne = ViewBindings.findChildViewById(rootView, id);
      if (titleOne == null) {
        break missingId;
      }

      id = R.id.title_six;
      TextView titleSix = ViewBindings.findChildViewById(rootView, id);
      if (titleSix == null) {
        break missingId;
      }

      id = R.id.title_three;
      TextView titleThree = ViewBindings.findChildViewById(rootView, id);
      if (titleThree == null) {
        break missingId;
      }

      id = R.id.title_two;
      TextView titleTwo = ViewBindings.findChildViewById(rootView, id);
      if (titleTwo == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all eleven lookups succeed; a root of another class
      // fails here with a ClassCastException.
      return new LayoutInventorySkuBinding((LinearLayout) rootView, addingStock, inventoryNum,
          maxShipmentParent, predictSellDay, reserveIn, suggestionSupply, titleFour, titleOne,
          titleSix, titleThree, titleTwo);
    }
    // The fixed prefix is joined with the resource name of the id that caused the break; this is
    // the only exit for a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
