/*
 * Binds the listing_update_fail layout by inflating it or wrapping an already inflated tree, then
 * finding its two MaterialButtons and four TextViews by id and exposing them as final fields
 * beside the ConstraintLayout root. Both inflate overloads end in bind, which either returns a
 * binding with every field filled or throws, so a caller never holds an instance with a null view.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListingUpdateFailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionContactUs;

  @NonNull
  public final MaterialButton actionKnow;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView hCode;

  @NonNull
  public final TextView hMsg;

  @NonNull
  public final TextView msg;

  /**
   * Private, so bind is the only way to create an instance, and it passes views only after
   * checking each one for null.
   */
  private ListingUpdateFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionContactUs, @NonNull MaterialButton actionKnow,
      @NonNull TextView code, @NonNull TextView hCode, @NonNull TextView hMsg,
      @NonNull TextView msg) {
    this.rootView = rootView;
    this.actionContactUs = actionContactUs;
    this.actionKnow = actionKnow;
    this.code = code;
    this.hCode = hCode;
    this.hMsg = hMsg;
    this.msg = msg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingUpdateFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingUpdateFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root; with attach
    // true it would return the parent instead of the root that bind expects.
    View root = inflater.inflate(R.layout.listing_update_fail, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingUpdateFailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it names the view just missed; e.g. if
      // action_contact_us is found but action_know is not, the exception reports the action_know
      // id.
      id = R.id.action_contact_us;
      MaterialButton actionContactUs = ViewBindings.findChildViewById(rootView, id);
      if (actionContactUs == null) {
        break missingId;
      }

      id = R.id.action_know;
      MaterialButton actionKnow = ViewBindings.findChildViewById(rootView, id);
      if (actionKnow == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.h_code;
      TextView hCode = ViewBindings.findChildViewById(rootView, id);
      if (hCode == null) {
        break missingId;
      }

      id = R.id.h_msg;
      TextView hMsg = ViewBindings.findChildViewById(rootView, id);
      if (hMsg == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ListingUpdateFailBinding((ConstraintLayout) rootView, actionContactUs, actionKnow,
          code, hCode, hMsg, msg);
    }
    // getResourceName gives the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/code".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
