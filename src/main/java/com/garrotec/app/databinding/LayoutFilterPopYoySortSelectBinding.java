/*
 * Binds the layout_filter_pop_yoy_sort_select layout: a LinearLayout root with one required child,
 * sortTypeOutside. inflate creates the tree, and bind checks that single child before building the
 * instance.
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

public final class LayoutFilterPopYoySortSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any widget that carries the sort_type_outside id satisfies the binding.
   */
  @NonNull
  public final View sortTypeOutside;

  private LayoutFilterPopYoySortSelectBinding(@NonNull LinearLayout rootView,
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
  public static LayoutFilterPopYoySortSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterPopYoySortSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_filter_pop_yoy_sort_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterPopYoySortSelectBinding bind(@NonNull View rootView) {
    // With only one lookup there is no labelled block; a missing sort_type_outside throws a
    // NullPointerException with its resource name at once.
    int id = R.id.sort_type_outside;
    View sortTypeOutside = ViewBindings.findChildViewById(rootView, id);
    if (sortTypeOutside == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast happens only after the child was found, so a root that is not a LinearLayout but
    // contains the child fails here with ClassCastException.
    return new LayoutFilterPopYoySortSelectBinding((LinearLayout) rootView, sortTypeOutside);
  }
}
