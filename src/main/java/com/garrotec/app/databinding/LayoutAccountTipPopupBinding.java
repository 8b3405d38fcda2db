/*
 * Holds typed references to the cancel action and statement text views of the account tip popup,
 * whose root is a LinearLayout. Both inflate overloads funnel into bind, which resolves each
 * required view by id before the constructor runs, so an instance never exists with a missing
 * view. A missing id instead throws a NullPointerException naming that id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutAccountTipPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionCancel;

  @NonNull
  public final TextView statement;

  private LayoutAccountTipPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionCancel, @NonNull TextView statement) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.statement = statement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountTipPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountTipPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so both overloads end in the same bind call.
    View root = inflater.inflate(R.layout.layout_account_tip_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountTipPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action_cancel;
      TextView actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.statement;
      TextView statement = ViewBindings.findChildViewById(rootView, id);
      if (statement == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutAccountTipPopupBinding((LinearLayout) rootView, actionCancel, statement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
