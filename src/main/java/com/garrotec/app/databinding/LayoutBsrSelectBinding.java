/*
 * Wraps the view tree of the layout_bsr_select layout in an object whose public final fields point
 * at its eight required children, among them two buttons, a checkbox, a RecyclerView and the title
 * views. Both inflate overloads build the tree and pass its root to bind. bind finds every child
 * by id and calls the private constructor only after all of them are found, so an instance never
 * holds a null view.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutBsrSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatCheckBox cbAllSelect;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlSubmit;

  @NonNull
  public final RecyclerView rvLsb;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind, which has already checked every view for null, is the only way to create
   * an instance.
   */
  private LayoutBsrSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnConfirm,
      @NonNull AppCompatCheckBox cbAllSelect, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout rlSubmit, @NonNull RecyclerView rvLsb, @NonNull TextView tvAllSelect,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.cbAllSelect = cbAllSelect;
    this.llTitle = llTitle;
    this.rlSubmit = rlSubmit;
    this.rvLsb = rvLsb;
    this.tvAllSelect = tvAllSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same view object that was handed to bind, so it is the one a caller attaches to
    // a window or dialog.
    return rootView;
  }

  @NonNull
  public static LayoutBsrSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBsrSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that inflate returns the layout's own root rather than the parent; the
    // parent still supplies layout params for it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_bsr_select, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBsrSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out with id still set to the view it sought; for example, if
    // btn_cancel is found but btn_confirm is not, the code after the block receives
    // R.id.btn_confirm.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb_all_select;
      AppCompatCheckBox cbAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbAllSelect == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_submit;
      RelativeLayout rlSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rlSubmit == null) {
        break missingId;
      }

      id = R.id.rv_lsb;
      RecyclerView rvLsb = ViewBindings.findChildViewById(rootView, id);
      if (rvLsb == null) {
        break missingId;
      }

      id = R.id.tv_all_select;
      TextView tvAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type makes this cast throw
      // ClassCastException instead of the missing-view error.
      return new LayoutBsrSelectBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          cbAllSelect, llTitle, rlSubmit, rvLsb, tvAllSelect, tvTitle);
    }
    // getResourceName returns the full package:type/entry form, so a missing confirm button yields
    // a message ending in id/btn_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
