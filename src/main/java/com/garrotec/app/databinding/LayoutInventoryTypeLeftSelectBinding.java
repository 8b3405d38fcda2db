/*
 * Binds the left inventory type selector, a MultiRowsRadioGroup root holding three RadioButtons.
 * inflate builds the tree from R.layout.layout_inventory_type_left_select and passes the root to
 * bind. bind finds the buttons by ID, reuses the root as sortTypeGroup, and constructs the
 * instance. If any button is missing, an exception naming it ends binding.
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

public final class LayoutInventoryTypeLeftSelectBinding implements ViewBinding {
  @NonNull
  private final MultiRowsRadioGroup rootView;

  @NonNull
  public final RadioButton sortInventoryAll;

  @NonNull
  public final RadioButton sortInventoryFba;

  @NonNull
  public final RadioButton sortInventorySeller;

  /**
   * Same instance as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  /**
   * Private, reached only from bind once all three buttons were found.
   */
  private LayoutInventoryTypeLeftSelectBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull RadioButton sortInventoryAll, @NonNull RadioButton sortInventoryFba,
      @NonNull RadioButton sortInventorySeller, @NonNull MultiRowsRadioGroup sortTypeGroup) {
    this.rootView = rootView;
    this.sortInventoryAll = sortInventoryAll;
    this.sortInventoryFba = sortInventoryFba;
    this.sortInventorySeller = sortInventorySeller;
    this.sortTypeGroup = sortTypeGroup;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInventoryTypeLeftSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInventoryTypeLeftSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not the parent. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_inventory_type_left_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInventoryTypeLeftSelectBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // If sort_inventory_seller is absent, the first two lookups succeed, the third breaks, and id
    // names sort_inventory_seller in the message.
    missingId: {
      id = R.id.sort_inventory_all;
      RadioButton sortInventoryAll = ViewBindings.findChildViewById(rootView, id);
      if (sortInventoryAll == null) {
        break missingId;
      }

      id = R.id.sort_inventory_fba;
      RadioButton sortInventoryFba = ViewBindings.findChildViewById(rootView, id);
      if (sortInventoryFba == null) {
        break missingId;
      }

      id = R.id.sort_inventory_seller;
      RadioButton sortInventorySeller = ViewBindings.findChildViewById(rootView, id);
      if (sortInventorySeller == null) {
        break missingId;
      }

      // Not looked up, because the group is the root; ClassCastException follows if the layout
      // root is another type.
      MultiRowsRadioGroup sortTypeGroup = (MultiRowsRadioGroup) rootView;

      return new LayoutInventoryTypeLeftSelectBinding((MultiRowsRadioGroup) rootView,
          sortInventoryAll, sortInventoryFba, sortInventorySeller, sortTypeGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
