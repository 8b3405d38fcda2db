/*
 * Binds the product sort-choice layout, whose root is a MultiRowsRadioGroup holding seven
 * RadioButtons, to final typed fields. The inflate overloads build the view tree from
 * R.layout.layout_product_select and pass it to bind. bind looks up each button in turn, throws a
 * NullPointerException naming the first id it cannot find, and otherwise returns the finished
 * binding.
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

public final class LayoutProductSelectBinding implements ViewBinding {
  @NonNull
  private final MultiRowsRadioGroup rootView;

  @NonNull
  public final RadioButton rbSort1;

  @NonNull
  public final RadioButton rbSort2;

  @NonNull
  public final RadioButton rbSort3;

  @NonNull
  public final RadioButton rbSort4;

  @NonNull
  public final RadioButton rbSort5;

  @NonNull
  public final RadioButton rbSort6;

  @NonNull
  public final RadioButton rbSort7;

  @NonNull
  public final MultiRowsRadioGroup sortGroup;

  private LayoutProductSelectBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull RadioButton rbSort1, @NonNull RadioButton rbSort2, @NonNull RadioButton rbSort3,
      @NonNull RadioButton rbSort4, @NonNull RadioButton rbSort5, @NonNull RadioButton rbSort6,
      @NonNull RadioButton rbSort7, @NonNull MultiRowsRadioGroup sortGroup) {
    this.rootView = rootView;
    this.rbSort1 = rbSort1;
    this.rbSort2 = rbSort2;
    this.rbSort3 = rbSort3;
    this.rbSort4 = rbSort4;
    this.rbSort5 = rbSort5;
    this.rbSort6 = rbSort6;
    this.rbSort7 = rbSort7;
    this.sortGroup = sortGroup;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout parameters from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's own root while parent still
    // supplies layout parameters, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_product_select, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, which needs a non-null parent or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each search, so a break leaves it at the failed id; for example, if
      // rb_sort1 and rb_sort2 are found but rb_sort3 is not, the message names rb_sort3.
      id = R.id.rb_sort1;
      RadioButton rbSort1 = ViewBindings.findChildViewById(rootView, id);
      if (rbSort1 == null) {
        break missingId;
      }

      id = R.id.rb_sort2;
      RadioButton rbSort2 = ViewBindings.findChildViewById(rootView, id);
      if (rbSort2 == null) {
        break missingId;
      }

      id = R.id.rb_sort3;
      RadioButton rbSort3 = ViewBindings.findChildViewById(rootView, id);
      if (rbSort3 == null) {
        break missingId;
      }

      id = R.id.rb_sort4;
      RadioButton rbSort4 = ViewBindings.findChildViewById(rootView, id);
      if (rbSort4 == null) {
        break missingId;
      }

      id = R.id.rb_sort5;
      RadioButton rbSort5 = ViewBindings.findChildViewById(rootView, id);
      if (rbSort5 == null) {
        break missingId;
      }

      id = R.id.rb_sort6;
      RadioButton rbSort6 = ViewBindings.findChildViewById(rootView, id);
      if (rbSort6 == null) {
        break missingId;
      }

      id = R.id.rb_sort7;
      RadioButton rbSort7 = ViewBindings.findChildViewById(rootView, id);
      if (rbSort7 == null) {
        break missingId;
      }

      // The cast runs only after all seven buttons are found, and it throws ClassCastException if
      // the root is not a MultiRowsRadioGroup.
      MultiRowsRadioGroup sortGroup = (MultiRowsRadioGroup) rootView;

      return new LayoutProductSelectBinding((MultiRowsRadioGroup) rootView, rbSort1, rbSort2,
          rbSort3, rbSort4, rbSort5, rbSort6, rbSort7, sortGroup);
    }
    // getResourceName turns the numeric id into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
