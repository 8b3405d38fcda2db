/*
 * Inflates or wraps layout_user_logout and exposes its NestedScrollView, TextView and ShadowButton
 * as typed, non-null fields. Both inflate overloads end in bind, which finds each child by ID and
 * either throws a NullPointerException naming the first absent one or builds the instance through
 * the private constructor. getRoot then returns the exact view that bind received.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.garrotec.app.R;
import com.garrotec.app.widget.ShadowButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutUserLogoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvLogOff;

  @NonNull
  public final ShadowButton userLogout;

  private LayoutUserLogoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView tvLogOff,
      @NonNull ShadowButton userLogout) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.tvLogOff = tvLogOff;
    this.userLogout = userLogout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater size the root from the
    // parent's layout params without adding it. The manual addView below therefore needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_user_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserLogoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves id on the view that was not found.
    // If tv_log_off is absent, for example, the message ends with a name like ...:id/tv_log_off.
    missingId: {
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tv_log_off;
      TextView tvLogOff = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOff == null) {
        break missingId;
      }

      id = R.id.user_logout;
      ShadowButton userLogout = ViewBindings.findChildViewById(rootView, id);
      if (userLogout == null) {
        break missingId;
      }

      return new LayoutUserLogoutBinding((ConstraintLayout) rootView, nestedScrollView, tvLogOff,
          userLogout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
