/*
 * Binds the inventory sort-type selector, a MultiRowsRadioGroup root holding five RadioButtons.
 * inflate builds the tree from R.layout.layout_inventory_type_select and passes its root to bind.
 * bind finds the buttons by ID, reuses the root as sortTypeGroup, and calls the private
 * constructor. A missing button raises an exception naming its ID, so no instance ever holds a
 * null view.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.MultiRowsRadioGroup;

public final class LayoutInventoryTypeSelectBinding implements ViewBinding {
  @NonNull
  private final MultiRowsRadioGroup rootView;

  @NonNull
  public final RadioButton salePredictSellDay;

  @NonNull
  public final RadioButton sortInventory15sum;

  @NonNull
  public final RadioButton sortInventory30sum;

  @NonNull
  public final RadioButton sortInventory7sum;

  @NonNull
  public final RadioButton sortInventoryNum;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  /**
   * Private; bind is its only caller, after all five lookups succeed.
   */
  private LayoutInventoryTypeSelectBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull RadioButton salePredictSellDay, @NonNull RadioButton sortInventory15sum,
      @NonNull RadioButton sortInventory30sum, @NonNull RadioButton sortInventory7sum,
      @NonNull RadioButton sortInventoryNum, @NonNull MultiRowsRadioGroup sortTypeGroup) {
    this.rootView = rootView;
    this.salePredictSellDay = salePredictSellDay;
    this.sortInventory15sum = sortInventory15sum;
    this.sortInventory30sum = sortInventory30sum;
    this.sortInventory7sum = sortInventory7sum;
    this.sortInventoryNum = sortInventoryNum;
    this.sortTypeGroup = sortTypeGroup;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInventoryTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches getRoot() wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInventoryTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the returned view is the group that bind casts, not the parent.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_inventory_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInventoryTypeSelectBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each ID is stored before its lookup. If sort_inventory_7sum is missing, three lookups
    // succeed, the fourth breaks, and id still holds sort_inventory_7sum for the message.
    missingId: {
      id = R.id.sale_predict_sell_day;
      RadioButton salePredictSellDay = ViewBindings.findChildViewById(rootView, id);
      if (salePredictSellDay == null) {
        break missingId;
      }

      id = R.id.sort_inventory_15sum;
      RadioButton sortInventory15sum = ViewBindings.findChildViewById(rootView, id);
      if (sortInventory15sum == null) {
        break missingId;
      }

      id = R.id.sort_inventory_30sum;
      RadioButton sortInventory30sum = ViewBindings.findChildViewById(rootView, id);
      if (sortInventory30sum == null) {
        break missingId;
      }

      id = R.id.sort_inventory_7sum;
      RadioButton sortInventory7sum = ViewBindings.findChildViewById(rootView, id);
      if (sortInventory7sum == null) {
        break missingId;
      }

      id = R.id.sort_inventory_num;
      RadioButton sortInventoryNum = ViewBindings.findChildViewById(rootView, id);
      if (sortInventoryNum == null) {
        break missingId;
      }

      // Comes from the root, not a lookup; ClassCastException is thrown if the layout root is
      // another view type.
      MultiRowsRadioGroup sortTypeGroup = (MultiRowsRadioGroup) rootView;

      // All five buttons share one type, so the argument order here must match the constructor or
      // fields would silently receive the wrong buttons.
      return new LayoutInventoryTypeSelectBinding((MultiRowsRadioGroup) rootView,
          salePredictSellDay, sortInventory15sum, sortInventory30sum, sortInventory7sum,
          sortInventoryNum, sortTypeGroup);
    }
    // Converts the failing ID to its package:id/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
