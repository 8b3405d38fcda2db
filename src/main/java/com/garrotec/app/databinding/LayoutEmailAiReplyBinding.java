/*
 * Binds the views of layout_email_ai_reply to typed fields of one immutable holder. Both inflate
 * overloads end in bind. bind looks up fourteen child views by ID in a fixed order and casts each
 * one to its declared type. It then passes them, with the root, to the private constructor. The
 * first ID that finds no view stops the work with a NullPointerException that names that ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each public field is final and set once in the constructor. No field can be null, since bind
 * throws before it constructs anything if a lookup fails.
 */
public final class LayoutEmailAiReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionSelectTemplate;

  @NonNull
  public final TextView actionSend;

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final ImageView ivPoints;

  @NonNull
  public final LinearLayout llAiAgain;

  @NonNull
  public final LinearLayout llTranslation;

  /**
   * After ViewStub.inflate the stub removes itself from the view hierarchy. This field still
   * points at the stub, not at the view it inflated.
   */
  @NonNull
  public final ViewStub loading;

  @NonNull
  public final TextView tvAiAgain;

  @NonNull
  public final TextView tvAiOptimization;

  @NonNull
  public final TextView tvFeedback;

  /**
   * This field is declared as EditText, so bind's cast needs the layout to place an EditText or a
   * subclass under this ID. Any other class throws ClassCastException.
   */
  @NonNull
  public final EditText tvNewText;

  @NonNull
  public final EditText tvNewTranslationText;

  @NonNull
  public final TextView tvNewWordsNum;

  @NonNull
  public final TextView tvTip;

  private LayoutEmailAiReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionSelectTemplate, @NonNull TextView actionSend,
      @NonNull LinearLayout bottomMenu, @NonNull ImageView ivPoints,
      @NonNull LinearLayout llAiAgain, @NonNull LinearLayout llTranslation,
      @NonNull ViewStub loading, @NonNull TextView tvAiAgain, @NonNull TextView tvAiOptimization,
      @NonNull TextView tvFeedback, @NonNull EditText tvNewText,
      @NonNull EditText tvNewTranslationText, @NonNull TextView tvNewWordsNum,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.actionSelectTemplate = actionSelectTemplate;
    this.actionSend = actionSend;
    this.bottomMenu = bottomMenu;
    this.ivPoints = ivPoints;
    this.llAiAgain = llAiAgain;
    this.llTranslation = llTranslation;
    this.loading = loading;
    this.tvAiAgain = tvAiAgain;
    this.tvAiOptimization = tvAiOptimization;
    this.tvFeedback = tvFeedback;
    this.tvNewText = tvNewText;
    this.tvNewTranslationText = tvNewTranslationText;
    this.tvNewWordsNum = tvNewWordsNum;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmailAiReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmailAiReplyBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching. Passing parent still lets the inflater build
    // layout params that suit it. Attaching by hand keeps root as the layout's own root, which
    // bind needs; inflate would return the parent if it attached.
    View root = inflater.inflate(R.layout.layout_email_ai_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmailAiReplyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the return, so control reaches the throw below
    // only when a view is missing. If several views are absent, only the first one in lookup order
    // is reported.
    missingId: {
      id = R.id.action_select_template;
      // ViewBindings.findChildViewById searches the subtrees of rootView's children, never
      // rootView itself. A view of the wrong class here throws ClassCastException instead of the
      // missing-ID error.
      TextView actionSelectTemplate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionSelectTemplate == null) {
        break missingId;
      }

      id = R.id.action_send;
      TextView actionSend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionSend == null) {
        break missingId;
      }

      id = R.id.bottom_menu;
      LinearLayout bottomMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.iv_points;
      ImageView ivPoints = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPoints == null) {
        break missingId;
      }

      id = R.id.ll_ai_again;
      LinearLayout llAiAgain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAiAgain == null) {
        break missingId;
      }

      id = R.id.ll_translation;
      LinearLayout llTranslation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTranslation == null) {
        break missingId;
      }

      id = R.id.loading;
      ViewStub loading = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tv_ai_again;
      TextView tvAiAgain = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAiAgain == null) {
        break missingId;
      }

      id = R.id.tv_ai_optimization;
      TextView tvAiOptimization = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAiOptimization == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_new_text;
      EditText tvNewText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tvNewText == null) {
        break missingId;
      }

      id = R.id.tv_new_translation_text;
      EditText tvNewTranslationText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tvNewTranslationText == null) {
        break missingId;
      }

      id = R.id.tv_new_words_num;
      TextView tvNewWordsNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewWordsNum == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The arguments must match the constructor's parameter order. Swapping two TextViews would
      // still compile and would bind the wrong widgets.
      return new LayoutEmailAiReplyBinding((ConstraintLayout) rootView, actionSelectTemplate,
          actionSend, bottomMenu, ivPoints, llAiAgain, llTranslation, loading, tvAiAgain,
          tvAiOptimization, tvFeedback, tvNewText, tvNewTranslationText, tvNewWordsNum, tvTip);
    }
    // id still holds the failed lookup, so the message names it in full, e.g.
    // "com.garrotec.app:id/action_send".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
