/*
 * Holds typed references to the layout_ad_placement_item layout: a ConstraintLayout root with a
 * RecyclerView and two TextViews. inflate produces the root, and bind looks up rv_item,
 * tv_placement_proportion and tv_title in that order. The binding is built only if all three
 * exist; otherwise an exception names the first one missing.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutAdPlacementItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvPlacementProportion;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private LayoutAdPlacementItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvItem, @NonNull TextView tvPlacementProportion,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvItem = rvItem;
    this.tvPlacementProportion = tvPlacementProportion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdPlacementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdPlacementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent but returns the
    // root itself. Attaching, when asked, is done with addView, so attachToParent true with a null
    // parent throws.
    View root = inflater.inflate(R.layout.layout_ad_placement_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdPlacementItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If tv_placement_proportion is missing, id still holds its value at the break and the
    // exception names it. That rv_item was found earlier makes no difference.
    missingId: {
      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_placement_proportion;
      TextView tvPlacementProportion = ViewBindings.findChildViewById(rootView, id);
      if (tvPlacementProportion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutAdPlacementItemBinding((ConstraintLayout) rootView, rvItem,
          tvPlacementProportion, tvTitle);
    }
    // Reached only after a break; id names the first view, in lookup order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
