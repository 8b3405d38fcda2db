/*
 * Binds R.layout.layout_new_sort_ad_manager_sort_select, a LinearLayout root with one required
 * child view, sortTypeOutside. inflate creates the tree and calls bind, which checks that single
 * view and wraps root and child in an immutable binding.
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

public final class LayoutNewSortAdManagerSortSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View sortTypeOutside;

  private LayoutNewSortAdManagerSortSelectBinding(@NonNull LinearLayout rootView,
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
  public static LayoutNewSortAdManagerSortSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewSortAdManagerSortSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here even when attachToParent is true; the addView below does it and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_new_sort_ad_manager_sort_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewSortAdManagerSortSelectBinding bind(@NonNull View rootView) {
    // With one view to check, bind tests it directly without a labeled block; a miss throws with
    // the full resource name of sort_type_outside.
    int id = R.id.sort_type_outside;
    View sortTypeOutside = ViewBindings.findChildViewById(rootView, id);
    if (sortTypeOutside == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutNewSortAdManagerSortSelectBinding((LinearLayout) rootView, sortTypeOutside);
  }
}
