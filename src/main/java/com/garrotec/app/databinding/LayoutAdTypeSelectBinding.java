/*
 * Wraps an inflated ad sort-type selector whose root is itself the radio group, and exposes its
 * three radio buttons as typed fields. Either inflate method builds the view tree from the layout
 * resource and hands it to bind. bind looks up each child by id and either returns a filled
 * binding or throws, naming the first id it could not find.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;
import com.garrotec.app.widget.MultiRowsRadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAdTypeSelectBinding implements ViewBinding {
  @NonNull
  private final MultiRowsRadioGroup rootView;

  @NonNull
  public final RadioButton sortAdAcos;

  @NonNull
  public final RadioButton sortAdCost;

  @NonNull
  public final RadioButton sortAdSales;

  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  /**
   * Private, so instances come only from bind after every required view has been checked as
   * non-null.
   */
  private LayoutAdTypeSelectBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull RadioButton sortAdAcos, @NonNull RadioButton sortAdCost,
      @NonNull RadioButton sortAdSales, @NonNull MultiRowsRadioGroup sortTypeGroup) {
    this.rootView = rootView;
    this.sortAdAcos = sortAdAcos;
    this.sortAdCost = sortAdCost;
    this.sortAdSales = sortAdSales;
    this.sortTypeGroup = sortTypeGroup;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from parent
    // without attaching the view; attaching happens below, so when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_ad_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdTypeSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.sort_ad_acos;
      RadioButton sortAdAcos = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortAdAcos == null) {
        break missingId;
      }

      id = R.id.sort_ad_cost;
      RadioButton sortAdCost = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortAdCost == null) {
        break missingId;
      }

      id = R.id.sort_ad_sales;
      RadioButton sortAdSales = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortAdSales == null) {
        break missingId;
      }

      // This view is not looked up as a child: the group is the root view itself, so sortTypeGroup
      // and getRoot return the same object, and a root of any other type fails this cast with
      // ClassCastException.
      MultiRowsRadioGroup sortTypeGroup = (MultiRowsRadioGroup) rootView;

      return new LayoutAdTypeSelectBinding((MultiRowsRadioGroup) rootView, sortAdAcos, sortAdCost,
          sortAdSales, sortTypeGroup);
    }
    // Reached only through a break, with id still holding the lookup that returned null. For
    // example, if sort_ad_acos and sort_ad_cost are found but sort_ad_sales is not, the message
    // names sort_ad_sales.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
