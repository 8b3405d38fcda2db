/*
 * Holds typed references to the views of one add-on item layout: a checkbox, a divider view and
 * nine text views under a ConstraintLayout root. Either inflate overload inflates
 * R.layout.layout_add_on_item and forwards the new tree to bind; bind can also be called directly
 * on a tree already inflated from that layout. bind looks up each child by id in a fixed order and
 * builds the object only when every lookup has succeeded, so every public field is non-null for
 * the object's whole life.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAddOnItemBinding implements ViewBinding {
  /**
   * Kept with its concrete type so getRoot returns a ConstraintLayout without a cast; it is the
   * same object as clItem.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAfter;

  @NonNull
  public final TextView tvAfterLabel;

  @NonNull
  public final TextView tvBefore;

  @NonNull
  public final TextView tvBeforeLabel;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvValue;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   */
  private LayoutAddOnItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull ConstraintLayout clItem, @NonNull View line, @NonNull TextView tvAfter,
      @NonNull TextView tvAfterLabel, @NonNull TextView tvBefore, @NonNull TextView tvBeforeLabel,
      @NonNull TextView tvPrice, @NonNull TextView tvTime, @NonNull TextView tvTimeLabel,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.clItem = clItem;
    this.line = line;
    this.tvAfter = tvAfter;
    this.tvAfterLabel = tvAfterLabel;
    this.tvBefore = tvBefore;
    this.tvBeforeLabel = tvBeforeLabel;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddOnItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's XML layout params are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddOnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated view, not parent, is returned and bound.
    // parent is still passed so the root gets layout params suited to that container.
    View root = inflater.inflate(R.layout.layout_add_on_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddOnItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so when a lookup returns null and breaks out, id still
    // names the view that was missing. For example, if tv_after is absent, cb_select and line are
    // found, id stays R.id.tv_after, and the message names that entry. Moving an assignment after
    // its lookup would report the wrong view.
    missingId: {
      id = R.id.cb_select;
      // The target type is inferred from the variable, so a view with this id but an incompatible
      // class throws ClassCastException rather than yielding null.
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      // clItem is the root itself, taken by cast rather than looked up. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_after;
      TextView tvAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvAfter == null) {
        break missingId;
      }

      id = R.id.tv_after_label;
      TextView tvAfterLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterLabel == null) {
        break missingId;
      }

      id = R.id.tv_before;
      TextView tvBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvBefore == null) {
        break missingId;
      }

      id = R.id.tv_before_label;
      TextView tvBeforeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeLabel == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_label;
      TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all ten lookups have found their views.
      return new LayoutAddOnItemBinding((ConstraintLayout) rootView, cbSelect, clItem, line,
          tvAfter, tvAfterLabel, tvBefore, tvBeforeLabel, tvPrice, tvTime, tvTimeLabel, tvValue);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
