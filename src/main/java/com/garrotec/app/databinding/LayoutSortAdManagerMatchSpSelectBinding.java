/*
 * Holds references for a layout whose LinearLayout root contains one required child with the id
 * sort_type_outside. inflate builds the tree from R.layout.layout_sort_ad_manager_match_sp_select
 * and hands it to bind, which either checks the child and returns the holder or throws naming the
 * absent id.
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

public final class LayoutSortAdManagerMatchSpSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View sortTypeOutside;

  /**
   * Private; the only caller is bind, after the child has been found.
   */
  private LayoutSortAdManagerMatchSpSelectBinding(@NonNull LinearLayout rootView,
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
  public static LayoutSortAdManagerMatchSpSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false flag, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSortAdManagerMatchSpSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater; a non-null parent only contributes layout params.
    View root = inflater.inflate(R.layout.layout_sort_ad_manager_match_sp_select, parent, false);
    // If this is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSortAdManagerMatchSpSelectBinding bind(@NonNull View rootView) {
    // Stores the id under lookup so the thrown message names it.
    int id;
    missingId: {
      id = R.id.sort_type_outside;
      View sortTypeOutside = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeOutside == null) {
        break missingId;
      }

      // The root has to be a LinearLayout, otherwise the cast throws ClassCastException.
      return new LayoutSortAdManagerMatchSpSelectBinding((LinearLayout) rootView, sortTypeOutside);
    }
    // Runs only after the break; the id is turned into its full package:type/entry resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
