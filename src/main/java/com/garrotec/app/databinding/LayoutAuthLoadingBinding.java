/*
 * Binds the layout_auth_loading layout, whose LinearLayout root must contain a MaterialButton, a
 * ProgressBar and two TextViews. Both inflate overloads inflate the layout detached and delegate
 * to bind. bind checks the four IDs in a fixed order. It either builds the binding from all four
 * views or throws a NullPointerException with the resource name of the first missing ID.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutAuthLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionContactUs;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView subTipContent;

  @NonNull
  public final TextView tipContent;

  private LayoutAuthLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionContactUs, @NonNull ProgressBar progress,
      @NonNull TextView subTipContent, @NonNull TextView tipContent) {
    this.rootView = rootView;
    this.actionContactUs = actionContactUs;
    this.progress = progress;
    this.subTipContent = subTipContent;
    this.tipContent = tipContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAuthLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is unattached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuthLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_auth_loading, parent, false);
    // addView is reached only when attachToParent is true, and a null parent then throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAuthLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Of action_contact_us, progress, sub_tip_content and tip_content, checked in that order,
      // the first absent one is the ID left in id when the block is left.
      id = R.id.action_contact_us;
      MaterialButton actionContactUs = ViewBindings.findChildViewById(rootView, id);
      if (actionContactUs == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sub_tip_content;
      TextView subTipContent = ViewBindings.findChildViewById(rootView, id);
      if (subTipContent == null) {
        break missingId;
      }

      id = R.id.tip_content;
      TextView tipContent = ViewBindings.findChildViewById(rootView, id);
      if (tipContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new LayoutAuthLoadingBinding((LinearLayout) rootView, actionContactUs, progress,
          subTipContent, tipContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
