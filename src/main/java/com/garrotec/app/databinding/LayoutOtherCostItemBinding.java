/*
 * Binds the layout_other_cost_item layout, whose root is a LinearLayout, to fields for three
 * TextView children and the root itself. inflate creates the tree and calls bind, which resolves
 * the cost, own and title children by id and throws, naming the first absent id, if any is
 * missing.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutOtherCostItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cost;

  /**
   * Refers to the same LinearLayout object as rootView, because bind assigns it from the root by a
   * cast rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView own;

  @NonNull
  public final TextView title;

  private LayoutOtherCostItemBinding(@NonNull LinearLayout rootView, @NonNull TextView cost,
      @NonNull LinearLayout llItem, @NonNull TextView own, @NonNull TextView title) {
    this.rootView = rootView;
    this.cost = cost;
    this.llItem = llItem;
    this.own = own;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtherCostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtherCostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout parameters; it must be non-null when
    // attachToParent is true, since addView is called on it below.
    View root = inflater.inflate(R.layout.layout_other_cost_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtherCostItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cost;
      TextView cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      // No lookup happens here: findChildViewById searches only below rootView, so the root is
      // taken directly, and this cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.own;
      TextView own = ViewBindings.findChildViewById(rootView, id);
      if (own == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after cost, own and title were all found; rootView and llItem receive the
      // same object.
      return new LayoutOtherCostItemBinding((LinearLayout) rootView, cost, llItem, own, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
