/*
 * Binds a layout whose root is a MultiRowsRadioGroup to typed references for six RadioButtons,
 * which come in ascending and descending pairs for acos, ad sale and ad spend. Both inflate
 * methods end in bind, which looks up each button under the root and throws a NullPointerException
 * naming the first missing id. The root is exposed twice, through getRoot and through the public
 * sortTypeGroup field, and both return the same object.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.garrotec.app.R;
import com.garrotec.app.widget.MultiRowsRadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAdPerformanceSortTypeBinding implements ViewBinding {
  @NonNull
  private final MultiRowsRadioGroup rootView;

  @NonNull
  public final RadioButton sortTypeAcosAsc;

  @NonNull
  public final RadioButton sortTypeAcosDesc;

  @NonNull
  public final RadioButton sortTypeAdSaleAsc;

  @NonNull
  public final RadioButton sortTypeAdSaleDesc;

  @NonNull
  public final RadioButton sortTypeAdSpendAsc;

  @NonNull
  public final RadioButton sortTypeAdSpendDesc;

  /**
   * Holds the same object as rootView. bind fills it by casting the root instead of looking it up,
   * so it needs no id check.
   */
  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  /**
   * Private, so bind is the only place instances are made, each one after all six buttons have
   * been found.
   */
  private LayoutAdPerformanceSortTypeBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull RadioButton sortTypeAcosAsc, @NonNull RadioButton sortTypeAcosDesc,
      @NonNull RadioButton sortTypeAdSaleAsc, @NonNull RadioButton sortTypeAdSaleDesc,
      @NonNull RadioButton sortTypeAdSpendAsc, @NonNull RadioButton sortTypeAdSpendDesc,
      @NonNull MultiRowsRadioGroup sortTypeGroup) {
    this.rootView = rootView;
    this.sortTypeAcosAsc = sortTypeAcosAsc;
    this.sortTypeAcosDesc = sortTypeAcosDesc;
    this.sortTypeAdSaleAsc = sortTypeAdSaleAsc;
    this.sortTypeAdSaleDesc = sortTypeAdSaleDesc;
    this.sortTypeAdSpendAsc = sortTypeAdSpendAsc;
    this.sortTypeAdSpendDesc = sortTypeAdSpendDesc;
    this.sortTypeGroup = sortTypeGroup;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdPerformanceSortTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdPerformanceSortTypeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching happens through addView
    // below, only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ad_performance_sort_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdPerformanceSortTypeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    // Buttons are checked in field order, from acos ascending to ad spend descending, so only the
    // first missing id reaches the error message.
    missingId: {
      id = R.id.sort_type_acos_asc;
      RadioButton sortTypeAcosAsc = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeAcosAsc == null) {
        break missingId;
      }

      id = R.id.sort_type_acos_desc;
      RadioButton sortTypeAcosDesc = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeAcosDesc == null) {
        break missingId;
      }

      id = R.id.sort_type_ad_sale_asc;
      RadioButton sortTypeAdSaleAsc = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeAdSaleAsc == null) {
        break missingId;
      }

      id = R.id.sort_type_ad_sale_desc;
      RadioButton sortTypeAdSaleDesc = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeAdSaleDesc == null) {
        break missingId;
      }

      id = R.id.sort_type_ad_spend_asc;
      RadioButton sortTypeAdSpendAsc = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeAdSpendAsc == null) {
        break missingId;
      }

      id = R.id.sort_type_ad_spend_desc;
      RadioButton sortTypeAdSpendDesc = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeAdSpendDesc == null) {
        break missingId;
      }

      // The group is the root itself, so it is cast rather than found by a lookup. A root that is
      // not a MultiRowsRadioGroup throws ClassCastException here.
      MultiRowsRadioGroup sortTypeGroup = (MultiRowsRadioGroup) rootView;

      return new LayoutAdPerformanceSortTypeBinding((MultiRowsRadioGroup) rootView, sortTypeAcosAsc,
          sortTypeAcosDesc, sortTypeAdSaleAsc, sortTypeAdSaleDesc, sortTypeAdSpendAsc,
          sortTypeAdSpendDesc, sortTypeGroup);
    }
    // Control reaches this line only through a break, with id set to the button that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
