/*
 * Holds typed references to the views of the email AI optimization reply layout, all under a
 * ConstraintLayout root. These are the original, new and translated text fields with their labels
 * and word count, a Spinner filter, action rows, tip texts and a loading ViewStub. inflate builds
 * the tree from layout_email_ai_optimization_reply and passes it to bind, which resolves
 * twenty-two children by id in field order. bind builds the binding only when each of them is
 * found. The root is stored twice, as rootView and as clPage, and both refer to the same object.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutEmailAiOptimizationReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionSelectTemplate;

  /**
   * Same object as rootView, so getRoot and clPage return one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clPage;

  @NonNull
  public final ImageView ivPoints;

  @NonNull
  public final ImageView ivPoints1;

  @NonNull
  public final LinearLayout llAiAgain;

  @NonNull
  public final LinearLayout llAiOptimization;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llOptimization;

  @NonNull
  public final LinearLayout llOriginal;

  @NonNull
  public final LinearLayout llTranslation;

  /**
   * Kept as the ViewStub itself; once the stub is inflated it is removed from the hierarchy, so
   * this field then no longer refers to a view on screen.
   */
  @NonNull
  public final ViewStub loading;

  @NonNull
  public final LinearLayout menuAction;

  /**
   * Typed as plain View, so bind accepts a widget of any type with the space id.
   */
  @NonNull
  public final View space;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final Spinner tvFilter;

  @NonNull
  public final TextView tvNewLabel;

  @NonNull
  public final EditText tvNewText;

  @NonNull
  public final EditText tvNewTranslationText;

  @NonNull
  public final TextView tvOriginalLabel;

  @NonNull
  public final EditText tvOriginalText;

  @NonNull
  public final TextView tvOriginalWordsNum;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so instances come only from bind, which has checked that every argument was found and
   * has its declared type.
   */
  private LayoutEmailAiOptimizationReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionSelectTemplate, @NonNull ConstraintLayout clPage,
      @NonNull ImageView ivPoints, @NonNull ImageView ivPoints1, @NonNull LinearLayout llAiAgain,
      @NonNull LinearLayout llAiOptimization, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llOptimization, @NonNull LinearLayout llOriginal,
      @NonNull LinearLayout llTranslation, @NonNull ViewStub loading,
      @NonNull LinearLayout menuAction, @NonNull View space, @NonNull TextView tvBottomTip,
      @NonNull TextView tvFeedback, @NonNull Spinner tvFilter, @NonNull TextView tvNewLabel,
      @NonNull EditText tvNewText, @NonNull EditText tvNewTranslationText,
      @NonNull TextView tvOriginalLabel, @NonNull EditText tvOriginalText,
      @NonNull TextView tvOriginalWordsNum, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.actionSelectTemplate = actionSelectTemplate;
    this.clPage = clPage;
    this.ivPoints = ivPoints;
    this.ivPoints1 = ivPoints1;
    this.llAiAgain = llAiAgain;
    this.llAiOptimization = llAiOptimization;
    this.llFilter = llFilter;
    this.llOptimization = llOptimization;
    this.llOriginal = llOriginal;
    this.llTranslation = llTranslation;
    this.loading = loading;
    this.menuAction = menuAction;
    this.space = space;
    this.tvBottomTip = tvBottomTip;
    this.tvFeedback = tvFeedback;
    this.tvFilter = tvFilter;
    this.tvNewLabel = tvNewLabel;
    this.tvNewText = tvNewText;
    this.tvNewTranslationText = tvNewTranslationText;
    this.tvOriginalLabel = tvOriginalLabel;
    this.tvOriginalText = tvOriginalText;
    this.tvOriginalWordsNum = tvOriginalWordsNum;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmailAiOptimizationReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and takes its layout params from no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmailAiOptimizationReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params; attaching goes through
    // addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_email_ai_optimization_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmailAiOptimizationReplyBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing id is reported.
    int id;
    // Twenty-two lookups run in the order of the fields, and the first absent id ends the block,
    // so a layout missing both tv_feedback and tv_tip reports only tv_feedback.
    missingId: {
      id = R.id.action_select_template;
      TextView actionSelectTemplate = ViewBindings.findChildViewById(rootView, id);
      if (actionSelectTemplate == null) {
        break missingId;
      }

      // The page container is the root view itself.
      ConstraintLayout clPage = (ConstraintLayout) rootView;

      // The clPage step does no lookup and leaves id unchanged, so reporting resumes with
      // iv_points. A child search does not match the root itself, which is why the root is cast
      // instead.
      id = R.id.iv_points;
      ImageView ivPoints = ViewBindings.findChildViewById(rootView, id);
      if (ivPoints == null) {
        break missingId;
      }

      id = R.id.iv_points1;
      ImageView ivPoints1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPoints1 == null) {
        break missingId;
      }

      id = R.id.ll_ai_again;
      LinearLayout llAiAgain = ViewBindings.findChildViewById(rootView, id);
      if (llAiAgain == null) {
        break missingId;
      }

      id = R.id.ll_ai_optimization;
      LinearLayout llAiOptimization = ViewBindings.findChildViewById(rootView, id);
      if (llAiOptimization == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_optimization;
      LinearLayout llOptimization = ViewBindings.findChildViewById(rootView, id);
      if (llOptimization == null) {
        break missingId;
      }

      id = R.id.ll_original;
      LinearLayout llOriginal = ViewBindings.findChildViewById(rootView, id);
      if (llOriginal == null) {
        break missingId;
      }

      id = R.id.ll_translation;
      LinearLayout llTranslation = ViewBindings.findChildViewById(rootView, id);
      if (llTranslation == null) {
        break missingId;
      }

      id = R.id.loading;
      // bind expects the stub not yet inflated, since inflating it removes the stub from the tree
      // and this lookup then no longer yields it.
      ViewStub loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.menu_action;
      LinearLayout menuAction = ViewBindings.findChildViewById(rootView, id);
      if (menuAction == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tip;
      TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      // A Spinner under tv_filter; if the view with that id is of another class, the assignment
      // throws ClassCastException rather than breaking to the missing-id path.
      Spinner tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_new_label;
      TextView tvNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewLabel == null) {
        break missingId;
      }

      id = R.id.tv_new_text;
      EditText tvNewText = ViewBindings.findChildViewById(rootView, id);
      if (tvNewText == null) {
        break missingId;
      }

      id = R.id.tv_new_translation_text;
      EditText tvNewTranslationText = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTranslationText == null) {
        break missingId;
      }

      id = R.id.tv_original_label;
      TextView tvOriginalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalLabel == null) {
        break missingId;
      }

      id = R.id.tv_original_text;
      EditText tvOriginalText = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalText == null) {
        break missingId;
      }

      id = R.id.tv_original_words_num;
      TextView tvOriginalWordsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalWordsNum == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several parameters share a type,
      // so swapping two LinearLayouts or two EditTexts would still compile but bind the wrong
      // views.
      return new LayoutEmailAiOptimizationReplyBinding((ConstraintLayout) rootView,
          actionSelectTemplate, clPage, ivPoints, ivPoints1, llAiAgain, llAiOptimization, llFilter,
          llOptimization, llOriginal, llTranslation, loading, menuAction, space, tvBottomTip,
          tvFeedback, tvFilter, tvNewLabel, tvNewText, tvNewTranslationText, tvOriginalLabel,
          tvOriginalText, tvOriginalWordsNum, tvTip);
    }
    // Reached only through a break, so id holds the absent view's resource. For example, if every
    // other child was found, id is R.id.tv_tip and the message ends with that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
