/*
 * Binds the pay_done_share layout: a ConstraintLayout root holding a LinearLayout, two
 * MaterialButtons and a TextView. inflate creates the views and passes the root to bind. bind
 * checks the four children by id in field order and builds the object only when all of them are
 * present. The first missing id is named in a NullPointerException.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPayDoneShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout action;

  @NonNull
  public final MaterialButton nextTime;

  @NonNull
  public final MaterialButton shareNow;

  @NonNull
  public final TextView tip;

  private LayoutPayDoneShareBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout action,
      @NonNull MaterialButton nextTime, @NonNull MaterialButton shareNow, @NonNull TextView tip) {
    this.rootView = rootView;
    this.action = action;
    this.nextTime = nextTime;
    this.shareNow = shareNow;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayDoneShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayDoneShareBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_pay_done_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayDoneShareBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id holding the child that was not found, for example
    // R.id.share_now when action and next_time exist but share_now does not.
    missingId: {
      id = R.id.action;
      LinearLayout action = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.next_time;
      MaterialButton nextTime = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (nextTime == null) {
        break missingId;
      }

      id = R.id.share_now;
      MaterialButton shareNow = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (shareNow == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // Reached only with all four children found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LayoutPayDoneShareBinding((ConstraintLayout) rootView, action, nextTime, shareNow,
          tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
