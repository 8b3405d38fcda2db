/*
 * Binds R.layout.layout_ai_report_main_activity, a ConstraintLayout root with an included toolbar,
 * an input area, a chat list, a scroll view and several text and image views, to final fields.
 * bind walks the ids in a fixed order and throws a NullPointerException with the resource name of
 * the first one absent. Only when every lookup succeeds does it call the private constructor. The
 * toolbar include is wrapped in its own LayoutToolbarBinding, and the root is reused as clRoot, so
 * these two fields do not come from a plain id search.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAiReportMainActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view; the toolbar's views are reached through it, built by
   * LayoutToolbarBinding.bind on the view with id app_bar_layout.
   */
  @NonNull
  public final LayoutToolbarBinding appBarLayout;

  /**
   * A ConstraintLayout helper whose position follows the views it references; bind still requires
   * it to be present.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clInput;

  /**
   * Same object as rootView, cast in bind rather than looked up, so it never triggers the
   * missing-id error.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Declared as AppCompatEditText, so a plain EditText under et_message would fail the cast in
   * bind with ClassCastException.
   */
  @NonNull
  public final AppCompatEditText etMessage;

  @NonNull
  public final ImageButton ivCancel;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageButton ivSend;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final NestedScrollView nsDefault;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final TextView tvAction1;

  @NonNull
  public final TextView tvAction2;

  @NonNull
  public final TextView tvAction3;

  @NonNull
  public final TextView tvAiInstr;

  @NonNull
  public final TextView tvAiTip;

  @NonNull
  public final TextView tvAiTitle;

  @NonNull
  public final TextView tvTip;

  /**
   * bind is the only caller and passes every view it has already resolved.
   */
  private LayoutAiReportMainActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding appBarLayout, @NonNull Barrier barrier,
      @NonNull ConstraintLayout clInput, @NonNull ConstraintLayout clRoot,
      @NonNull AppCompatEditText etMessage, @NonNull ImageButton ivCancel,
      @NonNull ImageView ivClose, @NonNull ImageButton ivSend, @NonNull LinearLayout llTip,
      @NonNull NestedScrollView nsDefault, @NonNull RecyclerView rvChat,
      @NonNull TextView tvAction1, @NonNull TextView tvAction2, @NonNull TextView tvAction3,
      @NonNull TextView tvAiInstr, @NonNull TextView tvAiTip, @NonNull TextView tvAiTitle,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.barrier = barrier;
    this.clInput = clInput;
    this.clRoot = clRoot;
    this.etMessage = etMessage;
    this.ivCancel = ivCancel;
    this.ivClose = ivClose;
    this.ivSend = ivSend;
    this.llTip = llTip;
    this.nsDefault = nsDefault;
    this.rvChat = rvChat;
    this.tvAction1 = tvAction1;
    this.tvAction2 = tvAction2;
    this.tvAction3 = tvAction3;
    this.tvAiInstr = tvAiInstr;
    this.tvAiTip = tvAiTip;
    this.tvAiTitle = tvAiTitle;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiReportMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lends layout params during inflation while addView does the attaching, so
   * attachToParent true with a null parent throws from addView.
   */
  @NonNull
  public static LayoutAiReportMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ai_report_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field-declaration order, and the first failure wins. With iv_send and tv_tip
   * both absent, for example, the message names iv_send.
   */
  @NonNull
  public static LayoutAiReportMainActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // Runs before the later lookups, so anything LayoutToolbarBinding.bind throws surfaces ahead
      // of a missing barrier or later id.
      LayoutToolbarBinding binding_appBarLayout = LayoutToolbarBinding.bind(appBarLayout);

      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cl_input;
      ConstraintLayout clInput = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      // The root cast sits mid-sequence, so a root that is not a ConstraintLayout gets past the
      // first three lookups and then throws ClassCastException.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.et_message;
      AppCompatEditText etMessage =
          (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageButton ivCancel = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageButton ivSend = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.ns_default;
      NestedScrollView nsDefault = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsDefault == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.tv_action1;
      TextView tvAction1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAction1 == null) {
        break missingId;
      }

      id = R.id.tv_action2;
      TextView tvAction2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAction2 == null) {
        break missingId;
      }

      id = R.id.tv_action3;
      TextView tvAction3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAction3 == null) {
        break missingId;
      }

      id = R.id.tv_ai_instr;
      TextView tvAiInstr = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAiInstr == null) {
        break missingId;
      }

      id = R.id.tv_ai_tip;
      TextView tvAiTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAiTip == null) {
        break missingId;
      }

      id = R.id.tv_ai_title;
      TextView tvAiTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAiTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // rootView is cast again here; clRoot already holds that same object, so both refer to one
      // ConstraintLayout.
      return new LayoutAiReportMainActivityBinding((ConstraintLayout) rootView, binding_appBarLayout,
          barrier, clInput, clRoot, etMessage, ivCancel, ivClose, ivSend, llTip, nsDefault, rvChat,
          tvAction1, tvAction2, tvAction3, tvAiInstr, tvAiTip, tvAiTitle, tvTip);
    }
    // Each step assigns id before searching, so id names the failed lookup; getResourceName yields
    // a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
