/*
 * Binds the inventory head layout, a LinearLayout root holding an image container, one image and
 * eight text labels, to public final fields. inflate builds the tree from
 * R.layout.layout_inventory_head and passes the root to bind. bind looks up the ten children in a
 * fixed order and returns a binding, which getRoot then exposes. The first child not found stops
 * binding with an exception naming its ID.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutInventoryHeadBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addingStock;

  /**
   * Bound separately from inImage, so both IDs must be present in the layout for bind to succeed.
   */
  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final ImageView inImage;

  @NonNull
  public final TextView inventoryNum;

  @NonNull
  public final TextView inventoryType;

  @NonNull
  public final TextView inventoryWarning;

  @NonNull
  public final TextView nameOne;

  @NonNull
  public final TextView nameThree;

  @NonNull
  public final TextView nameTwo;

  @NonNull
  public final TextView reserveIn;

  /**
   * Arguments follow the alphabetical order of the IDs. Eight of them are TextViews, so passing
   * them in the wrong order still compiles but mixes up the labels.
   */
  private LayoutInventoryHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addingStock, @NonNull LinearLayout imageLayout,
      @NonNull ImageView inImage, @NonNull TextView inventoryNum, @NonNull TextView inventoryType,
      @NonNull TextView inventoryWarning, @NonNull TextView nameOne, @NonNull TextView nameThree,
      @NonNull TextView nameTwo, @NonNull TextView reserveIn) {
    this.rootView = rootView;
    this.addingStock = addingStock;
    this.imageLayout = imageLayout;
    this.inImage = inImage;
    this.inventoryNum = inventoryNum;
    this.inventoryType = inventoryType;
    this.inventoryWarning = inventoryWarning;
    this.nameOne = nameOne;
    this.nameThree = nameThree;
    this.nameTwo = nameTwo;
    this.reserveIn = reserveIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInventoryHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInventoryHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_inventory_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInventoryHeadBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by name.
    int id;
    // Labeled block. Every failed lookup jumps past the return to the throw, and id keeps the ID
    // that was just tried.
    missingId: {
      id = R.id.adding_stock;
      // findChildViewById searches below rootView, never the root itself. Its result is cast to
      // the declared type, so a view of another class here throws ClassCastException.
      TextView addingStock = ViewBindings.findChildViewById(rootView, id);
      if (addingStock == null) {
        break missingId;
      }

      id = R.id.image_layout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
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

      id = R.id.inventory_warning;
      TextView inventoryWarning = ViewBindings.findChildViewById(rootView, id);
      if (inventoryWarning == null) {
        break missingId;
      }

      id = R.id.name_one;
      TextView nameOne = ViewBindings.findChildViewById(rootView, id);
      if (nameOne == null) {
        break missingId;
      }

      // name_three is checked before name_two, so if both are absent the message names name_three.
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

      id = R.id.reserve_in;
      TextView reserveIn = ViewBindings.findChildViewById(rootView, id);
      if (reserveIn == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new LayoutInventoryHeadBinding((LinearLayout) rootView, addingStock, imageLayout,
          inImage, inventoryNum, inventoryType, inventoryWarning, nameOne, nameThree, nameTwo,
          reserveIn);
    }
    // Converts the failed id to its full resource name; a missing reserve_in gives a message
    // ending in id/reserve_in.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
