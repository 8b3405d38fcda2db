/*
 * Binds an item layout that shows paired title and value text for cost, profit and sales under a
 * LinearLayout root. inflate creates the views from the layout resource and passes them to bind,
 * which finds the six text views in a fixed order. The first one that is absent stops the search
 * and causes a NullPointerException carrying that view's resource name; otherwise bind returns a
 * binding with all fields non-null. The fields are final, so a binding always refers to the views
 * it was created with.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAdValueItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Reachable only from bind, which passes views it has already checked for null.
   */
  private LayoutAdValueItemBinding(@NonNull LinearLayout rootView, @NonNull TextView costTitle,
      @NonNull TextView costValue, @NonNull TextView profitTitle, @NonNull TextView profitValue,
      @NonNull TextView salesTitle, @NonNull TextView salesValue) {
    this.rootView = rootView;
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
  public static LayoutAdValueItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent and does not attach, so the root gets no parent-derived
    // layout parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to compute layout parameters; when attachToParent is true, the
    // addView call below needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_ad_value_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdValueItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block gives every failed lookup a single exit: each break skips the return and
    // lands on the throw.
    missingId: {
      id = R.id.cost_title;
      TextView costTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (costTitle == null) {
        break missingId;
      }

      id = R.id.cost_value;
      TextView costValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (costValue == null) {
        break missingId;
      }

      id = R.id.profit_title;
      TextView profitTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profitTitle == null) {
        break missingId;
      }

      id = R.id.profit_value;
      TextView profitValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profitValue == null) {
        break missingId;
      }

      id = R.id.sales_title;
      TextView salesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (salesTitle == null) {
        break missingId;
      }

      id = R.id.sales_value;
      TextView salesValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (salesValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException here rather than the missing-view error.
      return new LayoutAdValueItemBinding((LinearLayout) rootView, costTitle, costValue,
          profitTitle, profitValue, salesTitle, salesValue);
    }
    // Example: if cost_title and cost_value are found but profit_title is missing, id is
    // R.id.profit_title and the exception message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
