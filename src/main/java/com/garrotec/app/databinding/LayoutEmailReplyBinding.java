/*
 * Holds typed references to the eleven views of the layout_email_reply layout, all under a
 * ConstraintLayout root. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass an already inflated view straight to bind. bind finds each child
 * by ID, stops at the first one that is absent and throws. Only when all are present does it build
 * the instance through the private constructor, so every child field of a returned binding is
 * non-null.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutEmailReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionSelectTemplate;

  @NonNull
  public final TextView actionSend;

  @NonNull
  public final ConstraintLayout clAi;

  @NonNull
  public final EditText content;

  @NonNull
  public final ImageView ivAi;

  /**
   * Holds the ViewStub itself; inflating the stub later swaps it out of the hierarchy for its
   * layout, but this final field keeps referring to the stub.
   */
  @NonNull
  public final ViewStub loading;

  @NonNull
  public final LinearLayout menuAction;

  @NonNull
  public final TextView tvAi;

  @NonNull
  public final TextView tvAiOptimization;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWordsNum;

  /**
   * Private, so instances come only from bind, which has already checked every child argument for
   * null; each field is final and set once here.
   */
  private LayoutEmailReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionSelectTemplate, @NonNull TextView actionSend,
      @NonNull ConstraintLayout clAi, @NonNull EditText content, @NonNull ImageView ivAi,
      @NonNull ViewStub loading, @NonNull LinearLayout menuAction, @NonNull TextView tvAi,
      @NonNull TextView tvAiOptimization, @NonNull TextView tvTip, @NonNull TextView tvWordsNum) {
    this.rootView = rootView;
    this.actionSelectTemplate = actionSelectTemplate;
    this.actionSend = actionSend;
    this.clAi = clAi;
    this.content = content;
    this.ivAi = ivAi;
    this.loading = loading;
    this.menuAction = menuAction;
    this.tvAi = tvAi;
    this.tvAiOptimization = tvAiOptimization;
    this.tvTip = tvTip;
    this.tvWordsNum = tvWordsNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmailReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmailReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; parent only lets the inflater build layout
    // params for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_email_reply, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmailReplyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a break out of this block leaves id
    // naming the view that was missing. The search order decides which ID is reported when several
    // are absent: if both content and tv_tip are missing, the break happens at content and only
    // R.id.content reaches the message.
    missingId: {
      id = R.id.action_select_template;
      TextView actionSelectTemplate = ViewBindings.findChildViewById(rootView, id);
      if (actionSelectTemplate == null) {
        break missingId;
      }

      id = R.id.action_send;
      TextView actionSend = ViewBindings.findChildViewById(rootView, id);
      if (actionSend == null) {
        break missingId;
      }

      id = R.id.cl_ai;
      ConstraintLayout clAi = ViewBindings.findChildViewById(rootView, id);
      if (clAi == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_ai;
      ImageView ivAi = ViewBindings.findChildViewById(rootView, id);
      if (ivAi == null) {
        break missingId;
      }

      id = R.id.loading;
      ViewStub loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.menu_action;
      LinearLayout menuAction = ViewBindings.findChildViewById(rootView, id);
      if (menuAction == null) {
        break missingId;
      }

      id = R.id.tv_ai;
      TextView tvAi = ViewBindings.findChildViewById(rootView, id);
      if (tvAi == null) {
        break missingId;
      }

      id = R.id.tv_ai_optimization;
      TextView tvAiOptimization = ViewBindings.findChildViewById(rootView, id);
      if (tvAiOptimization == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_words_num;
      TextView tvWordsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsNum == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eleven lookups pass; a root of another
      // type throws ClassCastException here instead of the missing-view error.
      return new LayoutEmailReplyBinding((ConstraintLayout) rootView, actionSelectTemplate,
          actionSend, clAi, content, ivAi, loading, menuAction, tvAi, tvAiOptimization, tvTip,
          tvWordsNum);
    }
    // getResourceName turns the integer ID back into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
