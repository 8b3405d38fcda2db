/*
 * Binds a layout whose root is a MultiRowsRadioGroup holding three radio buttons. The inflate
 * overloads produce the view tree and pass its root to bind. bind finds each button by ID, stops
 * at the first one it cannot find and throws with its resource name. Otherwise it returns the
 * buttons together with the root. sortTypeGroup and getRoot both refer to that root group, so
 * either one reaches the group as a whole.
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

public final class LayoutListtingShipSelectBinding implements ViewBinding {
  @NonNull
  private final MultiRowsRadioGroup rootView;

  @NonNull
  public final RadioButton shipAllStatus;

  @NonNull
  public final RadioButton shipFba;

  @NonNull
  public final RadioButton shipFbm;

  /**
   * The same object as rootView, not a separate child, so a listener or check change applied
   * through either reference affects the same group.
   */
  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  private LayoutListtingShipSelectBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull RadioButton shipAllStatus, @NonNull RadioButton shipFba,
      @NonNull RadioButton shipFbm, @NonNull MultiRowsRadioGroup sortTypeGroup) {
    this.rootView = rootView;
    this.shipAllStatus = shipAllStatus;
    this.shipFba = shipFba;
    this.shipFbm = shipFbm;
    this.sortTypeGroup = sortTypeGroup;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListtingShipSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListtingShipSelectBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the group root itself; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_listting_ship_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListtingShipSelectBinding bind(@NonNull View rootView) {
    int id;
    // Only the three buttons are looked up; the group needs no lookup, and id always holds the
    // most recent ID tried, so a break reports the button that was missing.
    missingId: {
      id = R.id.ship_all_status;
      RadioButton shipAllStatus = ViewBindings.findChildViewById(rootView, id);
      if (shipAllStatus == null) {
        break missingId;
      }

      id = R.id.ship_fba;
      RadioButton shipFba = ViewBindings.findChildViewById(rootView, id);
      if (shipFba == null) {
        break missingId;
      }

      id = R.id.ship_fbm;
      RadioButton shipFbm = ViewBindings.findChildViewById(rootView, id);
      if (shipFbm == null) {
        break missingId;
      }

      // The root view itself is the sort type group
      MultiRowsRadioGroup sortTypeGroup = (MultiRowsRadioGroup) rootView;

      // The cast just above and this one both need the layout root to be a MultiRowsRadioGroup;
      // any other root throws ClassCastException rather than the missing-view error.
      return new LayoutListtingShipSelectBinding((MultiRowsRadioGroup) rootView, shipAllStatus,
          shipFba, shipFbm, sortTypeGroup);
    }
    // Builds the error from the failing ID's package:type/entry name. For example, a missing
    // ship_fbm button gives a message ending in id/ship_fbm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
