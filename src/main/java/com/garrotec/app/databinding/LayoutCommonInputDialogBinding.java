/*
 * Binds the layout_common_input_dialog tree to public final fields: a ConstraintLayout root with
 * agree and cancel text views, a close icon, a placeholder view, an EditText and a heading.
 * inflate builds the tree from the layout and passes it to bind. bind walks the six ids in a fixed
 * order and returns an instance once all are found; otherwise it throws with the resource name of
 * the first missing id. The fields never change after construction, so a binding stays tied to the
 * views it was given.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCommonInputDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionAgree;

  @NonNull
  public final TextView actionCancel;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View placeholder;

  @NonNull
  public final EditText searchContent;

  @NonNull
  public final TextView tipHead;

  private LayoutCommonInputDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionAgree,
      @NonNull TextView actionCancel, @NonNull ImageView ivClose, @NonNull View placeholder,
      @NonNull EditText searchContent, @NonNull TextView tipHead) {
    this.rootView = rootView;
    this.actionAgree = actionAgree;
    this.actionCancel = actionCancel;
    this.ivClose = ivClose;
    this.placeholder = placeholder;
    this.searchContent = searchContent;
    this.tipHead = tipHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonInputDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonInputDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.action_agree;
      TextView actionAgree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionAgree == null) {
        break missingId;
      }

      id = R.id.action_cancel;
      TextView actionCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.placeholder;
      // There is no cast here. Each of the other lookups throws ClassCastException if its id lands
      // on a view of another class.
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.search_content;
      EditText searchContent = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.tip_head;
      TextView tipHead = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipHead == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws even though every child was
      // found.
      return new LayoutCommonInputDialogBinding((ConstraintLayout) rootView, actionAgree,
          actionCancel, ivClose, placeholder, searchContent, tipHead);
    }
    // getResourceName returns the full package:type/entry form, so when only tip_head is absent
    // the message ends in something like :id/tip_head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
