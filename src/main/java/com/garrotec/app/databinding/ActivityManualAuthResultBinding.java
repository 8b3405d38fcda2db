/*
 * Binds the authorization result screen. bind requires an auth button and a nations grid under the
 * root, and reuses the root as the container. It throws with the missing id's name when either
 * lookup fails.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityManualAuthResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton authButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final GridView nations;

  private ActivityManualAuthResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton authButton, @NonNull ConstraintLayout container,
      @NonNull GridView nations) {
    this.rootView = rootView;
    this.authButton = authButton;
    this.container = container;
    this.nations = nations;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualAuthResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualAuthResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the inflated root and not the parent; adding it
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_manual_auth_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualAuthResultBinding bind(@NonNull View rootView) {
    int id;
    // There are only two lookups. A missing auth_button stops before the grid is checked, so the
    // message names auth_button even if both views are absent.
    missingId: {
      id = R.id.auth_button;
      MaterialButton authButton = ViewBindings.findChildViewById(rootView, id);
      if (authButton == null) {
        break missingId;
      }

      // The root layout itself serves as the container view
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.nations;
      GridView nations = ViewBindings.findChildViewById(rootView, id);
      if (nations == null) {
        break missingId;
      }

      // rootView and container here are the same object.
      return new ActivityManualAuthResultBinding((ConstraintLayout) rootView, authButton, container,
          nations);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
