/*
 * Wraps the view tree of the layout_buy_add_on_dialog layout in an object with twenty public final
 * fields: four nested ConstraintLayouts, a MaterialButton, a CommonStepper, a close ImageView, a
 * ProgressBar and twelve TextViews. The inflate overloads build the tree from the layout resource
 * and pass its root to bind. bind looks up each child by id in a fixed order and builds the
 * instance only after all twenty are found. A missing id ends the call with an exception that
 * names the first id that failed.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.CommonStepper;
import com.google.android.material.button.MaterialButton;

/**
 * Each public field holds a view found under the root by id; the root itself is kept private and
 * reached only through getRoot.
 */
public final class LayoutBuyAddOnDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four ConstraintLayout groups are found by searching from the root, and so are the
   * TextViews nested inside them; no lookup starts from one of these groups.
   */
  @NonNull
  public final ConstraintLayout clMoney;

  @NonNull
  public final ConstraintLayout clPk;

  @NonNull
  public final ConstraintLayout clQuantity;

  @NonNull
  public final ConstraintLayout clStep;

  @NonNull
  public final MaterialButton confirmAction;

  /**
   * Typed as the app's own CommonStepper widget, so the cs_num view in the layout must be that
   * class or a subclass.
   */
  @NonNull
  public final CommonStepper csNum;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar progress;

  /**
   * Most value TextViews here come paired with a matching Label TextView; bind requires both
   * halves of each pair, so dropping either from the layout makes binding fail.
   */
  @NonNull
  public final TextView tvAfter;

  @NonNull
  public final TextView tvAfterLabel;

  @NonNull
  public final TextView tvBefore;

  @NonNull
  public final TextView tvBeforeLabel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvStep;

  /**
   * The parameters are positional and fifteen of them share the TextView type, so swapping two
   * arguments in the call at the end of bind would still compile but wire each field to the wrong
   * view.
   */
  private LayoutBuyAddOnDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMoney, @NonNull ConstraintLayout clPk,
      @NonNull ConstraintLayout clQuantity, @NonNull ConstraintLayout clStep,
      @NonNull MaterialButton confirmAction, @NonNull CommonStepper csNum,
      @NonNull ImageView ivClose, @NonNull ProgressBar progress, @NonNull TextView tvAfter,
      @NonNull TextView tvAfterLabel, @NonNull TextView tvBefore, @NonNull TextView tvBeforeLabel,
      @NonNull TextView tvDate, @NonNull TextView tvDateLabel, @NonNull TextView tvMoney,
      @NonNull TextView tvMoneyLabel, @NonNull TextView tvName, @NonNull TextView tvNameLabel,
      @NonNull TextView tvNum, @NonNull TextView tvStep) {
    this.rootView = rootView;
    this.clMoney = clMoney;
    this.clPk = clPk;
    this.clQuantity = clQuantity;
    this.clStep = clStep;
    this.confirmAction = confirmAction;
    this.csNum = csNum;
    this.ivClose = ivClose;
    this.progress = progress;
    this.tvAfter = tvAfter;
    this.tvAfterLabel = tvAfterLabel;
    this.tvBefore = tvBefore;
    this.tvBeforeLabel = tvBeforeLabel;
    this.tvDate = tvDate;
    this.tvDateLabel = tvDateLabel;
    this.tvMoney = tvMoney;
    this.tvMoneyLabel = tvMoneyLabel;
    this.tvName = tvName;
    this.tvNameLabel = tvNameLabel;
    this.tvNum = tvNum;
    this.tvStep = tvStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, which is the object a dialog or container
    // should display.
    return rootView;
  }

  @NonNull
  public static LayoutBuyAddOnDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyAddOnDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but attachToParent false lets the parent shape the layout params while
    // inflate still returns this layout's root, which bind needs; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.layout_buy_add_on_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true is only valid with a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyAddOnDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // The lookups run in the order below, and the first failure wins; if both tv_date and tv_step
    // are absent, only tv_date is reported, since its lookup comes earlier and ends the block.
    missingId: {
      id = R.id.cl_money;
      // findChildViewById returns a generic type, so the assignment casts the found view; a view
      // of another class under this id throws ClassCastException here rather than taking the
      // missing-id path.
      ConstraintLayout clMoney = ViewBindings.findChildViewById(rootView, id);
      if (clMoney == null) {
        break missingId;
      }

      id = R.id.cl_pk;
      ConstraintLayout clPk = ViewBindings.findChildViewById(rootView, id);
      if (clPk == null) {
        break missingId;
      }

      id = R.id.cl_quantity;
      ConstraintLayout clQuantity = ViewBindings.findChildViewById(rootView, id);
      if (clQuantity == null) {
        break missingId;
      }

      id = R.id.cl_step;
      ConstraintLayout clStep = ViewBindings.findChildViewById(rootView, id);
      if (clStep == null) {
        break missingId;
      }

      id = R.id.confirm_action;
      MaterialButton confirmAction = ViewBindings.findChildViewById(rootView, id);
      if (confirmAction == null) {
        break missingId;
      }

      id = R.id.cs_num;
      CommonStepper csNum = ViewBindings.findChildViewById(rootView, id);
      if (csNum == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_after;
      TextView tvAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvAfter == null) {
        break missingId;
      }

      id = R.id.tv_after_label;
      TextView tvAfterLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterLabel == null) {
        break missingId;
      }

      id = R.id.tv_before;
      TextView tvBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvBefore == null) {
        break missingId;
      }

      id = R.id.tv_before_label;
      TextView tvBeforeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeLabel == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_label;
      TextView tvDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_label;
      TextView tvMoneyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_label;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed; all twenty children
      // are known to be non-null at this point.
      return new LayoutBuyAddOnDialogBinding((ConstraintLayout) rootView, clMoney, clPk,
          clQuantity, clStep, confirmAction, csNum, ivClose, progress, tvAfter, tvAfterLabel,
          tvBefore, tvBeforeLabel, tvDate, tvDateLabel, tvMoney, tvMoneyLabel, tvName, tvNameLabel,
          tvNum, tvStep);
    }
    // id holds the last id assigned before the break, so the message names exactly the view whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
