/*
 * Exposes the views of the layout_goto_web_dialog layout under a ConstraintLayout root: two
 * TextViews named as agree and cancel actions, an image, a statement text and a heading text.
 * inflate builds the tree and passes it to bind, which checks all five ids in order. If any one is
 * missing, bind throws instead of building a binding, so every field of a returned binding is set.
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

public final class LayoutGotoWebDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionAgree;

  @NonNull
  public final TextView actionCancel;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView statement;

  @NonNull
  public final TextView tipHead;

  /**
   * Private; instances exist only after bind has found all five views.
   */
  private LayoutGotoWebDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionAgree, @NonNull TextView actionCancel, @NonNull ImageView ivImg,
      @NonNull TextView statement, @NonNull TextView tipHead) {
    this.rootView = rootView;
    this.actionAgree = actionAgree;
    this.actionCancel = actionCancel;
    this.ivImg = ivImg;
    this.statement = statement;
    this.tipHead = tipHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGotoWebDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means no layout params from a container are applied and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGotoWebDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the inflated root is returned. Attaching, when
    // requested, happens next through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_goto_web_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGotoWebDialogBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, from action_agree first to tip_head last. When several views are
    // missing, the exception names the first one in this order.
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

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.statement;
      TextView statement = ViewBindings.findChildViewById(rootView, id);
      if (statement == null) {
        break missingId;
      }

      id = R.id.tip_head;
      TextView tipHead = ViewBindings.findChildViewById(rootView, id);
      if (tipHead == null) {
        break missingId;
      }

      // Assumes the root is a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new LayoutGotoWebDialogBinding((ConstraintLayout) rootView, actionAgree, actionCancel,
          ivImg, statement, tipHead);
    }
    // getResourceName turns the failing numeric id into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
