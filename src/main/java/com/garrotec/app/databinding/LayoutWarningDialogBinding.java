/*
 * Binds layout_warning_dialog, whose ConstraintLayout root holds four TextViews, two ImageViews
 * and a plain View. bind looks each one up under the root in declaration order and throws a
 * NullPointerException with the resource name of the first missing ID. On success the private
 * constructor stores all seven references, and getRoot returns the view that bind received.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutWarningDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionAgree;

  @NonNull
  public final TextView actionCancel;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as plain View, so whatever widget class carries the placeholder ID satisfies the lookup
   * without a cast failure.
   */
  @NonNull
  public final View placeholder;

  @NonNull
  public final TextView statement;

  @NonNull
  public final ImageView tipHead;

  @NonNull
  public final TextView tvContent;

  private LayoutWarningDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionAgree, @NonNull TextView actionCancel, @NonNull ImageView ivClose,
      @NonNull View placeholder, @NonNull TextView statement, @NonNull ImageView tipHead,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.actionAgree = actionAgree;
    this.actionCancel = actionCancel;
    this.ivClose = ivClose;
    this.placeholder = placeholder;
    this.statement = statement;
    this.tipHead = tipHead;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWarningDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent but does not attach the root. Attaching is done by hand and
    // works only with a non-null parent.
    View root = inflater.inflate(R.layout.layout_warning_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWarningDialogBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before every lookup is what lets the shared failure path after the block name the
    // right view. For example, if statement is missing but the first four views exist, the message
    // reports :id/statement.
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

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.statement;
      TextView statement = ViewBindings.findChildViewById(rootView, id);
      if (statement == null) {
        break missingId;
      }

      id = R.id.tip_head;
      ImageView tipHead = ViewBindings.findChildViewById(rootView, id);
      if (tipHead == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException here.
      return new LayoutWarningDialogBinding((ConstraintLayout) rootView, actionAgree, actionCancel,
          ivClose, placeholder, statement, tipHead, tvContent);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
