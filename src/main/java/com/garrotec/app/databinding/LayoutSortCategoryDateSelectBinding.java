/*
 * Creates a binding for layout_sort_category_date_select that keeps the LinearLayout root and its
 * required sort_type_outside child. The inflate overloads delegate to bind, which validates that
 * child and throws an exception naming it if it is absent.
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

public final class LayoutSortCategoryDateSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View sortTypeOutside;

  private LayoutSortCategoryDateSelectBinding(@NonNull LinearLayout rootView,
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
  public static LayoutSortCategoryDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSortCategoryDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching guarantees that root is the layout's own top view, whatever
    // parent is passed. That matters because bind expects that top view to be the LinearLayout.
    View root = inflater.inflate(R.layout.layout_sort_category_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSortCategoryDateSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sort_type_outside;
      View sortTypeOutside = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeOutside == null) {
        break missingId;
      }

      // Only after the child lookup succeeds is the root cast and stored, so a missing child is
      // reported before any cast problem.
      return new LayoutSortCategoryDateSelectBinding((LinearLayout) rootView, sortTypeOutside);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
