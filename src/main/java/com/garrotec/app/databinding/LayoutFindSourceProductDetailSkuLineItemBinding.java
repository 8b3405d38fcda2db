/*
 * Binds a single line layout whose ConstraintLayout root holds three text views and a Barrier.
 * `inflate` builds layout_find_source_product_detail_sku_line_item and calls `bind`, which finds
 * all four by id before constructing the binding. The Barrier is bound like any other child, so
 * the layout must keep an element with id barrier even though a Barrier draws nothing.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutFindSourceProductDetailSkuLineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that positions views against the far edge of the views it
   * references. Holding it lets callers reach it at run time, for example to change its referenced
   * ids.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  private LayoutFindSourceProductDetailSkuLineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView tvOne, @NonNull TextView tvThree,
      @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFindSourceProductDetailSkuLineItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFindSourceProductDetailSkuLineItemBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_find_source_product_detail_sku_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFindSourceProductDetailSkuLineItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookups run in the order barrier, tv_one, tv_three, tv_two. That order decides which id the
    // exception names when more than one is missing; for example, tv_three is reported before
    // tv_two.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. tvThree and tvTwo share a type, so swapping them
      // would compile and silently cross the fields.
      return new LayoutFindSourceProductDetailSkuLineItemBinding((ConstraintLayout) rootView,
          barrier, tvOne, tvThree, tvTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
