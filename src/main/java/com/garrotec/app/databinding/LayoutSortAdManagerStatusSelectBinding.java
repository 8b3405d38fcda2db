/*
 * Gives typed access to a layout with a LinearLayout root and one required child,
 * sort_type_outside. inflate builds R.layout.layout_sort_ad_manager_status_select and feeds the
 * root to bind, which checks for that child and returns the holder, or throws with the absent id's
 * resource name.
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

public final class LayoutSortAdManagerStatusSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View sortTypeOutside;

  /**
   * Private, so the non-null guarantee of both fields rests on bind's check.
   */
  private LayoutSortAdManagerStatusSelectBinding(@NonNull LinearLayout rootView,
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
  public static LayoutSortAdManagerStatusSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls through with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSortAdManagerStatusSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent is used only to build layout params.
    View root = inflater.inflate(R.layout.layout_sort_ad_manager_status_select, parent, false);
    // With this flag true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSortAdManagerStatusSelectBinding bind(@NonNull View rootView) {
    // Remembers the id being searched so a failure can name it.
    int id;
    missingId: {
      id = R.id.sort_type_outside;
      View sortTypeOutside = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeOutside == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, else ClassCastException.
      return new LayoutSortAdManagerStatusSelectBinding((LinearLayout) rootView, sortTypeOutside);
    }
    // Reached only after a failed lookup; getResourceName gives the id's full package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
