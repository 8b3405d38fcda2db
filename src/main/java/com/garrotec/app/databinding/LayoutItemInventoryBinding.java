/*
 * Binds the inventory item card: inflate builds the view tree from R.layout.layout_item_inventory,
 * attaches it only if asked, and passes the new root to bind. bind looks up thirteen child views
 * by id and stores them in final fields, which callers then fill in. bind can also be called
 * directly on a tree that was inflated elsewhere. Lookups run in a fixed order and stop at the
 * first missing id, so a returned instance never holds a null field; in that case bind throws,
 * naming the id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutItemInventoryBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot as a MaterialCardView so callers get the card API without
   * casting; bind casts the root to this type, and the cast throws ClassCastException if the
   * layout's root is some other class.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton actionInventory;

  @NonNull
  public final MaterialButton actionShip;

  @NonNull
  public final TextView addingStock;

  @NonNull
  public final TextView inventoryNum;

  @NonNull
  public final TextView predictSellDay;

  @NonNull
  public final TextView reserveIn;

  /**
   * Typed as plain View, so bind stores whatever view carries this id without casting it.
   */
  @NonNull
  public final View splitVer;

  @NonNull
  public final TextView thirtyDaySell;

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

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private LayoutItemInventoryBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton actionInventory, @NonNull MaterialButton actionShip,
      @NonNull TextView addingStock, @NonNull TextView inventoryNum,
      @NonNull TextView predictSellDay, @NonNull TextView reserveIn, @NonNull View splitVer,
      @NonNull TextView thirtyDaySell, @NonNull TextView titleFour, @NonNull TextView titleOne,
      @NonNull TextView titleSix, @NonNull TextView titleThree, @NonNull TextView titleTwo) {
    this.rootView = rootView;
    this.actionInventory = actionInventory;
    this.actionShip = actionShip;
    this.addingStock = addingStock;
    this.inventoryNum = inventoryNum;
    this.predictSellDay = predictSellDay;
    this.reserveIn = reserveIn;
    this.splitVer = splitVer;
    this.thirtyDaySell = thirtyDaySell;
    this.titleFour = titleFour;
    this.titleOne = titleOne;
    this.titleSix = titleSix;
    this.titleThree = titleThree;
    this.titleTwo = titleTwo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, but attaching is always false
    // here. With true, LayoutInflater.inflate would return the parent instead of the new root, and
    // bind would search the wrong tree.
    View root = inflater.inflate(R.layout.layout_item_inventory, parent, false);
    // Attaching is done here instead; parent must be non-null whenever attachToParent is true, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemInventoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in this fixed order. For example, if both action_ship and title_two are
      // absent, only action_ship is reported and title_two is never searched.
      id = R.id.action_inventory;
      MaterialButton actionInventory = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionInventory == null) {
        break missingId;
      }

      id = R.id.action_ship;
      MaterialButton actionShip = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionShip == null) {
        break missingId;
      }

      id = R.id.adding_stock;
      TextView addingStock = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addingStock == null) {
        break missingId;
      }

      id = R.id.inventory_num;
      TextView inventoryNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inventoryNum == null) {
        break missingId;
      }

      id = R.id.predict_sell_day;
      TextView predictSellDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (predictSellDay == null) {
        break missingId;
      }

      id = R.id.reserve_in;
      TextView reserveIn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reserveIn == null) {
        break missingId;
      }

      id = R.id.split_ver;
      View splitVer = ViewBindings.findChildViewById(rootView, id);
      if (splitVer == null) {
        break missingId;
      }

      id = R.id.thirty_day_sell;
      TextView thirtyDaySell = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirtyDaySell == null) {
        break missingId;
      }

      id = R.id.title_four;
      TextView titleFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleFour == null) {
        break missingId;
      }

      id = R.id.title_one;
      TextView titleOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleOne == null) {
        break missingId;
      }

      id = R.id.title_six;
      TextView titleSix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleSix == null) {
        break missingId;
      }

      id = R.id.title_three;
      TextView titleThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleThree == null) {
        break missingId;
      }

      id = R.id.title_two;
      TextView titleTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTwo == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast needs the root of the bound tree
      // to be a MaterialCardView.
      return new LayoutItemInventoryBinding((MaterialCardView) rootView, actionInventory,
          actionShip, addingStock, inventoryNum, predictSellDay, reserveIn, splitVer,
          thirtyDaySell, titleFour, titleOne, titleSix, titleThree, titleTwo);
    }
    // getResourceName turns the int id into package:type/entry form, so a missing reserve_in gives
    // "Missing required view with ID: com.garrotec.app:id/reserve_in".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
