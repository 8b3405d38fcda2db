/*
 * Binds a selection layout under a LinearLayout root: three radio buttons, a MultiRowsRadioGroup
 * and a plain view. Both inflate overloads build the tree unattached and pass it to bind. bind
 * requires all five children, builds the object only when each one is found, and otherwise throws,
 * naming the first id it cannot find.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.MultiRowsRadioGroup;

public final class LayoutSettledSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbSettled;

  @NonNull
  public final RadioButton rbUnsettled;

  @NonNull
  public final MultiRowsRadioGroup settledTypeGroup;

  @NonNull
  public final View settledTypeOutside;

  private LayoutSettledSelectBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbAll,
      @NonNull RadioButton rbSettled, @NonNull RadioButton rbUnsettled,
      @NonNull MultiRowsRadioGroup settledTypeGroup, @NonNull View settledTypeOutside) {
    this.rootView = rootView;
    this.rbAll = rbAll;
    this.rbSettled = rbSettled;
    this.rbUnsettled = rbUnsettled;
    this.settledTypeGroup = settledTypeGroup;
    this.settledTypeOutside = settledTypeOutside;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettledSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses the parent only for layout params; attaching happens through addView, so
   * attachToParent set to true with a null parent fails there.
   */
  @NonNull
  public static LayoutSettledSelectBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_settled_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettledSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in the order rb_all, rb_settled, rb_unsettled, settled_type_group,
      // settled_type_outside. The first null ends the search, so at most one missing id is
      // reported per call.
      id = R.id.rb_all;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_settled;
      RadioButton rbSettled = ViewBindings.findChildViewById(rootView, id);
      if (rbSettled == null) {
        break missingId;
      }

      id = R.id.rb_unsettled;
      RadioButton rbUnsettled = ViewBindings.findChildViewById(rootView, id);
      if (rbUnsettled == null) {
        break missingId;
      }

      id = R.id.settled_type_group;
      // findChildViewById returns a generic type, so the assignment casts the found view. The view
      // with this id must be a MultiRowsRadioGroup or a subclass, or a class cast error is thrown.
      MultiRowsRadioGroup settledTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (settledTypeGroup == null) {
        break missingId;
      }

      id = R.id.settled_type_outside;
      View settledTypeOutside = ViewBindings.findChildViewById(rootView, id);
      if (settledTypeOutside == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a root that is not a LinearLayout then
      // fails with a class cast error.
      return new LayoutSettledSelectBinding((LinearLayout) rootView, rbAll, rbSettled, rbUnsettled,
          settledTypeGroup, settledTypeOutside);
    }
    // The message carries the full resource name of the missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
