/*
 * Wraps the layout_sort_awd_inventory_select tree in a binding that exposes its LinearLayout root
 * and the sort_type_outside child. Callers either inflate a fresh tree through the inflate
 * overloads, or pass an existing root straight to bind. Either way, the lookup in bind decides
 * whether a binding is returned or an exception is thrown.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSortAwdInventorySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View sortTypeOutside;

  private LayoutSortAwdInventorySelectBinding(@NonNull LinearLayout rootView,
      @NonNull View sortTypeOutside) {
    this.rootView = rootView;
    this.sortTypeOutside = sortTypeOutside;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSortAwdInventorySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSortAwdInventorySelectBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is still handed to the inflater while attach stays false. Adding the view to the
    // parent happens only in the next step, and only on request.
    View root = inflater.inflate(R.layout.layout_sort_awd_inventory_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSortAwdInventorySelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sort_type_outside;
      View sortTypeOutside = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeOutside == null) {
        break missingId;
      }

      return new LayoutSortAwdInventorySelectBinding((LinearLayout) rootView, sortTypeOutside);
    }
    // This line is reached only when sort_type_outside was not found. The exception message is
    // built from the resource name of that ID, not from the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
