/*
 * Wraps the inflated layout_sort_inventory_warning_select layout in an object that holds direct
 * references to its five RadioButtons and its root MultiRowsRadioGroup, so callers need no
 * repeated view lookups. Both inflate overloads end in bind. bind resolves each child by id in a
 * fixed order and stops with a NullPointerException naming the first id it cannot find. The root
 * and sortTypeGroup are the same object, so either reference can be used to read or change the
 * checked button.
 */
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

public final class LayoutSortInventoryWarningSelectBinding implements ViewBinding {
  @NonNull
  private final MultiRowsRadioGroup rootView;

  /**
   * The five buttons are looked up inside the root group, each under its own id, and none is ever
   * null in a built instance because bind aborts before construction otherwise.
   */
  @NonNull
  public final RadioButton sortInventoryWarningAll;

  @NonNull
  public final RadioButton sortInventoryWarningLong;

  @NonNull
  public final RadioButton sortInventoryWarningOut;

  @NonNull
  public final RadioButton sortInventoryWarningRedundancy;

  @NonNull
  public final RadioButton sortInventoryWarningRemove;

  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private LayoutSortInventoryWarningSelectBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull RadioButton sortInventoryWarningAll, @NonNull RadioButton sortInventoryWarningLong,
      @NonNull RadioButton sortInventoryWarningOut,
      @NonNull RadioButton sortInventoryWarningRedundancy,
      @NonNull RadioButton sortInventoryWarningRemove,
      @NonNull MultiRowsRadioGroup sortTypeGroup) {
    this.rootView = rootView;
    this.sortInventoryWarningAll = sortInventoryWarningAll;
    this.sortInventoryWarningLong = sortInventoryWarningLong;
    this.sortInventoryWarningOut = sortInventoryWarningOut;
    this.sortInventoryWarningRedundancy = sortInventoryWarningRedundancy;
    this.sortInventoryWarningRemove = sortInventoryWarningRemove;
    this.sortTypeGroup = sortTypeGroup;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add getRoot() itself.
   */
  @NonNull
  public static LayoutSortInventoryWarningSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSortInventoryWarningSelectBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, then adds the view by
    // hand; a non-null parent still supplies the root's layout params. parent must be non-null
    // whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_sort_inventory_warning_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSortInventoryWarningSelectBinding bind(@NonNull View rootView) {
    // On the first missing child view, jumps to the error below with that view's id.
    int id;
    missingId: {
      id = R.id.sort_inventory_warning_all;
      // The cast throws ClassCastException if the view under this id is not a RadioButton; a
      // missing view yields null and takes the break instead.
      RadioButton sortInventoryWarningAll = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortInventoryWarningAll == null) {
        break missingId;
      }

      id = R.id.sort_inventory_warning_long;
      RadioButton sortInventoryWarningLong = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortInventoryWarningLong == null) {
        break missingId;
      }

      id = R.id.sort_inventory_warning_out;
      RadioButton sortInventoryWarningOut = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortInventoryWarningOut == null) {
        break missingId;
      }

      id = R.id.sort_inventory_warning_redundancy;
      RadioButton sortInventoryWarningRedundancy = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortInventoryWarningRedundancy == null) {
        break missingId;
      }

      id = R.id.sort_inventory_warning_remove;
      RadioButton sortInventoryWarningRemove = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortInventoryWarningRemove == null) {
        break missingId;
      }

      // Taken from rootView instead of being looked up, because the child search does not match
      // the root itself; the cast throws ClassCastException if the layout root is not a
      // MultiRowsRadioGroup.
      MultiRowsRadioGroup sortTypeGroup = (MultiRowsRadioGroup) rootView;

      return new LayoutSortInventoryWarningSelectBinding((MultiRowsRadioGroup) rootView,
          sortInventoryWarningAll, sortInventoryWarningLong, sortInventoryWarningOut,
          sortInventoryWarningRedundancy, sortInventoryWarningRemove, sortTypeGroup);
    }
    // Reached only through a break, with id still holding the last id tried. For example, if the
    // all and long buttons are found but sort_inventory_warning_out is not, that resource name
    // ends the message and the remaining lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
