/*
 * Wraps the layout_placement_sort view tree, whose root is a MultiRowsRadioGroup holding five
 * required RadioButtons. The inflate overloads create the tree and pass it to bind. bind finds
 * each button by ID and throws naming the first one missing. The group itself needs no lookup
 * because it is the root view.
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

public final class LayoutPlacementSortBinding implements ViewBinding {
  @NonNull
  private final MultiRowsRadioGroup rootView;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbOffAmazon;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioButton rbProduct;

  @NonNull
  public final RadioButton rbTop;

  /**
   * Refers to the same object as rootView, so getRoot() and sortTypeGroup can be used
   * interchangeably.
   */
  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  /**
   * Private; only bind calls it, after all five buttons have been found.
   */
  private LayoutPlacementSortBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull RadioButton rbAll, @NonNull RadioButton rbOffAmazon, @NonNull RadioButton rbOther,
      @NonNull RadioButton rbProduct, @NonNull RadioButton rbTop,
      @NonNull MultiRowsRadioGroup sortTypeGroup) {
    this.rootView = rootView;
    this.rbAll = rbAll;
    this.rbOffAmazon = rbOffAmazon;
    this.rbOther = rbOther;
    this.rbProduct = rbProduct;
    this.rbTop = rbTop;
    this.sortTypeGroup = sortTypeGroup;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlacementSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root group gets no LayoutParams from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlacementSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the group itself; when attachToParent is
    // true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.layout_placement_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlacementSortBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The five RadioButton IDs are checked in this order. If more than one is missing, only the
    // earliest one checked is reported.
    missingId: {
      id = R.id.rb_all;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_off_amazon;
      RadioButton rbOffAmazon = ViewBindings.findChildViewById(rootView, id);
      if (rbOffAmazon == null) {
        break missingId;
      }

      id = R.id.rb_other;
      RadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.rb_product;
      RadioButton rbProduct = ViewBindings.findChildViewById(rootView, id);
      if (rbProduct == null) {
        break missingId;
      }

      id = R.id.rb_top;
      RadioButton rbTop = ViewBindings.findChildViewById(rootView, id);
      if (rbTop == null) {
        break missingId;
      }

      // Not a lookup, so it cannot fall into the missing-ID path. A root that is not a
      // MultiRowsRadioGroup fails this cast with ClassCastException instead.
      MultiRowsRadioGroup sortTypeGroup = (MultiRowsRadioGroup) rootView;

      return new LayoutPlacementSortBinding((MultiRowsRadioGroup) rootView, rbAll, rbOffAmazon,
          rbOther, rbProduct, rbTop, sortTypeGroup);
    }
    // id holds the button ID whose lookup returned null, for example R.id.rb_product if the first
    // three buttons were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
