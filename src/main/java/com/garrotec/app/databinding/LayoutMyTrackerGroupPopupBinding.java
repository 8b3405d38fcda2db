/*
 * Wraps the layout_my_tracker_group_popup view tree in one object that holds typed references to
 * its seven named child views and its ConstraintLayout root. Both inflate overloads end in bind,
 * and bind can also be given a root that was inflated elsewhere. bind looks up each child once, in
 * a fixed order, and either returns a fully populated instance or throws, so no instance exists
 * with a missing reference.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.HeiMaxRecyclerView;

public final class LayoutMyTrackerGroupPopupBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, which returns this same view typed as
   * a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionAgree;

  @NonNull
  public final TextView actionCancel;

  @NonNull
  public final HeiMaxRecyclerView list;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final View placeholder;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvManager;

  /**
   * Private so the only way to get an instance is bind, which has already checked every argument
   * for null.
   */
  private LayoutMyTrackerGroupPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionAgree, @NonNull TextView actionCancel,
      @NonNull HeiMaxRecyclerView list, @NonNull LinearLayout llButton, @NonNull View placeholder,
      @NonNull TextView tvLabel, @NonNull TextView tvManager) {
    this.rootView = rootView;
    this.actionAgree = actionAgree;
    this.actionCancel = actionCancel;
    this.list = list;
    this.llButton = llButton;
    this.placeholder = placeholder;
    this.tvLabel = tvLabel;
    this.tvManager = tvManager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyTrackerGroupPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent LayoutParams to build for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyTrackerGroupPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and addView is called by hand afterwards. The
    // parent is still passed so the root can get layout params of the parent's type. When
    // attachToParent is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_my_tracker_group_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyTrackerGroupPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first view that
    // was not found. For example, if action_agree is found but action_cancel is not, the message
    // names action_cancel and the five later lookups never run.
    missingId: {
      id = R.id.action_agree;
      TextView actionAgree = ViewBindings.findChildViewById(rootView, id);
      if (actionAgree == null) {
        break missingId;
      }

      id = R.id.action_cancel;
      TextView actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.list;
      HeiMaxRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      TextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      return new LayoutMyTrackerGroupPopupBinding((ConstraintLayout) rootView, actionAgree,
          actionCancel, list, llButton, placeholder, tvLabel, tvManager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
