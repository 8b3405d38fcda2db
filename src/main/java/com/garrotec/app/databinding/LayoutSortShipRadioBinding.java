/*
 * Binds layout_sort_ship_radio, a LinearLayout, to an object holding the sortTagOutside view and a
 * nested LayoutShipStatusRadioBinding made from the view under status. bind looks up
 * sort_tag_outside before status and throws a NullPointerException naming the first one missing.
 * The nested binding is created only once both views are found.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutSortShipRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under sort_tag_outside, unlike the sibling bindings that use sort_type_outside.
   */
  @NonNull
  public final View sortTagOutside;

  /**
   * A binding rather than a view, so the contents of the status part are reached through its
   * fields.
   */
  @NonNull
  public final LayoutShipStatusRadioBinding status;

  private LayoutSortShipRadioBinding(@NonNull LinearLayout rootView,
      @NonNull View sortTagOutside, @NonNull LayoutShipStatusRadioBinding status) {
    this.rootView = rootView;
    this.sortTagOutside = sortTagOutside;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSortShipRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSortShipRadioBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params during inflation; the manual addView below
    // needs parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sort_ship_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSortShipRadioBinding bind(@NonNull View rootView) {
    // On the first missing child view, jumps to the error below with that view's id.
    int id;
    missingId: {
      id = R.id.sort_tag_outside;
      View sortTagOutside = ViewBindings.findChildViewById(rootView, id);
      if (sortTagOutside == null) {
        break missingId;
      }

      id = R.id.status;
      View status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }
      // Exceptions from the nested bind are not caught here, so they escape this method and no
      // outer binding is returned.
      LayoutShipStatusRadioBinding binding_status = LayoutShipStatusRadioBinding.bind(status);

      return new LayoutSortShipRadioBinding((LinearLayout) rootView, sortTagOutside,
          binding_status);
    }
    // For example, if sort_tag_outside is present but status is not, id holds status and that
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
