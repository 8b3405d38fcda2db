/*
 * Binds a sort-type chooser whose root is a MultiRowsRadioGroup holding radio buttons in ascending
 * and descending pairs. inflate builds the tree and hands it to bind. bind checks every button id
 * in a fixed order and throws on the first one it cannot find. The group itself is not looked up.
 * It is the root view, stored twice: once as rootView and once as sortTypeGroup. Instances are
 * immutable and can only be created through inflate or bind.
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

public final class LayoutTrendNewTypeSelectBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the MultiRowsRadioGroup type, so a caller can use group methods
   * without a cast.
   */
  @NonNull
  private final MultiRowsRadioGroup rootView;

  /**
   * The radio buttons come in Asc/Desc pairs for seven sort keys, fourteen buttons in all. Each is
   * bound from an id ending in _asc or _desc.
   */
  @NonNull
  public final RadioButton sortTrendBuybtnAsc;

  @NonNull
  public final RadioButton sortTrendBuybtnDesc;

  @NonNull
  public final RadioButton sortTrendConversionAsc;

  @NonNull
  public final RadioButton sortTrendConversionDesc;

  @NonNull
  public final RadioButton sortTrendConversionOrderAsc;

  @NonNull
  public final RadioButton sortTrendConversionOrderDesc;

  @NonNull
  public final RadioButton sortTrendPvAsc;

  @NonNull
  public final RadioButton sortTrendPvDesc;

  @NonNull
  public final RadioButton sortTrendSalesAsc;

  @NonNull
  public final RadioButton sortTrendSalesDesc;

  @NonNull
  public final RadioButton sortTrendSellCountAsc;

  @NonNull
  public final RadioButton sortTrendSellCountDesc;

  @NonNull
  public final RadioButton sortTrendVisitAsc;

  @NonNull
  public final RadioButton sortTrendVisitDesc;

  /**
   * Refers to the same object as rootView, because bind assigns both from the root. The group is
   * not a separate child view.
   */
  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  /**
   * Private so that only bind creates instances, and it does so only after all fourteen buttons
   * were found.
   */
  private LayoutTrendNewTypeSelectBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull RadioButton sortTrendBuybtnAsc, @NonNull RadioButton sortTrendBuybtnDesc,
      @NonNull RadioButton sortTrendConversionAsc, @NonNull RadioButton sortTrendConversionDesc,
      @NonNull RadioButton sortTrendConversionOrderAsc,
      @NonNull RadioButton sortTrendConversionOrderDesc, @NonNull RadioButton sortTrendPvAsc,
      @NonNull RadioButton sortTrendPvDesc, @NonNull RadioButton sortTrendSalesAsc,
      @NonNull RadioButton sortTrendSalesDesc, @NonNull RadioButton sortTrendSellCountAsc,
      @NonNull RadioButton sortTrendSellCountDesc, @NonNull RadioButton sortTrendVisitAsc,
      @NonNull RadioButton sortTrendVisitDesc, @NonNull MultiRowsRadioGroup sortTypeGroup) {
    this.rootView = rootView;
    this.sortTrendBuybtnAsc = sortTrendBuybtnAsc;
    this.sortTrendBuybtnDesc = sortTrendBuybtnDesc;
    this.sortTrendConversionAsc = sortTrendConversionAsc;
    this.sortTrendConversionDesc = sortTrendConversionDesc;
    this.sortTrendConversionOrderAsc = sortTrendConversionOrderAsc;
    this.sortTrendConversionOrderDesc = sortTrendConversionOrderDesc;
    this.sortTrendPvAsc = sortTrendPvAsc;
    this.sortTrendPvDesc = sortTrendPvDesc;
    this.sortTrendSalesAsc = sortTrendSalesAsc;
    this.sortTrendSalesDesc = sortTrendSalesDesc;
    this.sortTrendSellCountAsc = sortTrendSellCountAsc;
    this.sortTrendSellCountDesc = sortTrendSellCountDesc;
    this.sortTrendVisitAsc = sortTrendVisitAsc;
    this.sortTrendVisitDesc = sortTrendVisitDesc;
    this.sortTypeGroup = sortTypeGroup;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrendNewTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into LayoutParams
    // for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrendNewTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that matching LayoutParams are generated; attachment is done by
    // hand below so that root stays the group itself.
    View root = inflater.inflate(R.layout.layout_trend_new_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrendNewTypeSelectBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the throw below with id naming that button. Example: if both
    // buybtn buttons are found but sort_trend_conversion_asc is missing, the message ends with
    // id/sort_trend_conversion_asc and no later ids are checked.
    missingId: {
      id = R.id.sort_trend_buybtn_asc;
      // findChildViewById skips the root and searches only its descendants, so each button must
      // sit inside the group.
      RadioButton sortTrendBuybtnAsc = ViewBindings.findChildViewById(rootView, id);
      if (sortTrendBuybtnAsc == null) {
        break missingId;
      }

      id = R.id.sort_trend_buybtn_desc;
      RadioButton sortTrendBuybtnDesc = ViewBindings.findChildViewById(rootView, id);
      if (sortTrendBuybtnDesc == null) {
        break missingId;
      }

      id = R.id.sort_trend_conversion_asc;
      RadioButton sortTrendConversionAsc = ViewBindings.findChildViewById(rootView, id);
      if (sortTrendConversionAsc == null) {
        break missingId;
      }

      id = R.id.sort_trend_conversion_desc;
      RadioButton sortTrendConversionDesc = ViewBindings.findChildViewById(rootView, id);
      if (sortTrendConversionDesc == null) {
        break missingId;
      }

      id = R.id.sort_trend_conversion_order_asc;
      RadioButton sortTrendConversionOrderAsc = ViewBindings.findChildViewById(rootView, id);
      if (sortTrendConversionOrderAsc == null) {
        break missingId;
      }

      id = R.id.sort_trend_conversion_order_desc;
      RadioButton sortTrendConversionOrderDesc = ViewBindings.findChildViewById(rootView, id);
      if (sortTrendConversionOrderDesc == null) {
        break missingId;
      }

      id = R.id.sort_trend_pv_asc;
      RadioButton sortTrendPvAsc = ViewBindings.findChildViewById(rootView, id);
      if (sortTrendPvAsc == null) {
        break missingId;
      }

      id = R.id.sort_trend_pv_desc;
      RadioButton sortTrendPvDesc = ViewBindings.findChildViewById(rootView, id);
      if (sortTrendPvDesc == null) {
        break missingId;
      }

      id = R.id.sort_trend_sales_asc;
      RadioButton sortTrendSalesAsc = ViewBindings.findChildViewById(rootView, id);
      if (sortTrendSalesAsc == null) {
        break missingId;
      }

      id = R.id.sort_trend_sales_desc;
      RadioButton sortTrendSalesDesc = ViewBindings.findChildViewById(rootView, id);
      if (sortTrendSalesDesc == null) {
        break missingId;
      }

      id = R.id.sort_trend_sell_count_asc;
      RadioButton sortTrendSellCountAsc = ViewBindings.findChildViewById(rootView, id);
      if (sortTrendSellCountAsc == null) {
        break missingId;
      }

      id = R.id.sort_trend_sell_count_desc;
      RadioButton sortTrendSellCountDesc = ViewBindings.findChildViewById(rootView, id);
      if (sortTrendSellCountDesc == null) {
        break missingId;
      }

      id = R.id.sort_trend_visit_asc;
      RadioButton sortTrendVisitAsc = ViewBindings.findChildViewById(rootView, id);
      if (sortTrendVisitAsc == null) {
        break missingId;
      }

      id = R.id.sort_trend_visit_desc;
      RadioButton sortTrendVisitDesc = ViewBindings.findChildViewById(rootView, id);
      if (sortTrendVisitDesc == null) {
        break missingId;
      }

      // The group is the root itself, so it is cast rather than looked up; a search that skips the
      // root could never find it. A root of any other type throws ClassCastException here.
      MultiRowsRadioGroup sortTypeGroup = (MultiRowsRadioGroup) rootView;

      // The same cast root is passed as both the first argument and the last, which keeps getRoot
      // and sortTypeGroup pointing at one object.
      return new LayoutTrendNewTypeSelectBinding((MultiRowsRadioGroup) rootView,
          sortTrendBuybtnAsc, sortTrendBuybtnDesc, sortTrendConversionAsc,
          sortTrendConversionDesc, sortTrendConversionOrderAsc, sortTrendConversionOrderDesc,
          sortTrendPvAsc, sortTrendPvDesc, sortTrendSalesAsc, sortTrendSalesDesc,
          sortTrendSellCountAsc, sortTrendSellCountDesc, sortTrendVisitAsc, sortTrendVisitDesc,
          sortTypeGroup);
    }
    // Reached only through a break. It turns the numeric id into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind fails at once rather than returning a binding that is missing one of its buttons.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
