/*
 * Wraps the layout_order_region_delivery_select layout, which has a LinearLayout root and one
 * required child view, sort_type_outside. inflate creates the view tree and always hands it to
 * bind, which finds the child, casts the root and builds the binding. If the child is absent, bind
 * throws a NullPointerException naming the missing resource.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutOrderRegionDeliverySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is typed as a plain View, so bind accepts a view of any class that carries this id.
   */
  @NonNull
  public final View sortTypeOutside;

  private LayoutOrderRegionDeliverySelectBinding(@NonNull LinearLayout rootView,
      @NonNull View sortTypeOutside) {
    this.rootView = rootView;
    this.sortTypeOutside = sortTypeOutside;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderRegionDeliverySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderRegionDeliverySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params, and attaching happens below, so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.layout_order_region_delivery_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderRegionDeliverySelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.sort_type_outside;
      View sortTypeOutside = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeOutside == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutOrderRegionDeliverySelectBinding((LinearLayout) rootView, sortTypeOutside);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
