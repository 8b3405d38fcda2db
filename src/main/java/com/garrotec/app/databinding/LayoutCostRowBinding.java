/*
 * Gives typed access to the views of the layout_cost_row layout, a LinearLayout root holding the
 * row_title, row_cost and row_updown text views and the row_icon and row_updown_icon images. Both
 * inflate overloads build the row and pass it to bind, which finds each child once and hands them
 * to the private constructor.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutCostRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rowCost;

  @NonNull
  public final ImageView rowIcon;

  /**
   * Same object as rootView, kept as a named field alongside getRoot().
   */
  @NonNull
  public final LinearLayout rowItem;

  @NonNull
  public final TextView rowTitle;

  @NonNull
  public final TextView rowUpdown;

  @NonNull
  public final ImageView rowUpdownIcon;

  private LayoutCostRowBinding(@NonNull LinearLayout rootView, @NonNull TextView rowCost,
      @NonNull ImageView rowIcon, @NonNull LinearLayout rowItem, @NonNull TextView rowTitle,
      @NonNull TextView rowUpdown, @NonNull ImageView rowUpdownIcon) {
    this.rootView = rootView;
    this.rowCost = rowCost;
    this.rowIcon = rowIcon;
    this.rowItem = rowItem;
    this.rowTitle = rowTitle;
    this.rowUpdown = rowUpdown;
    this.rowUpdownIcon = rowUpdownIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCostRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCostRowBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so the returned view is the row root that bind expects.
    // parent contributes only layout params and must be non-null if attachToParent is true.
    final View root = inflater.inflate(R.layout.layout_cost_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCostRowBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so a break exits with the id of the first child not
    // found, checked from row_cost through row_updown_icon.
    missingId: {
      id = R.id.row_cost;
      TextView rowCost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowCost == null) {
        break missingId;
      }

      id = R.id.row_icon;
      ImageView rowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rowIcon == null) {
        break missingId;
      }

      // The root is its own rowItem, cast directly since the child search only looks below the
      // root; the cast needs the layout root to be a LinearLayout.
      LinearLayout rowItem = (LinearLayout) rootView;

      id = R.id.row_title;
      TextView rowTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      id = R.id.row_updown;
      TextView rowUpdown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowUpdown == null) {
        break missingId;
      }

      id = R.id.row_updown_icon;
      ImageView rowUpdownIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rowUpdownIcon == null) {
        break missingId;
      }

      return new LayoutCostRowBinding((LinearLayout) rootView, rowCost, rowIcon, rowItem, rowTitle,
          rowUpdown, rowUpdownIcon);
    }
    // Looks up the name for the id that broke out, so a missing row_icon, for example, is reported
    // by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
