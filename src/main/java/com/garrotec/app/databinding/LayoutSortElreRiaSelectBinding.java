package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.MultiRowsRadioGroup;

/**
 * Binds a layout whose root is itself a MultiRowsRadioGroup holding five radio buttons. Once an
 * instance exists, every view field is non-null.
 */
public final class LayoutSortElreRiaSelectBinding implements ViewBinding {
  @NonNull
  private final MultiRowsRadioGroup rootView;

  @NonNull
  public final RadioButton sortElreRiaAll;

  @NonNull
  public final RadioButton sortElreRiaLong;

  @NonNull
  public final RadioButton sortElreRiaOut;

  @NonNull
  public final RadioButton sortElreRiaRedundancy;

  @NonNull
  public final RadioButton sortElreRiaRemove;

  /**
   * This is the same view object as the root, not a separate child group.
   */
  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  private LayoutSortElreRiaSelectBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull RadioButton sortElreRiaAll, @NonNull RadioButton sortElreRiaLong,
      @NonNull RadioButton sortElreRiaOut,
      @NonNull RadioButton sortElreRiaRedundancy,
      @NonNull RadioButton sortElreRiaRemove,
      @NonNull MultiRowsRadioGroup sortTypeGroup) {
    this.rootView = rootView;
    this.sortElreRiaAll = sortElreRiaAll;
    this.sortElreRiaLong = sortElreRiaLong;
    this.sortElreRiaOut = sortElreRiaOut;
    this.sortElreRiaRedundancy = sortElreRiaRedundancy;
    this.sortElreRiaRemove = sortElreRiaRemove;
    this.sortTypeGroup = sortTypeGroup;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSortElreRiaSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSortElreRiaSelectBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so a given parent only supplies layout params.
    // Attaching happens below, at most once.
    View root = inflater.inflate(R.layout.layout_sort_inventory_warning_select, parent, false);
    // Passing true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSortElreRiaSelectBinding bind(@NonNull View rootView) {
    // On the first missing child view, jumps to the error below with that view's id.
    int id;
    missingId: {
      id = R.id.sort_inventory_warning_all;
      // Each cast throws ClassCastException if the layout gives this id a view that is not a
      // RadioButton.
      RadioButton sortElreRiaAll = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortElreRiaAll == null) {
        break missingId;
      }

      id = R.id.sort_inventory_warning_long;
      RadioButton sortElreRiaLong = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortElreRiaLong == null) {
        break missingId;
      }

      id = R.id.sort_inventory_warning_out;
      RadioButton sortElreRiaOut = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortElreRiaOut == null) {
        break missingId;
      }

      id = R.id.sort_inventory_warning_redundancy;
      RadioButton sortElreRiaRedundancy = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortElreRiaRedundancy == null) {
        break missingId;
      }

      id = R.id.sort_inventory_warning_remove;
      RadioButton sortElreRiaRemove = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortElreRiaRemove == null) {
        break missingId;
      }

      // The root is reused instead of being looked up by id. A root of any other type fails here
      // with ClassCastException.
      MultiRowsRadioGroup sortTypeGroup = (MultiRowsRadioGroup) rootView;

      // The root is passed twice, as rootView and as sortTypeGroup, so getRoot() and sortTypeGroup
      // return the same view.
      return new LayoutSortElreRiaSelectBinding((MultiRowsRadioGroup) rootView,
          sortElreRiaAll, sortElreRiaLong, sortElreRiaOut,
          sortElreRiaRedundancy, sortElreRiaRemove, sortTypeGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
