/*
 * Binds the layout_order_region_sort_select layout, a LinearLayout root containing a
 * MultiRowsRadioGroup, six RadioButtons in ascending and descending pairs, and a plain View for
 * sort_type_outside. Both inflate overloads end in bind, which looks up all eight views below the
 * root in a fixed order and builds the binding only when every one is found. The group is a child
 * found by id, not the root, so getRoot() and sortTypeGroup are different views. The first missing
 * id is turned into a NullPointerException message.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.MultiRowsRadioGroup;

public final class LayoutOrderRegionSortSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbOrderAsc;

  @NonNull
  public final RadioButton rbOrderDesc;

  @NonNull
  public final RadioButton rbReturnAsc;

  @NonNull
  public final RadioButton rbReturnDesc;

  @NonNull
  public final RadioButton rbSaleAsc;

  @NonNull
  public final RadioButton rbSaleDesc;

  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  @NonNull
  public final View sortTypeOutside;

  /**
   * Arguments must follow the order of bind's lookups, with the six buttons grouped by sort key
   * and each ascending button before its descending one.
   */
  private LayoutOrderRegionSortSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbOrderAsc, @NonNull RadioButton rbOrderDesc,
      @NonNull RadioButton rbReturnAsc, @NonNull RadioButton rbReturnDesc,
      @NonNull RadioButton rbSaleAsc, @NonNull RadioButton rbSaleDesc,
      @NonNull MultiRowsRadioGroup sortTypeGroup, @NonNull View sortTypeOutside) {
    this.rootView = rootView;
    this.rbOrderAsc = rbOrderAsc;
    this.rbOrderDesc = rbOrderDesc;
    this.rbReturnAsc = rbReturnAsc;
    this.rbReturnDesc = rbReturnDesc;
    this.rbSaleAsc = rbSaleAsc;
    this.rbSaleDesc = rbSaleDesc;
    this.sortTypeGroup = sortTypeGroup;
    this.sortTypeOutside = sortTypeOutside;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderRegionSortSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderRegionSortSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that inflate returns the LinearLayout root that bind
    // casts. Returning parent instead would break that cast.
    View root = inflater.inflate(R.layout.layout_order_region_sort_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderRegionSortSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup repeats its id constant, once in the call and once before the break. The two
      // must match, or a failure would report a different view than the one that is missing.
      RadioButton rbOrderAsc = ViewBindings.findChildViewById(rootView, R.id.rb_order_asc);
      if (rbOrderAsc == null) {
        id = R.id.rb_order_asc;
        break missingId;
      }

      RadioButton rbOrderDesc = ViewBindings.findChildViewById(rootView, R.id.rb_order_desc);
      if (rbOrderDesc == null) {
        id = R.id.rb_order_desc;
        break missingId;
      }

      RadioButton rbReturnAsc = ViewBindings.findChildViewById(rootView, R.id.rb_return_asc);
      if (rbReturnAsc == null) {
        id = R.id.rb_return_asc;
        break missingId;
      }

      RadioButton rbReturnDesc = ViewBindings.findChildViewById(rootView, R.id.rb_return_desc);
      if (rbReturnDesc == null) {
        id = R.id.rb_return_desc;
        break missingId;
      }

      RadioButton rbSaleAsc = ViewBindings.findChildViewById(rootView, R.id.rb_sale_asc);
      if (rbSaleAsc == null) {
        id = R.id.rb_sale_asc;
        break missingId;
      }

      RadioButton rbSaleDesc = ViewBindings.findChildViewById(rootView, R.id.rb_sale_desc);
      if (rbSaleDesc == null) {
        id = R.id.rb_sale_desc;
        break missingId;
      }

      // The group's declared type comes from this local, so a view with id sort_type_group of
      // another class fails with ClassCastException instead of a break.
      MultiRowsRadioGroup sortTypeGroup = ViewBindings.findChildViewById(rootView, R.id.sort_type_group);
      if (sortTypeGroup == null) {
        id = R.id.sort_type_group;
        break missingId;
      }

      View sortTypeOutside = ViewBindings.findChildViewById(rootView, R.id.sort_type_outside);
      if (sortTypeOutside == null) {
        id = R.id.sort_type_outside;
        break missingId;
      }

      return new LayoutOrderRegionSortSelectBinding((LinearLayout) rootView, rbOrderAsc,
          rbOrderDesc, rbReturnAsc, rbReturnDesc, rbSaleAsc, rbSaleDesc, sortTypeGroup,
          sortTypeOutside);
    }
    // For example, with rb_sale_asc absent and everything before it present, the message ends in
    // com.garrotec.app:id/rb_sale_asc, and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
