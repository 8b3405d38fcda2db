/*
 * Binds the layout_multi_cost_profit_item layout: a ConstraintLayout root with name, value and
 * cost TextViews, a line view and a tip view. Callers either inflate the layout resource or pass
 * an existing root to bind, and both paths end in bind. bind checks five children in order and
 * returns the binding only if all are found. Otherwise it throws, naming the first missing id.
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

public final class LayoutMultiCostProfitItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final View viewTip;

  private LayoutMultiCostProfitItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull View line, @NonNull TextView tvCost,
      @NonNull TextView tvName, @NonNull TextView tvValue, @NonNull View viewTip) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.line = line;
    this.tvCost = tvCost;
    this.tvName = tvName;
    this.tvValue = tvValue;
    this.viewTip = viewTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiCostProfitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiCostProfitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only shapes the layout params. attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_multi_cost_profit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiCostProfitItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This is taken first, before any lookup: clItem is rootView cast to ConstraintLayout. A
      // wrong root type throws ClassCastException before any id check.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.line;
      // Each lookup sets id before searching, so the code after the block can report exactly which
      // view failed.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.view_tip;
      View viewTip = ViewBindings.findChildViewById(rootView, id);
      if (viewTip == null) {
        break missingId;
      }

      return new LayoutMultiCostProfitItemBinding((ConstraintLayout) rootView, clItem, line, tvCost,
          tvName, tvValue, viewTip);
    }
    // If tv_cost is missing, id is R.id.tv_cost. tv_name, tv_value and view_tip are then skipped,
    // and the message names tv_cost.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
