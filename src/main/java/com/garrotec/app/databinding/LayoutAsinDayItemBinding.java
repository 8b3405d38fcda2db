/*
 * Binds the views of the layout_asin_day_item layout to typed fields, so callers do not have to
 * look up ids again and again. A caller can inflate the layout through either inflate method, both
 * of which end in bind, or pass an already inflated root straight to bind. bind finds all fifteen
 * child views by id and calls the private constructor only when every one is found, so a returned
 * binding never holds a null view. The object keeps no other state, and its fields are final and
 * set once.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;
import com.garrotec.app.widget.graph.HistogramChart;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAsinDayItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, private and reachable only through getRoot. bind casts it to
   * ConstraintLayout only after all children are found, so a root of another type fails there with
   * a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView asinTitle;

  @NonNull
  public final Barrier barrier;

  /**
   * Custom chart widget. The lookup result is assigned to a HistogramChart variable, so a view of
   * another class under the chart id fails in bind with a ClassCastException.
   */
  @NonNull
  public final HistogramChart chart;

  @NonNull
  public final TextView currentTitle;

  @NonNull
  public final TextView currentValue;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView previousTitle;

  @NonNull
  public final TextView previousValue;

  @NonNull
  public final ImageView rank;

  @NonNull
  public final TextView rankValue;

  @NonNull
  public final View split;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView upDown;

  @NonNull
  public final TextView value;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private LayoutAsinDayItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView asinTitle,
      @NonNull Barrier barrier, @NonNull HistogramChart chart, @NonNull TextView currentTitle,
      @NonNull TextView currentValue, @NonNull ImageView img, @NonNull TextView name,
      @NonNull TextView previousTitle, @NonNull TextView previousValue, @NonNull ImageView rank,
      @NonNull TextView rankValue, @NonNull View split, @NonNull TextView title,
      @NonNull ImageView upDown, @NonNull TextView value) {
    this.rootView = rootView;
    this.asinTitle = asinTitle;
    this.barrier = barrier;
    this.chart = chart;
    this.currentTitle = currentTitle;
    this.currentValue = currentValue;
    this.img = img;
    this.name = name;
    this.previousTitle = previousTitle;
    this.previousValue = previousValue;
    this.rank = rank;
    this.rankValue = rankValue;
    this.split = split;
    this.title = title;
    this.upDown = upDown;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static LayoutAsinDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAsinDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the layout's own root rather than
    // the parent, while a non-null parent still supplies layout params. Attaching by hand
    // afterwards keeps bind working on the right view.
    View root = inflater.inflate(R.layout.layout_asin_day_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAsinDayItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores the id before the lookup, so a break leaves id naming the view that failed.
    // For example, with asin_title and barrier present but chart absent, the third check breaks
    // and id holds R.id.chart, and the later views are never looked up.
    missingId: {
      id = R.id.asin_title;
      TextView asinTitle = ViewBindings.findChildViewById(rootView, id);
      if (asinTitle == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.chart;
      HistogramChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.current_title;
      TextView currentTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentTitle == null) {
        break missingId;
      }

      id = R.id.current_value;
      TextView currentValue = ViewBindings.findChildViewById(rootView, id);
      if (currentValue == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.previous_title;
      TextView previousTitle = ViewBindings.findChildViewById(rootView, id);
      if (previousTitle == null) {
        break missingId;
      }

      id = R.id.previous_value;
      TextView previousValue = ViewBindings.findChildViewById(rootView, id);
      if (previousValue == null) {
        break missingId;
      }

      id = R.id.rank;
      ImageView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.rank_value;
      TextView rankValue = ViewBindings.findChildViewById(rootView, id);
      if (rankValue == null) {
        break missingId;
      }

      id = R.id.split;
      View split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.up_down;
      ImageView upDown = ViewBindings.findChildViewById(rootView, id);
      if (upDown == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded.
      return new LayoutAsinDayItemBinding((ConstraintLayout) rootView, asinTitle, barrier, chart,
          currentTitle, currentValue, img, name, previousTitle, previousValue, rank, rankValue,
          split, title, upDown, value);
    }
    // getResourceName turns the failed numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
