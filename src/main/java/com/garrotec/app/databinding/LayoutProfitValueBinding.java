/*
 * Binds the sales, cost and profit title and value text views of the profit value layout to typed
 * final fields. The LinearLayout root is exposed both as rootView and as adAsinInfo. The inflate
 * overloads build the hierarchy and pass its root to bind, which finds the six text views in a
 * fixed order and throws naming the first one that is absent.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutProfitValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, set from the root cast in bind rather than from an id lookup.
   */
  @NonNull
  public final LinearLayout adAsinInfo;

  @NonNull
  public final TextView costTitle;

  @NonNull
  public final TextView costValue;

  @NonNull
  public final TextView profitTitle;

  @NonNull
  public final TextView profitValue;

  @NonNull
  public final TextView salesTitle;

  @NonNull
  public final TextView salesValue;

  private LayoutProfitValueBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adAsinInfo, @NonNull TextView costTitle, @NonNull TextView costValue,
      @NonNull TextView profitTitle, @NonNull TextView profitValue, @NonNull TextView salesTitle,
      @NonNull TextView salesValue) {
    this.rootView = rootView;
    this.adAsinInfo = adAsinInfo;
    this.costTitle = costTitle;
    this.costValue = costValue;
    this.profitTitle = profitTitle;
    this.profitValue = profitValue;
    this.salesTitle = salesTitle;
    this.salesValue = salesValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfitValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfitValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned root is this layout's own; attaching by
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_profit_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfitValueBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Taken from the root because findChildViewById searches only the root's descendants. If the
      // root is not a LinearLayout, this cast throws before any text view is checked.
      LinearLayout adAsinInfo = (LinearLayout) rootView;

      // Checks run cost, profit, then sales, each title before its value. With cost_value and
      // sales_title both missing, the message names cost_value.
      id = R.id.cost_title;
      TextView costTitle = ViewBindings.findChildViewById(rootView, id);
      if (costTitle == null) {
        break missingId;
      }

      id = R.id.cost_value;
      TextView costValue = ViewBindings.findChildViewById(rootView, id);
      if (costValue == null) {
        break missingId;
      }

      id = R.id.profit_title;
      TextView profitTitle = ViewBindings.findChildViewById(rootView, id);
      if (profitTitle == null) {
        break missingId;
      }

      id = R.id.profit_value;
      TextView profitValue = ViewBindings.findChildViewById(rootView, id);
      if (profitValue == null) {
        break missingId;
      }

      id = R.id.sales_title;
      TextView salesTitle = ViewBindings.findChildViewById(rootView, id);
      if (salesTitle == null) {
        break missingId;
      }

      id = R.id.sales_value;
      TextView salesValue = ViewBindings.findChildViewById(rootView, id);
      if (salesValue == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root is passed both as rootView and as
      // adAsinInfo.
      return new LayoutProfitValueBinding((LinearLayout) rootView, adAsinInfo, costTitle, costValue,
          profitTitle, profitValue, salesTitle, salesValue);
    }
    // id still holds the first id that failed, and getResourceName gives its readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
