/*
 * Wraps the layout_placement_sort_select view tree: a LinearLayout root with a single required
 * child view, sortTypeOutside. The inflate overloads build the tree and bind looks up that one
 * child, throwing with its resource name if it is absent.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutPlacementSortSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget under sort_type_outside satisfies the lookup without a type
   * check.
   */
  @NonNull
  public final View sortTypeOutside;

  private LayoutPlacementSortSelectBinding(@NonNull LinearLayout rootView,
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
  public static LayoutPlacementSortSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlacementSortSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the root LinearLayout is returned; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_placement_sort_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlacementSortSelectBinding bind(@NonNull View rootView) {
    // With only one required view, a direct null check replaces the labeled block used for several
    // lookups.
    int id = R.id.sort_type_outside;
    View sortTypeOutside = ViewBindings.findChildViewById(rootView, id);
    if (sortTypeOutside == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root passed in is not a LinearLayout.
    return new LayoutPlacementSortSelectBinding((LinearLayout) rootView, sortTypeOutside);
  }
}
