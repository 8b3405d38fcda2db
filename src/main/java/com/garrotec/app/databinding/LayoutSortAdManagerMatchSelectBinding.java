/*
 * Wraps a layout whose LinearLayout root has one required child, sort_type_outside. inflate builds
 * the tree from R.layout.layout_sort_ad_manager_match_select and hands it to bind, which either
 * returns the holder or throws naming the absent id.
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

public final class LayoutSortAdManagerMatchSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View sortTypeOutside;

  /**
   * Private, so every instance passes through bind's null check first.
   */
  private LayoutSortAdManagerMatchSelectBinding(@NonNull LinearLayout rootView,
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
  public static LayoutSortAdManagerMatchSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSortAdManagerMatchSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only provides layout params.
    View root = inflater.inflate(R.layout.layout_sort_ad_manager_match_select, parent, false);
    // Requires a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSortAdManagerMatchSelectBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the error message can report it.
    int id;
    missingId: {
      id = R.id.sort_type_outside;
      View sortTypeOutside = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeOutside == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root is not a LinearLayout.
      return new LayoutSortAdManagerMatchSelectBinding((LinearLayout) rootView, sortTypeOutside);
    }
    // Reached only when the lookup returned null; getResourceName turns the id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
