/*
 * Binds the home inventory layout, whose root is a ConstraintLayout, to one TextView and two
 * included sub-layouts wrapped in their own binding types. Both inflate overloads build the layout
 * and call bind. bind finds each required child by id, gives each included view to its nested
 * binding, and throws, naming the first id it cannot find.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutHomeInventoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyInventory;

  /**
   * The same object as rootView, exposed under a second name; bind assigns it without a lookup.
   */
  @NonNull
  public final ConstraintLayout homeInventory;

  /**
   * Nested binding for an included layout; its inner views are resolved by its own bind, not here.
   */
  @NonNull
  public final LayoutItemHomeInventoryBinding inOne;

  @NonNull
  public final LayoutHomeCommonTitleBinding inventoryHeader;

  private LayoutHomeInventoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyInventory, @NonNull ConstraintLayout homeInventory,
      @NonNull LayoutItemHomeInventoryBinding inOne,
      @NonNull LayoutHomeCommonTitleBinding inventoryHeader) {
    this.rootView = rootView;
    this.emptyInventory = emptyInventory;
    this.homeInventory = homeInventory;
    this.inOne = inOne;
    this.inventoryHeader = inventoryHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_inventory, parent, false);
    // parent must be non-null when attachToParent is true; the add is separate so bind receives
    // the inflated root, not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeInventoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as empty_inventory, in_one, inventory_header, and the first missing one is the
    // id reported.
    missingId: {
      id = R.id.empty_inventory;
      TextView emptyInventory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyInventory == null) {
        break missingId;
      }

      // An unchecked root cast between lookups: a root that is not a ConstraintLayout throws
      // ClassCastException after empty_inventory is found but before in_one is searched.
      ConstraintLayout homeInventory = (ConstraintLayout) rootView;

      id = R.id.in_one;
      View inOne = ViewBindings.findChildViewById(rootView, id);
      if (inOne == null) {
        break missingId;
      }
      // The included view found under in_one becomes the root of the nested binding.
      LayoutItemHomeInventoryBinding binding_inOne = LayoutItemHomeInventoryBinding.bind(inOne);

      id = R.id.inventory_header;
      View inventoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (inventoryHeader == null) {
        break missingId;
      }
      LayoutHomeCommonTitleBinding binding_inventoryHeader = LayoutHomeCommonTitleBinding.bind(inventoryHeader);

      return new LayoutHomeInventoryBinding((ConstraintLayout) rootView, emptyInventory,
          homeInventory, binding_inOne, binding_inventoryHeader);
    }
    // id still holds the failed lookup, turned into a package:id/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
