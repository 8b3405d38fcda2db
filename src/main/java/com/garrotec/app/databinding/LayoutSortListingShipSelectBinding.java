/*
 * Binds the layout_sort_listing_ship_select layout, a LinearLayout root, to an object holding its
 * single required child sortTypeOutside as a plain View. Both inflate overloads route through
 * bind, which throws a NullPointerException naming sort_type_outside when the child cannot be
 * found.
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

public final class LayoutSortListingShipSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so whatever widget the layout places under sort_type_outside is accepted
   * without a cast check.
   */
  @NonNull
  public final View sortTypeOutside;

  private LayoutSortListingShipSelectBinding(@NonNull LinearLayout rootView,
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
  public static LayoutSortListingShipSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSortListingShipSelectBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the view is added manually below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sort_listing_ship_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSortListingShipSelectBinding bind(@NonNull View rootView) {
    // On the first missing child view, jumps to the error below with that view's id.
    int id;
    missingId: {
      id = R.id.sort_type_outside;
      View sortTypeOutside = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeOutside == null) {
        break missingId;
      }

      // Only the root is cast, so a root that is not a LinearLayout fails here with
      // ClassCastException after the lookup has succeeded.
      return new LayoutSortListingShipSelectBinding((LinearLayout) rootView, sortTypeOutside);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
