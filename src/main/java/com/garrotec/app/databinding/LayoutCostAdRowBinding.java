/*
 * Gives typed access to one layout_cost_ad_row row: a LinearLayout root with the row_title,
 * row_cost, row_cost_last and row_updown text views and the row_updown_icon image. Both inflate
 * overloads create the row and pass it to bind, which resolves each child once for the private
 * constructor. bind can also wrap a row that is already inflated.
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

public final class LayoutCostAdRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rowCost;

  @NonNull
  public final TextView rowCostLast;

  /**
   * The root LinearLayout itself, also returned by getRoot().
   */
  @NonNull
  public final LinearLayout rowItem;

  @NonNull
  public final TextView rowTitle;

  @NonNull
  public final TextView rowUpdown;

  @NonNull
  public final ImageView rowUpdownIcon;

  private LayoutCostAdRowBinding(@NonNull LinearLayout rootView, @NonNull TextView rowCost,
      @NonNull TextView rowCostLast, @NonNull LinearLayout rowItem, @NonNull TextView rowTitle,
      @NonNull TextView rowUpdown, @NonNull ImageView rowUpdownIcon) {
    this.rootView = rootView;
    this.rowCost = rowCost;
    this.rowCostLast = rowCostLast;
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
  public static LayoutCostAdRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCostAdRowBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the row's own root; parent, if given, only supplies layout
    // params. Attaching happens afterwards when attachToParent is true, which then needs a
    // non-null parent.
    final View root = inflater.inflate(R.layout.layout_cost_ad_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCostAdRowBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before the lookup, so leaving the block by break keeps the id of the
    // first missing child for the message below.
    missingId: {
      id = R.id.row_cost;
      TextView rowCost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowCost == null) {
        break missingId;
      }

      id = R.id.row_cost_last;
      TextView rowCostLast = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowCostLast == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of an id lookup, because the child search only
      // covers descendants; a root that is not a LinearLayout throws ClassCastException here.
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

      return new LayoutCostAdRowBinding((LinearLayout) rootView, rowCost, rowCostLast, rowItem,
          rowTitle, rowUpdown, rowUpdownIcon);
    }
    // The message names the missing view, e.g. one ending in id/row_updown_icon when only that
    // image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
