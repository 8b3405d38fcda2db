/*
 * Binds the inventory header layout, a LinearLayout root that holds cost and turnover views.
 * inflate builds the tree from R.layout.layout_item_inventory_head and passes it to bind, which
 * finds eight children by id and keeps them in final fields. bind checks the ids in a fixed order
 * and throws on the first one missing, so a returned binding never holds a null field.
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

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutItemInventoryHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hCost;

  @NonNull
  public final TextView hTurnover;

  @NonNull
  public final TextView hTurnoverEndInventory;

  @NonNull
  public final TextView hTurnoverInventory;

  @NonNull
  public final TextView hTurnoverRate;

  /**
   * Separate from hCost: it is looked up by the distinct id R.id.hcost, so the two fields refer to
   * different views.
   */
  @NonNull
  public final TextView hcost;

  /**
   * layoutCost and layoutTurnover are typed ConstraintLayout, so bind casts to that class. The
   * cast throws ClassCastException if the layout puts another container under either id.
   */
  @NonNull
  public final ConstraintLayout layoutCost;

  @NonNull
  public final ConstraintLayout layoutTurnover;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private LayoutItemInventoryHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView hCost,
      @NonNull TextView hTurnover, @NonNull TextView hTurnoverEndInventory,
      @NonNull TextView hTurnoverInventory, @NonNull TextView hTurnoverRate,
      @NonNull TextView hcost, @NonNull ConstraintLayout layoutCost,
      @NonNull ConstraintLayout layoutTurnover) {
    this.rootView = rootView;
    this.hCost = hCost;
    this.hTurnover = hTurnover;
    this.hTurnoverEndInventory = hTurnoverEndInventory;
    this.hTurnoverInventory = hTurnoverInventory;
    this.hTurnoverRate = hTurnoverRate;
    this.hcost = hcost;
    this.layoutCost = layoutCost;
    this.layoutTurnover = layoutTurnover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemInventoryHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemInventoryHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, because with true LayoutInflater.inflate returns the parent
    // rather than the inflated root that bind needs.
    View root = inflater.inflate(R.layout.layout_item_inventory_head, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemInventoryHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow this order; for example, if h_turnover and layout_cost are both absent,
      // only h_turnover is named.
      id = R.id.h_cost;
      TextView hCost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hCost == null) {
        break missingId;
      }

      id = R.id.h_turnover;
      TextView hTurnover = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hTurnover == null) {
        break missingId;
      }

      id = R.id.h_turnover_end_inventory;
      TextView hTurnoverEndInventory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hTurnoverEndInventory == null) {
        break missingId;
      }

      id = R.id.h_turnover_inventory;
      TextView hTurnoverInventory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hTurnoverInventory == null) {
        break missingId;
      }

      id = R.id.h_turnover_rate;
      TextView hTurnoverRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hTurnoverRate == null) {
        break missingId;
      }

      id = R.id.hcost;
      TextView hcost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hcost == null) {
        break missingId;
      }

      id = R.id.layout_cost;
      ConstraintLayout layoutCost = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCost == null) {
        break missingId;
      }

      id = R.id.layout_turnover;
      ConstraintLayout layoutTurnover = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTurnover == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutItemInventoryHeadBinding((LinearLayout) rootView, hCost, hTurnover,
          hTurnoverEndInventory, hTurnoverInventory, hTurnoverRate, hcost, layoutCost,
          layoutTurnover);
    }
    // A missing layout_cost produces "Missing required view with ID:
    // com.garrotec.app:id/layout_cost", thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
