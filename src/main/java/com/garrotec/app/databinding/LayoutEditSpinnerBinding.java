/*
 * Holds typed references to the views of the edit spinner layout: an AppCompatEditText, two
 * ImageViews, a plain View and a LinearLayout inside a ConstraintLayout root. inflate builds the
 * tree from layout_edit_spinner and hands it to bind, which looks up all five children by id
 * before building the binding. Any absent child aborts with an exception, so the fields are never
 * null once an instance exists.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutEditSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView editCancel;

  @NonNull
  public final AppCompatEditText editSipnnerEdit;

  @NonNull
  public final ImageView editSpinnerExpand;

  /**
   * Looked up as a plain View, so a widget of any type with this id satisfies bind.
   */
  @NonNull
  public final View editSpinnerExpandAbove;

  @NonNull
  public final LinearLayout llEdit;

  private LayoutEditSpinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView editCancel, @NonNull AppCompatEditText editSipnnerEdit,
      @NonNull ImageView editSpinnerExpand, @NonNull View editSpinnerExpandAbove,
      @NonNull LinearLayout llEdit) {
    this.rootView = rootView;
    this.editCancel = editCancel;
    this.editSipnnerEdit = editSipnnerEdit;
    this.editSpinnerExpand = editSpinnerExpand;
    this.editSpinnerExpandAbove = editSpinnerExpandAbove;
    this.llEdit = llEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached first, so bind always runs on the new root; when
    // attachToParent is true, that root is then added as the last child of parent.
    View root = inflater.inflate(R.layout.layout_edit_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditSpinnerBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing id is reported.
    int id;
    // The labeled block lets each failed lookup break out to the single error path below, with id
    // still holding the failing resource id.
    missingId: {
      id = R.id.edit_cancel;
      ImageView editCancel = ViewBindings.findChildViewById(rootView, id);
      if (editCancel == null) {
        break missingId;
      }

      id = R.id.edit_sipnner_edit;
      AppCompatEditText editSipnnerEdit = ViewBindings.findChildViewById(rootView, id);
      if (editSipnnerEdit == null) {
        break missingId;
      }

      id = R.id.edit_spinner_expand;
      ImageView editSpinnerExpand = ViewBindings.findChildViewById(rootView, id);
      if (editSpinnerExpand == null) {
        break missingId;
      }

      id = R.id.edit_spinner_expand_above;
      View editSpinnerExpandAbove = ViewBindings.findChildViewById(rootView, id);
      if (editSpinnerExpandAbove == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      // findChildViewById returns the found view cast to the assigned type, so a different widget
      // class under ll_edit throws ClassCastException here instead of taking the missing-id path.
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      return new LayoutEditSpinnerBinding((ConstraintLayout) rootView, editCancel, editSipnnerEdit,
          editSpinnerExpand, editSpinnerExpandAbove, llEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
