/*
 * Wraps the views of layout_order_region_type so callers can reach its two radio buttons without
 * doing their own lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind finds each required child by id and throws a NullPointerException naming the first id it
 * cannot find. Otherwise it returns an object whose fields never change. The root of the layout is
 * itself the radio group that holds both buttons.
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

public final class LayoutOrderRegionTypeBinding implements ViewBinding {
  @NonNull
  private final MultiRowsRadioGroup rootView;

  @NonNull
  public final RadioButton rbTypeOrder;

  @NonNull
  public final RadioButton rbTypeReturn;

  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  private LayoutOrderRegionTypeBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull RadioButton rbTypeOrder, @NonNull RadioButton rbTypeReturn,
      @NonNull MultiRowsRadioGroup sortTypeGroup) {
    this.rootView = rootView;
    this.rbTypeOrder = rbTypeOrder;
    this.rbTypeReturn = rbTypeReturn;
    this.sortTypeGroup = sortTypeGroup;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderRegionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderRegionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root the parent's layout params without
    // attaching it. Attaching is left to the check below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_order_region_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderRegionTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      RadioButton rbTypeOrder = ViewBindings.findChildViewById(rootView, R.id.rb_type_order);
      if (rbTypeOrder == null) {
        id = R.id.rb_type_order;
        break missingId;
      }

      RadioButton rbTypeReturn = ViewBindings.findChildViewById(rootView, R.id.rb_type_return);
      if (rbTypeReturn == null) {
        id = R.id.rb_type_return;
        break missingId;
      }

      // The group is the root, and findChildViewById searches only the root's children, never the
      // root itself, so the group is reached by a cast. That cast throws ClassCastException if the
      // root is any other type.
      MultiRowsRadioGroup sortTypeGroup = (MultiRowsRadioGroup) rootView;

      return new LayoutOrderRegionTypeBinding((MultiRowsRadioGroup) rootView, rbTypeOrder,
          rbTypeReturn, sortTypeGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
