/*
 * Binds the layout_change_region layout, holding its LinearLayout root, a RecyclerView and a plain
 * View. inflate builds the tree and passes its root to bind, which checks the two child ids in
 * order and throws if one is absent.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutChangeRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView regions;

  /**
   * Typed only as View, so callers get no subclass methods on it without a cast.
   */
  @NonNull
  public final View regionsOutside;

  private LayoutChangeRegionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView regions,
      @NonNull View regionsOutside) {
    this.rootView = rootView;
    this.regions = regions;
    this.regionsOutside = regionsOutside;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChangeRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChangeRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so the inflater returns the layout
    // root rather than the parent; addView below then attaches it.
    View root = inflater.inflate(R.layout.layout_change_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChangeRegionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.regions;
      RecyclerView regions = ViewBindings.findChildViewById(rootView, id);
      if (regions == null) {
        break missingId;
      }

      // Reached only when regions was found; if this lookup fails, id is still
      // R.id.regions_outside, so the message names that view.
      id = R.id.regions_outside;
      View regionsOutside = ViewBindings.findChildViewById(rootView, id);
      if (regionsOutside == null) {
        break missingId;
      }

      return new LayoutChangeRegionBinding((LinearLayout) rootView, regions, regionsOutside);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
