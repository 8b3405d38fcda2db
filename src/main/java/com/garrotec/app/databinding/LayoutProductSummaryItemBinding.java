/*
 * Binds the product summary item layout, a ConstraintLayout root with TextViews whose ids are
 * tv_label, tv_pop, tv_value and tv_yoy. inflate creates the tree and hands it to bind. bind
 * resolves each view in a fixed order and throws a NullPointerException that names the first id it
 * cannot find.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutProductSummaryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This holds the same ConstraintLayout as rootView, and no separate child is looked up for it.
   */
  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPop;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvYoy;

  private LayoutProductSummaryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llItem, @NonNull TextView tvLabel, @NonNull TextView tvPop,
      @NonNull TextView tvValue, @NonNull TextView tvYoy) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvLabel = tvLabel;
    this.tvPop = tvPop;
    this.tvValue = tvValue;
    this.tvYoy = tvYoy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot returns the item's own root, with layout parameters taken
    // from parent when one is given.
    View root = inflater.inflate(R.layout.layout_product_summary_item, parent, false);
    if (attachToParent) {
      // This is reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductSummaryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException before missing children are checked.
      ConstraintLayout llItem = (ConstraintLayout) rootView;

      // Lookups run in the order label, pop, value, yoy, and id is updated before each one, so the
      // thrown message reports whichever view is missing first.
      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_pop;
      TextView tvPop = ViewBindings.findChildViewById(rootView, id);
      if (tvPop == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_yoy;
      TextView tvYoy = ViewBindings.findChildViewById(rootView, id);
      if (tvYoy == null) {
        break missingId;
      }

      return new LayoutProductSummaryItemBinding((ConstraintLayout) rootView, llItem, tvLabel,
          tvPop, tvValue, tvYoy);
    }
    // getResourceName maps the id to package:type/entry text for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
