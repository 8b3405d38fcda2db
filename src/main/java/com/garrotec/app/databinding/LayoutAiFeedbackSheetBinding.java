/*
 * Holds typed references to the twelve views of layout_ai_feedback_sheet: layouts, four check
 * boxes, an AppCompatEditText and four text views, under a ConstraintLayout root. inflate builds
 * the tree from the layout and hands the root to bind. bind resolves every id in a fixed order and
 * returns a holder only if all are present. Otherwise it throws a NullPointerException whose
 * message carries the resource name of the first id not found. The fields are final and set once
 * by the private constructor, so a holder always points at the views of the single tree it was
 * bound to.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutAiFeedbackSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final CheckBox cb1;

  @NonNull
  public final CheckBox cb2;

  @NonNull
  public final CheckBox cb3;

  @NonNull
  public final CheckBox cb4;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final AppCompatEditText etFeedback;

  @NonNull
  public final LinearLayout llBox;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only through bind, which passes views already checked for null.
   */
  private LayoutAiFeedbackSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomMenu, @NonNull CheckBox cb1, @NonNull CheckBox cb2,
      @NonNull CheckBox cb3, @NonNull CheckBox cb4, @NonNull ConstraintLayout clInput,
      @NonNull AppCompatEditText etFeedback, @NonNull LinearLayout llBox,
      @NonNull TextView tvCancel, @NonNull TextView tvNumber, @NonNull TextView tvSend,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.cb1 = cb1;
    this.cb2 = cb2;
    this.cb3 = cb3;
    this.cb4 = cb4;
    this.clInput = clInput;
    this.etFeedback = etFeedback;
    this.llBox = llBox;
    this.tvCancel = tvCancel;
    this.tvNumber = tvNumber;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiFeedbackSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the XML root's layout_ attributes are dropped, since
    // LayoutInflater needs a parent to build layout params from them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiFeedbackSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent. When attachToParent is true, addView is called on parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_ai_feedback_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiFeedbackSheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step stores the id in id before the lookup, so breaking out of the labeled block leaves
    // the failing id ready for the error message below.
    missingId: {
      id = R.id.bottom_menu;
      LinearLayout bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.cb1;
      CheckBox cb1 = ViewBindings.findChildViewById(rootView, id);
      if (cb1 == null) {
        break missingId;
      }

      id = R.id.cb2;
      CheckBox cb2 = ViewBindings.findChildViewById(rootView, id);
      if (cb2 == null) {
        break missingId;
      }

      id = R.id.cb3;
      CheckBox cb3 = ViewBindings.findChildViewById(rootView, id);
      if (cb3 == null) {
        break missingId;
      }

      id = R.id.cb4;
      CheckBox cb4 = ViewBindings.findChildViewById(rootView, id);
      if (cb4 == null) {
        break missingId;
      }

      // cl_input is itself a ConstraintLayout inside the root. Lookups search all descendants, so
      // views nested in it, such as et_feedback, are still found from rootView.
      id = R.id.cl_input;
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      // The declared type is AppCompatEditText. A view with this id that is not one fails at this
      // assignment with ClassCastException rather than reaching the missing-id path.
      AppCompatEditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.ll_box;
      LinearLayout llBox = ViewBindings.findChildViewById(rootView, id);
      if (llBox == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. The check boxes go in as cb1 to cb4 in
      // the same order as the constructor parameters.
      return new LayoutAiFeedbackSheetBinding((ConstraintLayout) rootView, bottomMenu, cb1, cb2,
          cb3, cb4, clInput, etFeedback, llBox, tvCancel, tvNumber, tvSend, tvTitle);
    }
    // For example, if cb3 is absent, the lookups of bottom_menu, cb1 and cb2 succeed, id holds
    // R.id.cb3, and the message ends with <package>:id/cb3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
