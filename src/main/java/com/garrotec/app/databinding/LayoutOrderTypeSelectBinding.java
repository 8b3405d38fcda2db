/*
 * Binds the sort-order selector layout, whose root is itself a MultiRowsRadioGroup holding an
 * ascending and a descending RadioButton. bind finds the two buttons among the root's descendants
 * and reuses the root as the group field. The inflate overloads inflate the layout detached,
 * attach it only on request, and then delegate to bind.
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

public final class LayoutOrderTypeSelectBinding implements ViewBinding {
  @NonNull
  private final MultiRowsRadioGroup rootView;

  @NonNull
  public final RadioButton orderAsc;

  @NonNull
  public final RadioButton orderDes;

  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  private LayoutOrderTypeSelectBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull RadioButton orderAsc, @NonNull RadioButton orderDes,
      @NonNull MultiRowsRadioGroup sortTypeGroup) {
    this.rootView = rootView;
    this.orderAsc = orderAsc;
    this.orderDes = orderDes;
    this.sortTypeGroup = sortTypeGroup;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is created without parent-derived layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the radio group root, which bind must then
    // cast.
    View root = inflater.inflate(R.layout.layout_order_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderTypeSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      RadioButton orderAsc = ViewBindings.findChildViewById(rootView, R.id.order_asc);
      if (orderAsc == null) {
        id = R.id.order_asc;
        break missingId;
      }

      RadioButton orderDes = ViewBindings.findChildViewById(rootView, R.id.order_des);
      if (orderDes == null) {
        id = R.id.order_des;
        break missingId;
      }

      // The group is the root view itself, so it is taken by cast rather than by a child lookup,
      // and getRoot and sortTypeGroup return the same object.
      MultiRowsRadioGroup sortTypeGroup = (MultiRowsRadioGroup) rootView;

      return new LayoutOrderTypeSelectBinding((MultiRowsRadioGroup) rootView, orderAsc, orderDes,
          sortTypeGroup);
    }
    // Only a missing order_asc or order_des leads here; the group itself cannot be reported
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
