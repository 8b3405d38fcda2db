/*
 * Wraps the sort-select layout, which has a LinearLayout root and one child found by the ID
 * sort_type_outside. inflate builds the tree from R.layout.layout_shop_performance_sort_select and
 * hands it to bind. bind throws if that child is absent and otherwise keeps both views.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutShopPerformanceSortSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View sortTypeOutside;

  private LayoutShopPerformanceSortSelectBinding(@NonNull LinearLayout rootView,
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
  public static LayoutShopPerformanceSortSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopPerformanceSortSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's layout parameters here. Attaching, if requested, happens in
    // the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_shop_performance_sort_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopPerformanceSortSelectBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id holds its ID.
    int id;
    missingId: {
      id = R.id.sort_type_outside;
      // The child is held as a plain View, so a widget of any type with this ID passes.
      View sortTypeOutside = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeOutside == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new LayoutShopPerformanceSortSelectBinding((LinearLayout) rootView, sortTypeOutside);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
