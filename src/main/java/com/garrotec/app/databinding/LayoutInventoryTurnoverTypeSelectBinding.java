/*
 * Binds the turnover sort-type layout, whose root is a MultiRowsRadioGroup holding four
 * RadioButtons. inflate creates the tree from R.layout.layout_inventory_turnover_type_select and
 * passes the root to bind. bind finds the four buttons by ID, reuses the root itself as
 * sortTypeGroup, and builds the instance through the private constructor. A missing button aborts
 * with an exception that names its ID.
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

public final class LayoutInventoryTurnoverTypeSelectBinding implements ViewBinding {
  @NonNull
  private final MultiRowsRadioGroup rootView;

  @NonNull
  public final RadioButton sortTurnoverCost;

  @NonNull
  public final RadioButton sortTurnoverEndInventory;

  @NonNull
  public final RadioButton sortTurnoverInventory;

  @NonNull
  public final RadioButton sortTurnoverRate;

  /**
   * Same object as rootView, because bind passes the cast root for both; sortTypeGroup and
   * getRoot() return one group.
   */
  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  /**
   * Private; bind calls it only after all four buttons were found.
   */
  private LayoutInventoryTurnoverTypeSelectBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull RadioButton sortTurnoverCost, @NonNull RadioButton sortTurnoverEndInventory,
      @NonNull RadioButton sortTurnoverInventory, @NonNull RadioButton sortTurnoverRate,
      @NonNull MultiRowsRadioGroup sortTypeGroup) {
    this.rootView = rootView;
    this.sortTurnoverCost = sortTurnoverCost;
    this.sortTurnoverEndInventory = sortTurnoverEndInventory;
    this.sortTurnoverInventory = sortTurnoverInventory;
    this.sortTurnoverRate = sortTurnoverRate;
    this.sortTypeGroup = sortTypeGroup;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInventoryTurnoverTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and the caller adds getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInventoryTurnoverTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the call returns the group itself, which bind needs. attachToParent
    // true requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_inventory_turnover_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInventoryTurnoverTypeSelectBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup so it still holds the failing ID after a break. If only
    // sort_turnover_rate is missing, three lookups succeed, the fourth breaks, and the message
    // names sort_turnover_rate.
    missingId: {
      id = R.id.sort_turnover_cost;
      RadioButton sortTurnoverCost = ViewBindings.findChildViewById(rootView, id);
      if (sortTurnoverCost == null) {
        break missingId;
      }

      id = R.id.sort_turnover_end_inventory;
      RadioButton sortTurnoverEndInventory = ViewBindings.findChildViewById(rootView, id);
      if (sortTurnoverEndInventory == null) {
        break missingId;
      }

      id = R.id.sort_turnover_inventory;
      RadioButton sortTurnoverInventory = ViewBindings.findChildViewById(rootView, id);
      if (sortTurnoverInventory == null) {
        break missingId;
      }

      id = R.id.sort_turnover_rate;
      RadioButton sortTurnoverRate = ViewBindings.findChildViewById(rootView, id);
      if (sortTurnoverRate == null) {
        break missingId;
      }

      // The group is the root itself rather than a lookup result, so there is no null check; the
      // cast throws ClassCastException if the layout root is another type.
      MultiRowsRadioGroup sortTypeGroup = (MultiRowsRadioGroup) rootView;

      return new LayoutInventoryTurnoverTypeSelectBinding((MultiRowsRadioGroup) rootView,
          sortTurnoverCost, sortTurnoverEndInventory, sortTurnoverInventory, sortTurnoverRate,
          sortTypeGroup);
    }
    // Turns the failing ID into its package:id/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
