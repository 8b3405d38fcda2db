/*
 * Wraps one inflated R.layout.layout_multi_cost_proportion_item so callers reach its children
 * through typed final fields instead of repeated lookups. Both inflate overloads lead to bind,
 * which looks up each required child by id and throws if any is absent. Otherwise bind builds the
 * instance through the private constructor. The root ConstraintLayout also serves as clItem, so
 * those two fields hold one object, and getRoot returns it.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutMultiCostProportionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar syncProgress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemainingPercent;

  @NonNull
  public final TextView tvValue;

  private LayoutMultiCostProportionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull View line, @NonNull ProgressBar syncProgress,
      @NonNull TextView tvName, @NonNull TextView tvRemainingPercent, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.line = line;
    this.syncProgress = syncProgress;
    this.tvName = tvName;
    this.tvRemainingPercent = tvRemainingPercent;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiCostProportionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiCostProportionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, so parent only
    // supplies layout parameters. The addView below does the attaching, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_multi_cost_proportion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiCostProportionItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first missing view. For example, with line present and sync_progress absent, the message
    // names sync_progress and the later ids are never checked.
    missingId: {
      // This cast throws ClassCastException before any lookup runs if the root is not a
      // ConstraintLayout.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.sync_progress;
      ProgressBar syncProgress = ViewBindings.findChildViewById(rootView, id);
      if (syncProgress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remaining_percent;
      TextView tvRemainingPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingPercent == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new LayoutMultiCostProportionItemBinding((ConstraintLayout) rootView, clItem, line,
          syncProgress, tvName, tvRemainingPercent, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
