/*
 * Gives typed access to the views of the layout_cost_row_no_icon layout, a LinearLayout root with
 * the row_title, row_cost and row_updown text views and a row_updown_icon image, but no row_icon.
 * inflate builds the row, bind resolves each child once, and the private constructor stores them.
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

public final class LayoutCostRowNoIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rowCost;

  @NonNull
  public final LinearLayout rowItem;

  @NonNull
  public final TextView rowTitle;

  @NonNull
  public final TextView rowUpdown;

  @NonNull
  public final ImageView rowUpdownIcon;

  private LayoutCostRowNoIconBinding(@NonNull LinearLayout rootView, @NonNull TextView rowCost,
      @NonNull LinearLayout rowItem, @NonNull TextView rowTitle, @NonNull TextView rowUpdown,
      @NonNull ImageView rowUpdownIcon) {
    this.rootView = rootView;
    this.rowCost = rowCost;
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
  public static LayoutCostRowNoIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCostRowNoIconBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the row's root. Attaching, when requested, is done by
    // addView and needs a non-null parent.
    final View root = inflater.inflate(R.layout.layout_cost_row_no_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCostRowNoIconBinding bind(@NonNull View rootView) {
    int id;
    // Lookups set id first, so a break leaves id at the first missing child; row_cost is checked
    // before row_title, row_updown and row_updown_icon.
    missingId: {
      id = R.id.row_cost;
      TextView rowCost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowCost == null) {
        break missingId;
      }

      // No id lookup for the root: the child search skips rootView itself, so it is cast directly,
      // which throws ClassCastException unless the root is a LinearLayout.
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

      return new LayoutCostRowNoIconBinding((LinearLayout) rootView, rowCost, rowItem, rowTitle,
          rowUpdown, rowUpdownIcon);
    }
    // Builds the exception text from the resource name of the first missing id, e.g. ending in
    // id/row_cost if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
