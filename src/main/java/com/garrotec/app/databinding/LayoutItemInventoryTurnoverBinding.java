/*
 * Binds the inventory turnover card: inflate builds R.layout.layout_item_inventory_turnover, and
 * bind looks up four text views plus a header view by id. The header view is wrapped with
 * LayoutInventoryCommonHeaderBinding.bind, so callers reach its children through the header field
 * rather than through a raw view. Lookups stop at the first missing id, and bind then throws,
 * naming it.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutItemInventoryTurnoverBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView cost;

  /**
   * Holds a nested binding, not a view; its root is the view found under R.id.header.
   */
  @NonNull
  public final LayoutInventoryCommonHeaderBinding header;

  @NonNull
  public final TextView turnoverEndInventory;

  @NonNull
  public final TextView turnoverInventory;

  @NonNull
  public final TextView turnoverRate;

  private LayoutItemInventoryTurnoverBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView cost, @NonNull LayoutInventoryCommonHeaderBinding header,
      @NonNull TextView turnoverEndInventory, @NonNull TextView turnoverInventory,
      @NonNull TextView turnoverRate) {
    this.rootView = rootView;
    this.cost = cost;
    this.header = header;
    this.turnoverEndInventory = turnoverEndInventory;
    this.turnoverInventory = turnoverInventory;
    this.turnoverRate = turnoverRate;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemInventoryTurnoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemInventoryTurnoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false so inflate returns the new root itself, not the parent.
    View root = inflater.inflate(R.layout.layout_item_inventory_turnover, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemInventoryTurnoverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cost;
      TextView cost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View because it is only passed on to the nested binding below.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs as soon as the header is found, before the turnover ids are checked; if a later id is
      // missing, this nested binding is dropped along with the rest.
      LayoutInventoryCommonHeaderBinding headerBinding = LayoutInventoryCommonHeaderBinding.bind(header);

      id = R.id.turnover_end_inventory;
      TextView turnoverEndInventory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (turnoverEndInventory == null) {
        break missingId;
      }

      id = R.id.turnover_inventory;
      TextView turnoverInventory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (turnoverInventory == null) {
        break missingId;
      }

      id = R.id.turnover_rate;
      TextView turnoverRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (turnoverRate == null) {
        break missingId;
      }

      // The root must be a MaterialCardView for this cast to succeed.
      return new LayoutItemInventoryTurnoverBinding((MaterialCardView) rootView, cost, headerBinding,
          turnoverEndInventory, turnoverInventory, turnoverRate);
    }
    // A missing turnover_rate yields "Missing required view with ID:
    // com.garrotec.app:id/turnover_rate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
