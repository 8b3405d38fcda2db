/*
 * Holds typed references for layout_sort_claim: a LinearLayout root and the sort_type_outside
 * child. The inflate paths and direct calls to bind all share the same single-ID check.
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

public final class LayoutSortClaimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View sortTypeOutside;

  private LayoutSortClaimBinding(@NonNull LinearLayout rootView, @NonNull View sortTypeOutside) {
    this.rootView = rootView;
    this.sortTypeOutside = sortTypeOutside;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSortClaimBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and does not attach, so layout parameters that depend on
    // a parent are not resolved during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSortClaimBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sort_claim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSortClaimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sort_type_outside;
      View sortTypeOutside = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeOutside == null) {
        break missingId;
      }

      // The returned binding keeps references to the views it was given. It does not own or copy
      // the tree.
      return new LayoutSortClaimBinding((LinearLayout) rootView, sortTypeOutside);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
