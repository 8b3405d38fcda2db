/*
 * Wraps layout_un_auth_deep, a LinearLayout root with two MaterialButtons and a nested
 * LinearLayout with id card. inflate creates the tree and always finishes in bind. bind finds the
 * three children by id and returns them with the root, or throws NullPointerException for the
 * first one missing.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutUnAuthDeepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionReAuth;

  @NonNull
  public final MaterialButton actionView;

  /**
   * card is a child LinearLayout found by id; it is a different view from the root, even though
   * both have the same type.
   */
  @NonNull
  public final LinearLayout card;

  private LayoutUnAuthDeepBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionReAuth, @NonNull MaterialButton actionView,
      @NonNull LinearLayout card) {
    this.rootView = rootView;
    this.actionReAuth = actionReAuth;
    this.actionView = actionView;
    this.card = card;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnAuthDeepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnAuthDeepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the LinearLayout root; the optional addView
    // below attaches that same view to parent.
    View root = inflater.inflate(R.layout.layout_un_auth_deep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnAuthDeepBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its id.
    int id;
    missingId: {
      // The search order is action_re_auth, action_view, card. If action_view is missing, the
      // block breaks there, id stays R.id.action_view, and card is not looked up.
      id = R.id.action_re_auth;
      MaterialButton actionReAuth = ViewBindings.findChildViewById(rootView, id);
      if (actionReAuth == null) {
        break missingId;
      }

      id = R.id.action_view;
      MaterialButton actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      return new LayoutUnAuthDeepBinding((LinearLayout) rootView, actionReAuth, actionView, card);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
