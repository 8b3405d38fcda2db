/*
 * Binds the newer inventory sort selector, a MultiRowsRadioGroup root holding ten RadioButtons in
 * five pairs, each with a Down and an Up variant. inflate creates the tree from
 * R.layout.layout_inventory_type_new_select and passes the root to bind. bind finds the ten
 * buttons by ID in field order, reuses the root as sortTypeGroup, and passes everything to the
 * private constructor. The first button not found stops binding with an exception naming its ID.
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

public final class LayoutInventoryTypeNewSelectBinding implements ViewBinding {
  @NonNull
  private final MultiRowsRadioGroup rootView;

  /**
   * First of ten button fields. bind looks them up in the order they are declared here, with Down
   * before Up in each pair.
   */
  @NonNull
  public final RadioButton salePredictSellDayDown;

  @NonNull
  public final RadioButton salePredictSellDayUp;

  @NonNull
  public final RadioButton sortInventory15sumDown;

  @NonNull
  public final RadioButton sortInventory15sumUp;

  @NonNull
  public final RadioButton sortInventory30sumDown;

  @NonNull
  public final RadioButton sortInventory30sumUp;

  @NonNull
  public final RadioButton sortInventory7sumDown;

  @NonNull
  public final RadioButton sortInventory7sumUp;

  @NonNull
  public final RadioButton sortInventoryNumDown;

  @NonNull
  public final RadioButton sortInventoryNumUp;

  /**
   * The root group itself; bind passes the same cast root for this field and for rootView.
   */
  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  /**
   * Private, so only bind creates instances, and only when all ten buttons were found.
   */
  private LayoutInventoryTypeNewSelectBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull RadioButton salePredictSellDayDown, @NonNull RadioButton salePredictSellDayUp,
      @NonNull RadioButton sortInventory15sumDown, @NonNull RadioButton sortInventory15sumUp,
      @NonNull RadioButton sortInventory30sumDown, @NonNull RadioButton sortInventory30sumUp,
      @NonNull RadioButton sortInventory7sumDown, @NonNull RadioButton sortInventory7sumUp,
      @NonNull RadioButton sortInventoryNumDown, @NonNull RadioButton sortInventoryNumUp,
      @NonNull MultiRowsRadioGroup sortTypeGroup) {
    this.rootView = rootView;
    this.salePredictSellDayDown = salePredictSellDayDown;
    this.salePredictSellDayUp = salePredictSellDayUp;
    this.sortInventory15sumDown = sortInventory15sumDown;
    this.sortInventory15sumUp = sortInventory15sumUp;
    this.sortInventory30sumDown = sortInventory30sumDown;
    this.sortInventory30sumUp = sortInventory30sumUp;
    this.sortInventory7sumDown = sortInventory7sumDown;
    this.sortInventory7sumUp = sortInventory7sumUp;
    this.sortInventoryNumDown = sortInventoryNumDown;
    this.sortInventoryNumUp = sortInventoryNumUp;
    this.sortTypeGroup = sortTypeGroup;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInventoryTypeNewSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInventoryTypeNewSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives this layout's root instead of the parent.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_inventory_type_new_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInventoryTypeNewSelectBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // id is assigned before each lookup, so after a break it names the missing button. For
    // example, if sort_inventory_7sum_up is absent, seven lookups succeed, the eighth breaks, and
    // the message names sort_inventory_7sum_up.
    missingId: {
      id = R.id.sale_predict_sell_day_down;
      RadioButton salePredictSellDayDown = ViewBindings.findChildViewById(rootView, id);
      if (salePredictSellDayDown == null) {
        break missingId;
      }

      id = R.id.sale_predict_sell_day_up;
      RadioButton salePredictSellDayUp = ViewBindings.findChildViewById(rootView, id);
      if (salePredictSellDayUp == null) {
        break missingId;
      }

      id = R.id.sort_inventory_15sum_down;
      RadioButton sortInventory15sumDown = ViewBindings.findChildViewById(rootView, id);
      if (sortInventory15sumDown == null) {
        break missingId;
      }

      id = R.id.sort_inventory_15sum_up;
      RadioButton sortInventory15sumUp = ViewBindings.findChildViewById(rootView, id);
      if (sortInventory15sumUp == null) {
        break missingId;
      }

      id = R.id.sort_inventory_30sum_down;
      RadioButton sortInventory30sumDown = ViewBindings.findChildViewById(rootView, id);
      if (sortInventory30sumDown == null) {
        break missingId;
      }

      id = R.id.sort_inventory_30sum_up;
      RadioButton sortInventory30sumUp = ViewBindings.findChildViewById(rootView, id);
      if (sortInventory30sumUp == null) {
        break missingId;
      }

      id = R.id.sort_inventory_7sum_down;
      RadioButton sortInventory7sumDown = ViewBindings.findChildViewById(rootView, id);
      if (sortInventory7sumDown == null) {
        break missingId;
      }

      id = R.id.sort_inventory_7sum_up;
      RadioButton sortInventory7sumUp = ViewBindings.findChildViewById(rootView, id);
      if (sortInventory7sumUp == null) {
        break missingId;
      }

      id = R.id.sort_inventory_num_down;
      RadioButton sortInventoryNumDown = ViewBindings.findChildViewById(rootView, id);
      if (sortInventoryNumDown == null) {
        break missingId;
      }

      id = R.id.sort_inventory_num_up;
      RadioButton sortInventoryNumUp = ViewBindings.findChildViewById(rootView, id);
      if (sortInventoryNumUp == null) {
        break missingId;
      }

      // Taken from the root rather than looked up; the cast throws ClassCastException if the
      // layout root is not a MultiRowsRadioGroup.
      MultiRowsRadioGroup sortTypeGroup = (MultiRowsRadioGroup) rootView;

      // Argument order must match the constructor. All ten buttons share one type, so a swapped
      // pair would still compile but would bind the wrong button to a field.
      return new LayoutInventoryTypeNewSelectBinding((MultiRowsRadioGroup) rootView,
          salePredictSellDayDown, salePredictSellDayUp, sortInventory15sumDown,
          sortInventory15sumUp, sortInventory30sumDown, sortInventory30sumUp, sortInventory7sumDown,
          sortInventory7sumUp, sortInventoryNumDown, sortInventoryNumUp, sortTypeGroup);
    }
    // Resolves the failing ID to its package:id/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
