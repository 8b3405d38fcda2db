/*
 * Gives typed, final references to the layout_multi_shop_compare_table layout, a ConstraintLayout
 * root holding a nested filter binding and a GenericTableView. Both inflate overloads go through
 * bind, and bind looks up the two children in turn. bind returns a complete binding or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;
import com.garrotec.app.widget.table.GenericTableView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMultiShopCompareTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutCommonFilterBinding clFilter;

  @NonNull
  public final GenericTableView genericTableView;

  private LayoutMultiShopCompareTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommonFilterBinding clFilter, @NonNull GenericTableView genericTableView) {
    this.rootView = rootView;
    this.clFilter = clFilter;
    this.genericTableView = genericTableView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiShopCompareTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiShopCompareTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_multi_shop_compare_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiShopCompareTableBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child view breaks out of this block to report its ID.
    missingId: {
      id = R.id.cl_filter;
      View clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
        break missingId;
      }
      // The filter include is wrapped by LayoutCommonFilterBinding.bind before the table is looked
      // up, so a throw from that call skips the table check.
      LayoutCommonFilterBinding binding_clFilter = LayoutCommonFilterBinding.bind(clFilter);

      id = R.id.generic_table_view;
      // A null result passes the cast and reaches the check below; a view of another type throws
      // ClassCastException instead.
      GenericTableView genericTableView =
          (GenericTableView) ViewBindings.findChildViewById(rootView, id);
      if (genericTableView == null) {
        break missingId;
      }

      return new LayoutMultiShopCompareTableBinding((ConstraintLayout) rootView, binding_clFilter,
          genericTableView);
    }
    // If cl_filter was found but generic_table_view was not, id holds R.id.generic_table_view and
    // its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
