/*
 * Binds a small label-value row layout rooted in a ConstraintLayout, holding a label TextView, a
 * value TextView and a divider view. inflate builds the row and calls bind, which resolves the
 * three children by id before the private constructor stores them. A missing child makes bind
 * throw.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutSalesProfitOrderIndexItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View, so any widget class with id line is accepted; only its absence fails the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvValue;

  private LayoutSalesProfitOrderIndexItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line, @NonNull TextView tvLabel, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.line = line;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSalesProfitOrderIndexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSalesProfitOrderIndexItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When used in a list, pass the parent with attachToParent false so the row gets layout params
    // without being added to it here.
    View root = inflater.inflate(R.layout.layout_sales_profit_order_index_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSalesProfitOrderIndexItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; id then names it in the exception.
    int id;
    missingId: {
      // Lookups run line, tv_label, tv_value; if both labels are missing, id stops at
      // R.id.tv_label and the exception names it.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all three lookups, so a wrong root type fails only
      // when every child was found.
      return new LayoutSalesProfitOrderIndexItemBinding((ConstraintLayout) rootView, line, tvLabel,
          tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
