/*
 * Inflates the email buyer item layout and gathers seventeen child views plus the ConstraintLayout
 * root into one immutable holder. Both inflate overloads end in bind, which looks up each required
 * id below the root in a fixed order. It returns the binding only when every lookup succeeds. The
 * first absent id stops the search and becomes a NullPointerException carrying that id's resource
 * name. Callers read the public final fields directly, and getRoot hands back the root to place in
 * a view hierarchy.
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
import com.google.android.flexbox.FlexboxLayout;

public final class LayoutItemEmailBuyerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionExpend;

  @NonNull
  public final LinearLayout actionHistoryReply;

  @NonNull
  public final TextView buyerMessageContent;

  @NonNull
  public final TextView buyerTime;

  @NonNull
  public final ConstraintLayout clAi;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FlexboxLayout files;

  @NonNull
  public final TextView ic;

  @NonNull
  public final ImageView ivAi;

  @NonNull
  public final ImageView ivAiNext;

  @NonNull
  public final ImageView ivPoints;

  /**
   * Typed as a plain View, so calls specific to a widget type need a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAiReply;

  @NonNull
  public final TextView replyHistoryContent;

  @NonNull
  public final TextView translation;

  @NonNull
  public final TextView tvAi;

  @NonNull
  public final TextView viewAction;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private LayoutItemEmailBuyerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionExpend, @NonNull LinearLayout actionHistoryReply,
      @NonNull TextView buyerMessageContent, @NonNull TextView buyerTime,
      @NonNull ConstraintLayout clAi, @NonNull ConstraintLayout content,
      @NonNull FlexboxLayout files, @NonNull TextView ic, @NonNull ImageView ivAi,
      @NonNull ImageView ivAiNext, @NonNull ImageView ivPoints, @NonNull View line,
      @NonNull LinearLayout llAiReply, @NonNull TextView replyHistoryContent,
      @NonNull TextView translation, @NonNull TextView tvAi, @NonNull TextView viewAction) {
    this.rootView = rootView;
    this.actionExpend = actionExpend;
    this.actionHistoryReply = actionHistoryReply;
    this.buyerMessageContent = buyerMessageContent;
    this.buyerTime = buyerTime;
    this.clAi = clAi;
    this.content = content;
    this.files = files;
    this.ic = ic;
    this.ivAi = ivAi;
    this.ivAiNext = ivAiNext;
    this.ivPoints = ivPoints;
    this.line = line;
    this.llAiReply = llAiReply;
    this.replyHistoryContent = replyHistoryContent;
    this.translation = translation;
    this.tvAi = tvAi;
    this.viewAction = viewAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast and stored, and the covariant return type
    // spares callers a cast from View.
    return rootView;
  }

  @NonNull
  public static LayoutItemEmailBuyerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to generate layout params from, so the root's
    // XML layout attributes are not applied and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemEmailBuyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root's layout params come from it. Attaching is left to addView,
    // so bind still receives the layout root. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_item_email_buyer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemEmailBuyerBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the missing view.
    int id;
    // Each break leaves this block and skips the return, so control reaches the throw with id
    // still set to the failed lookup. Checks run in field order, so if both iv_ai and tv_ai are
    // absent the error names iv_ai.
    missingId: {
      id = R.id.action_expend;
      // The generic result is cast to the declared type on assignment, so a view that has this id
      // but another class throws ClassCastException instead of breaking out.
      TextView actionExpend = ViewBindings.findChildViewById(rootView, id);
      if (actionExpend == null) {
        break missingId;
      }

      id = R.id.action_history_reply;
      LinearLayout actionHistoryReply = ViewBindings.findChildViewById(rootView, id);
      if (actionHistoryReply == null) {
        break missingId;
      }

      id = R.id.buyer_message_content;
      TextView buyerMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (buyerMessageContent == null) {
        break missingId;
      }

      id = R.id.buyer_time;
      TextView buyerTime = ViewBindings.findChildViewById(rootView, id);
      if (buyerTime == null) {
        break missingId;
      }

      id = R.id.cl_ai;
      ConstraintLayout clAi = ViewBindings.findChildViewById(rootView, id);
      if (clAi == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.files;
      FlexboxLayout files = ViewBindings.findChildViewById(rootView, id);
      if (files == null) {
        break missingId;
      }

      id = R.id.ic;
      TextView ic = ViewBindings.findChildViewById(rootView, id);
      if (ic == null) {
        break missingId;
      }

      id = R.id.iv_ai;
      ImageView ivAi = ViewBindings.findChildViewById(rootView, id);
      if (ivAi == null) {
        break missingId;
      }

      id = R.id.iv_ai_next;
      ImageView ivAiNext = ViewBindings.findChildViewById(rootView, id);
      if (ivAiNext == null) {
        break missingId;
      }

      id = R.id.iv_points;
      ImageView ivPoints = ViewBindings.findChildViewById(rootView, id);
      if (ivPoints == null) {
        break missingId;
      }

      id = R.id.line;
      // Looked up as the base View type, so a widget of any class with this id is accepted.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_ai_reply;
      LinearLayout llAiReply = ViewBindings.findChildViewById(rootView, id);
      if (llAiReply == null) {
        break missingId;
      }

      id = R.id.reply_history_content;
      TextView replyHistoryContent = ViewBindings.findChildViewById(rootView, id);
      if (replyHistoryContent == null) {
        break missingId;
      }

      id = R.id.translation;
      TextView translation = ViewBindings.findChildViewById(rootView, id);
      if (translation == null) {
        break missingId;
      }

      id = R.id.tv_ai;
      TextView tvAi = ViewBindings.findChildViewById(rootView, id);
      if (tvAi == null) {
        break missingId;
      }

      id = R.id.view_action;
      TextView viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The root cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new LayoutItemEmailBuyerBinding((ConstraintLayout) rootView, actionExpend,
          actionHistoryReply, buyerMessageContent, buyerTime, clAi, content, files, ic, ivAi,
          ivAiNext, ivPoints, line, llAiReply, replyHistoryContent, translation, tvAi, viewAction);
    }
    // Gives the full name, for example "com.garrotec.app:id/action_expend", not the bare integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
