/*
 * Holds typed references to the views of the layout_auth_expired layout: a ConstraintLayout root,
 * a MaterialButton, two ImageViews, a LinearLayout and six TextViews. Either inflate method builds
 * the view tree and hands its root to bind. bind looks up each required child by ID in a fixed
 * order and stops at the first one that is absent, throwing with that ID's resource name.
 * Otherwise it passes all ten children to the private constructor, so an instance exists only when
 * every field is set.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutAuthExpiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and is filled only through bind after its lookup succeeded,
   * so none is null on a built instance.
   */
  @NonNull
  public final MaterialButton action;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView sologon;

  @NonNull
  public final LinearLayout tip;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvSite;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  @NonNull
  public final TextView tvTip4;

  private LayoutAuthExpiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton action, @NonNull ImageView ivClose, @NonNull ImageView sologon,
      @NonNull LinearLayout tip, @NonNull TextView tvAccount, @NonNull TextView tvSite,
      @NonNull TextView tvTip1, @NonNull TextView tvTip2, @NonNull TextView tvTip3,
      @NonNull TextView tvTip4) {
    this.rootView = rootView;
    this.action = action;
    this.ivClose = ivClose;
    this.sologon = sologon;
    this.tip = tip;
    this.tvAccount = tvAccount;
    this.tvSite = tvSite;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
    this.tvTip4 = tvTip4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAuthExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuthExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false for attachToRoot
    // makes inflate return the layout's own top view; attaching, if asked for, is done just below
    // instead.
    View root = inflater.inflate(R.layout.layout_auth_expired, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAuthExpiredBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break out of the labeled block, it holds the
    // ID of the view that was not found.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first is reported;
      // with both iv_close and tv_site absent, the message names iv_close.
      id = R.id.action;
      MaterialButton action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.sologon;
      ImageView sologon = ViewBindings.findChildViewById(rootView, id);
      if (sologon == null) {
        break missingId;
      }

      id = R.id.tip;
      LinearLayout tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_site;
      TextView tvSite = ViewBindings.findChildViewById(rootView, id);
      if (tvSite == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip3;
      TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      id = R.id.tv_tip4;
      TextView tvTip4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip4 == null) {
        break missingId;
      }

      // The cast expects the layout's top view to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new LayoutAuthExpiredBinding((ConstraintLayout) rootView, action, ivClose, sologon,
          tip, tvAccount, tvSite, tvTip1, tvTip2, tvTip3, tvTip4);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
