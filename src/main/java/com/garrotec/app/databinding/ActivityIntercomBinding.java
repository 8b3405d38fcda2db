/*
 * Binding for the intercom layout. bind finds the send button and the amount text below the root.
 * It fails with the resource name of the first missing id, checking the button first. The root
 * must be a LinearLayout, or the final cast throws.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

/**
 * Holds the views of activity_intercom: the unread count and the button that opens the messenger.
 */
public final class ActivityIntercomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final TextView tvAmount;

  private ActivityIntercomBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull TextView tvAmount) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntercomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntercomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root's layout attributes resolve. Adding it
    // afterwards keeps bind working on the layout root.
    View root = inflater.inflate(R.layout.activity_intercom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntercomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so the exception after the block names the missing view; if
      // both are absent, btn_send is reported. A view with this id that isn't a Button makes the
      // assignment throw ClassCastException.
      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      // Reached only when both lookups found their views.
      return new ActivityIntercomBinding((LinearLayout) rootView, btnSend, tvAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
