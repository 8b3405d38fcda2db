/*
 * Binds a sort-type chooser whose root is a MultiRowsRadioGroup holding one radio button per sort
 * key, with no ascending and descending split. inflate builds the tree and calls bind. bind looks
 * up each button in turn and throws on the first missing id. The group field is the root cast to
 * its type, not a separately found child.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.MultiRowsRadioGroup;

public final class LayoutTrendTypeSelectBinding implements ViewBinding {
  @NonNull
  private final MultiRowsRadioGroup rootView;

  /**
   * Six buttons, one for each of buybtn, conversion, pv, sales, sell_count and visit, bound from
   * the matching sort_trend_ ids.
   */
  @NonNull
  public final RadioButton sortTrendBuybtn;

  @NonNull
  public final RadioButton sortTrendConversion;

  @NonNull
  public final RadioButton sortTrendPv;

  @NonNull
  public final RadioButton sortTrendSales;

  @NonNull
  public final RadioButton sortTrendSellCount;

  @NonNull
  public final RadioButton sortTrendVisit;

  /**
   * Refers to the same object as rootView, because bind fills both from the root.
   */
  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  private LayoutTrendTypeSelectBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull RadioButton sortTrendBuybtn, @NonNull RadioButton sortTrendConversion,
      @NonNull RadioButton sortTrendPv, @NonNull RadioButton sortTrendSales,
      @NonNull RadioButton sortTrendSellCount, @NonNull RadioButton sortTrendVisit,
      @NonNull MultiRowsRadioGroup sortTypeGroup) {
    this.rootView = rootView;
    this.sortTrendBuybtn = sortTrendBuybtn;
    this.sortTrendConversion = sortTrendConversion;
    this.sortTrendPv = sortTrendPv;
    this.sortTrendSales = sortTrendSales;
    this.sortTrendSellCount = sortTrendSellCount;
    this.sortTrendVisit = sortTrendVisit;
    this.sortTypeGroup = sortTypeGroup;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrendTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrendTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching is done by hand so that root stays the
    // group that bind casts.
    View root = inflater.inflate(R.layout.layout_trend_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrendTypeSelectBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A missing button breaks out of this block, skipping the return. Example: if sort_trend_pv is
    // absent, id holds R.id.sort_trend_pv at the throw, and sales, sell_count and visit are never
    // checked.
    missingId: {
      id = R.id.sort_trend_buybtn;
      RadioButton sortTrendBuybtn = ViewBindings.findChildViewById(rootView, id);
      if (sortTrendBuybtn == null) {
        break missingId;
      }

      id = R.id.sort_trend_conversion;
      RadioButton sortTrendConversion = ViewBindings.findChildViewById(rootView, id);
      if (sortTrendConversion == null) {
        break missingId;
      }

      id = R.id.sort_trend_pv;
      RadioButton sortTrendPv = ViewBindings.findChildViewById(rootView, id);
      if (sortTrendPv == null) {
        break missingId;
      }

      id = R.id.sort_trend_sales;
      RadioButton sortTrendSales = ViewBindings.findChildViewById(rootView, id);
      if (sortTrendSales == null) {
        break missingId;
      }

      id = R.id.sort_trend_sell_count;
      RadioButton sortTrendSellCount = ViewBindings.findChildViewById(rootView, id);
      if (sortTrendSellCount == null) {
        break missingId;
      }

      id = R.id.sort_trend_visit;
      RadioButton sortTrendVisit = ViewBindings.findChildViewById(rootView, id);
      if (sortTrendVisit == null) {
        break missingId;
      }

      // findChildViewById skips the root, so the group is taken by casting the root. A non-group
      // root throws ClassCastException.
      MultiRowsRadioGroup sortTypeGroup = (MultiRowsRadioGroup) rootView;

      return new LayoutTrendTypeSelectBinding((MultiRowsRadioGroup) rootView, sortTrendBuybtn,
          sortTrendConversion, sortTrendPv, sortTrendSales, sortTrendSellCount, sortTrendVisit,
          sortTypeGroup);
    }
    // Reached only through a break. The resource name makes the message show which layout id is
    // absent instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
