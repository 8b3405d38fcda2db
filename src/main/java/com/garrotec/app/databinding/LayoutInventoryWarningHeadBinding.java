/*
 * Holds typed references to the views of the layout_inventory_warning_head resource, so callers
 * reach its text views, image, button and layout helpers without repeated lookups. inflate turns
 * the resource into a view tree and passes its root to bind. bind looks up each required child by
 * id in a fixed order and stops at the first one not found, reporting it by resource name.
 * Otherwise it calls the private constructor, which stores every view in a final field.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

/**
 * Instances come only from bind or an inflate method, because the constructor is private. Every
 * public field is assigned once and is non-null once an instance exists.
 */
public final class LayoutInventoryWarningHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addingStock;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView inImage;

  @NonNull
  public final TextView inventoryNum;

  @NonNull
  public final TextView inventoryType;

  @NonNull
  public final TextView nameOne;

  @NonNull
  public final TextView nameThree;

  @NonNull
  public final TextView nameTwo;

  @NonNull
  public final Button pageViewAmazon;

  @NonNull
  public final TextView predictSellDay;

  private LayoutInventoryWarningHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addingStock, @NonNull Barrier barrier2, @NonNull LinearLayout content,
      @NonNull ImageView inImage, @NonNull TextView inventoryNum, @NonNull TextView inventoryType,
      @NonNull TextView nameOne, @NonNull TextView nameThree, @NonNull TextView nameTwo,
      @NonNull Button pageViewAmazon, @NonNull TextView predictSellDay) {
    this.rootView = rootView;
    this.addingStock = addingStock;
    this.barrier2 = barrier2;
    this.content = content;
    this.inImage = inImage;
    this.inventoryNum = inventoryNum;
    this.inventoryType = inventoryType;
    this.nameOne = nameOne;
    this.nameThree = nameThree;
    this.nameTwo = nameTwo;
    this.pageViewAmazon = pageViewAmazon;
    this.predictSellDay = predictSellDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInventoryWarningHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInventoryWarningHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here and uses parent only to build the root's layout
    // parameters. Attaching, when asked for, is done by the next step instead.
    View root = inflater.inflate(R.layout.layout_inventory_warning_head, parent, false);
    // Attaching needs a non-null parent: with attachToParent true and parent null, addView is
    // called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view, not only one from inflate, as long as it is a LinearLayout whose
   * descendants carry all eleven ids below. A root of another type can pass every lookup and still
   * fail the cast in the return statement with a ClassCastException.
   */
  @NonNull
  public static LayoutInventoryWarningHeadBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each lookup sets id first and breaks out of this labelled block on null. Control reaches the
    // code after the block only on failure, and id then names the first missing view in this
    // order. For example, if both name_one and name_two are absent, name_one is reported.
    missingId: {
      id = R.id.adding_stock;
      TextView addingStock = ViewBindings.findChildViewById(rootView, id);
      if (addingStock == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.in_image;
      ImageView inImage = ViewBindings.findChildViewById(rootView, id);
      if (inImage == null) {
        break missingId;
      }

      id = R.id.inventory_num;
      TextView inventoryNum = ViewBindings.findChildViewById(rootView, id);
      if (inventoryNum == null) {
        break missingId;
      }

      id = R.id.inventory_type;
      TextView inventoryType = ViewBindings.findChildViewById(rootView, id);
      if (inventoryType == null) {
        break missingId;
      }

      id = R.id.name_one;
      TextView nameOne = ViewBindings.findChildViewById(rootView, id);
      if (nameOne == null) {
        break missingId;
      }

      id = R.id.name_three;
      TextView nameThree = ViewBindings.findChildViewById(rootView, id);
      if (nameThree == null) {
        break missingId;
      }

      id = R.id.name_two;
      TextView nameTwo = ViewBindings.findChildViewById(rootView, id);
      if (nameTwo == null) {
        break missingId;
      }

      id = R.id.page_view_amazon;
      Button pageViewAmazon = ViewBindings.findChildViewById(rootView, id);
      if (pageViewAmazon == null) {
        break missingId;
      }

      id = R.id.predict_sell_day;
      TextView predictSellDay = ViewBindings.findChildViewById(rootView, id);
      if (predictSellDay == null) {
        break missingId;
      }

      return new LayoutInventoryWarningHeadBinding((LinearLayout) rootView, addingStock, barrier2,
          content, inImage, inventoryNum, inventoryType, nameOne, nameThree, nameTwo,
          pageViewAmazon, predictSellDay);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
