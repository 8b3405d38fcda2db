/*
 * Gathers the fourteen views of layout_ai_report_answer_item into one typed holder: a nested
 * ConstraintLayout, five image views, a plain View, two linear layouts, a RecyclerView and four
 * text views. Both inflate overloads create the tree and pass its root to bind. bind looks up each
 * id below the root in a fixed order. It builds the holder only if every lookup succeeds, and
 * otherwise throws naming the first id that is missing. Afterwards callers read the views from the
 * final fields and the root from getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutAiReportAnswerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFeedback;

  @NonNull
  public final ImageView icFold;

  @NonNull
  public final ImageView ivAiRobot;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivLike;

  /**
   * Typed only as View, so any view class carrying the line id can be bound to it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llThinkStatus;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvThink;

  @NonNull
  public final TextView tvThinkStatus;

  /**
   * Private, so the only way to get an instance is through bind with fully resolved views.
   */
  private LayoutAiReportAnswerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFeedback, @NonNull ImageView icFold, @NonNull ImageView ivAiRobot,
      @NonNull ImageView ivCopy, @NonNull ImageView ivFeedback, @NonNull ImageView ivLike,
      @NonNull View line, @NonNull LinearLayout llMessage, @NonNull LinearLayout llThinkStatus,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvMessage, @NonNull TextView tvReply,
      @NonNull TextView tvThink, @NonNull TextView tvThinkStatus) {
    this.rootView = rootView;
    this.clFeedback = clFeedback;
    this.icFold = icFold;
    this.ivAiRobot = ivAiRobot;
    this.ivCopy = ivCopy;
    this.ivFeedback = ivFeedback;
    this.ivLike = ivLike;
    this.line = line;
    this.llMessage = llMessage;
    this.llThinkStatus = llThinkStatus;
    this.recyclerView = recyclerView;
    this.tvMessage = tvMessage;
    this.tvReply = tvReply;
    this.tvThink = tvThink;
    this.tvThinkStatus = tvThinkStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiReportAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the XML are not applied, so the
    // returned root starts with no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiReportAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handed to the inflater as false, so it returns the layout's own root.
    // Attaching happens below through addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_ai_report_answer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiReportAnswerItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Every lookup first sets id, so the break leaves id on the failing view. For example, if
    // tv_reply and tv_think are both absent, the search stops at tv_reply and the later ids are
    // never checked.
    missingId: {
      id = R.id.cl_feedback;
      ConstraintLayout clFeedback = ViewBindings.findChildViewById(rootView, id);
      if (clFeedback == null) {
        break missingId;
      }

      id = R.id.ic_fold;
      ImageView icFold = ViewBindings.findChildViewById(rootView, id);
      if (icFold == null) {
        break missingId;
      }

      id = R.id.iv_ai_robot;
      ImageView ivAiRobot = ViewBindings.findChildViewById(rootView, id);
      if (ivAiRobot == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_feedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.ll_think_status;
      LinearLayout llThinkStatus = ViewBindings.findChildViewById(rootView, id);
      if (llThinkStatus == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The holder exposes this RecyclerView as found; it gets no adapter or layout manager here.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_think;
      TextView tvThink = ViewBindings.findChildViewById(rootView, id);
      if (tvThink == null) {
        break missingId;
      }

      id = R.id.tv_think_status;
      TextView tvThinkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvThinkStatus == null) {
        break missingId;
      }

      // The constructor takes fourteen views plus the root in this exact order. Several arguments
      // share a type, so reordering them here would compile but bind fields to the wrong views.
      return new LayoutAiReportAnswerItemBinding((ConstraintLayout) rootView, clFeedback, icFold,
          ivAiRobot, ivCopy, ivFeedback, ivLike, line, llMessage, llThinkStatus, recyclerView,
          tvMessage, tvReply, tvThink, tvThinkStatus);
    }
    // getResourceName maps the numeric id to a package:type/name string, so the thrown message
    // reads like "Missing required view with ID: <package>:id/tv_reply".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
