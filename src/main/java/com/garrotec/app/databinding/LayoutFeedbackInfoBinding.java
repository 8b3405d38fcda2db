/*
 * Binds the views of the layout_feedback_info layout to typed fields, so callers reach each rating
 * bar, count label and trend icon without doing their own lookups. Both inflate overloads create
 * the view tree and hand it to bind. bind looks up every required child id in a fixed order and
 * builds the instance only when all of them are found. The root must be a LinearLayout, and
 * feedbackContent refers to that same root object. A missing child stops binding at the first
 * absent id with a NullPointerException that names that id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

/**
 * Holds one final reference for each required view; every field is set once in the private
 * constructor and is never reassigned.
 */
public final class LayoutFeedbackInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object that feedbackContent holds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commitNum;

  @NonNull
  public final ImageView commitNumUp;

  @NonNull
  public final TextView commitNumUpValue;

  /**
   * Not a separate child view: bind fills it by casting the root itself, so it equals getRoot()
   * and any change made through it changes the root.
   */
  @NonNull
  public final LinearLayout feedbackContent;

  @NonNull
  public final ProgressBar fiveRating;

  @NonNull
  public final TextView fiveRatingCount;

  @NonNull
  public final ProgressBar fourRating;

  @NonNull
  public final TextView fourRatingNum;

  @NonNull
  public final ProgressBar oneRating;

  @NonNull
  public final TextView oneRatingNum;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingCount;

  @NonNull
  public final TextView ratingNum;

  @NonNull
  public final TextView removeNum;

  @NonNull
  public final TextView removeNumUpValue;

  @NonNull
  public final TextView thisWeekAvg;

  @NonNull
  public final ImageView thisWeekAvgUp;

  @NonNull
  public final TextView thisWeekAvgUpValue;

  @NonNull
  public final TextView thisWeekPedding;

  @NonNull
  public final ImageView thisWeekPeddingUp;

  @NonNull
  public final TextView thisWeekPeddingUpValue;

  @NonNull
  public final ProgressBar threeRating;

  @NonNull
  public final TextView threeRatingNum;

  @NonNull
  public final ProgressBar twoRating;

  @NonNull
  public final TextView twoRatingNum;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument;
   * the constructor only stores the references.
   */
  private LayoutFeedbackInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView commitNum,
      @NonNull ImageView commitNumUp, @NonNull TextView commitNumUpValue,
      @NonNull LinearLayout feedbackContent, @NonNull ProgressBar fiveRating,
      @NonNull TextView fiveRatingCount, @NonNull ProgressBar fourRating,
      @NonNull TextView fourRatingNum, @NonNull ProgressBar oneRating,
      @NonNull TextView oneRatingNum, @NonNull RatingBar ratingBar, @NonNull TextView ratingCount,
      @NonNull TextView ratingNum, @NonNull TextView removeNum,
      @NonNull TextView removeNumUpValue, @NonNull TextView thisWeekAvg,
      @NonNull ImageView thisWeekAvgUp, @NonNull TextView thisWeekAvgUpValue,
      @NonNull TextView thisWeekPedding, @NonNull ImageView thisWeekPeddingUp,
      @NonNull TextView thisWeekPeddingUpValue, @NonNull ProgressBar threeRating,
      @NonNull TextView threeRatingNum, @NonNull ProgressBar twoRating,
      @NonNull TextView twoRatingNum) {
    this.rootView = rootView;
    this.commitNum = commitNum;
    this.commitNumUp = commitNumUp;
    this.commitNumUpValue = commitNumUpValue;
    this.feedbackContent = feedbackContent;
    this.fiveRating = fiveRating;
    this.fiveRatingCount = fiveRatingCount;
    this.fourRating = fourRating;
    this.fourRatingNum = fourRatingNum;
    this.oneRating = oneRating;
    this.oneRatingNum = oneRatingNum;
    this.ratingBar = ratingBar;
    this.ratingCount = ratingCount;
    this.ratingNum = ratingNum;
    this.removeNum = removeNum;
    this.removeNumUpValue = removeNumUpValue;
    this.thisWeekAvg = thisWeekAvg;
    this.thisWeekAvgUp = thisWeekAvgUp;
    this.thisWeekAvgUpValue = thisWeekAvgUpValue;
    this.thisWeekPedding = thisWeekPedding;
    this.thisWeekPeddingUp = thisWeekPeddingUp;
    this.thisWeekPeddingUpValue = thisWeekPeddingUpValue;
    this.threeRating = threeRating;
    this.threeRatingNum = threeRatingNum;
    this.twoRating = twoRating;
    this.twoRatingNum = twoRatingNum;
  }

  /**
   * Returns the root typed as LinearLayout, narrower than ViewBinding's View, because bind casts
   * the root to that type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes get no container to produce layout
   * params until the root is added somewhere.
   */
  @NonNull
  public static LayoutFeedbackInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedbackInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so a non-null parent still supplies layout params
    // while this method controls the attaching. A true flag with a null parent makes the addView
    // call below throw a NullPointerException.
    View root = inflater.inflate(R.layout.layout_feedback_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown while
    // the root is already a child of parent.
    return bind(root);
  }

  /**
   * Works on any existing root, including one inflated elsewhere. Each child is found with
   * ViewBindings.findChildViewById, which returns null rather than throwing, so the null checks
   * below decide whether binding fails.
   */
  @NonNull
  public static LayoutFeedbackInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when a required view is missing.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the constructor, while id
    // still holds the failing id. For example, if five_rating is absent, that id is reported and
    // the later lookups are never tried.
    missingId: {
      // Lookups run in alphabetical order of the field names; when several views are missing, only
      // the first in that order is reported.
      id = R.id.commit_num;
      TextView commitNum = ViewBindings.findChildViewById(rootView, id);
      if (commitNum == null) {
        break missingId;
      }

      id = R.id.commit_num_up;
      ImageView commitNumUp = ViewBindings.findChildViewById(rootView, id);
      if (commitNumUp == null) {
        break missingId;
      }

      id = R.id.commit_num_up_value;
      TextView commitNumUpValue = ViewBindings.findChildViewById(rootView, id);
      if (commitNumUpValue == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup. A root that is not a LinearLayout fails here
      // with ClassCastException, after the first three ids have already been found.
      LinearLayout feedbackContent = (LinearLayout) rootView;

      id = R.id.five_rating;
      ProgressBar fiveRating = ViewBindings.findChildViewById(rootView, id);
      if (fiveRating == null) {
        break missingId;
      }

      id = R.id.five_rating_count;
      TextView fiveRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (fiveRatingCount == null) {
        break missingId;
      }

      id = R.id.four_rating;
      ProgressBar fourRating = ViewBindings.findChildViewById(rootView, id);
      if (fourRating == null) {
        break missingId;
      }

      id = R.id.four_rating_num;
      TextView fourRatingNum = ViewBindings.findChildViewById(rootView, id);
      if (fourRatingNum == null) {
        break missingId;
      }

      id = R.id.one_rating;
      ProgressBar oneRating = ViewBindings.findChildViewById(rootView, id);
      if (oneRating == null) {
        break missingId;
      }

      id = R.id.one_rating_num;
      TextView oneRatingNum = ViewBindings.findChildViewById(rootView, id);
      if (oneRatingNum == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_count;
      TextView ratingCount = ViewBindings.findChildViewById(rootView, id);
      if (ratingCount == null) {
        break missingId;
      }

      id = R.id.rating_num;
      TextView ratingNum = ViewBindings.findChildViewById(rootView, id);
      if (ratingNum == null) {
        break missingId;
      }

      id = R.id.remove_num;
      TextView removeNum = ViewBindings.findChildViewById(rootView, id);
      if (removeNum == null) {
        break missingId;
      }

      id = R.id.remove_num_up_value;
      TextView removeNumUpValue = ViewBindings.findChildViewById(rootView, id);
      if (removeNumUpValue == null) {
        break missingId;
      }

      id = R.id.this_week_avg;
      TextView thisWeekAvg = ViewBindings.findChildViewById(rootView, id);
      if (thisWeekAvg == null) {
        break missingId;
      }

      id = R.id.this_week_avg_up;
      ImageView thisWeekAvgUp = ViewBindings.findChildViewById(rootView, id);
      if (thisWeekAvgUp == null) {
        break missingId;
      }

      id = R.id.this_week_avg_up_value;
      TextView thisWeekAvgUpValue = ViewBindings.findChildViewById(rootView, id);
      if (thisWeekAvgUpValue == null) {
        break missingId;
      }

      id = R.id.this_week_pedding;
      TextView thisWeekPedding = ViewBindings.findChildViewById(rootView, id);
      if (thisWeekPedding == null) {
        break missingId;
      }

      id = R.id.this_week_pedding_up;
      ImageView thisWeekPeddingUp = ViewBindings.findChildViewById(rootView, id);
      if (thisWeekPeddingUp == null) {
        break missingId;
      }

      id = R.id.this_week_pedding_up_value;
      TextView thisWeekPeddingUpValue = ViewBindings.findChildViewById(rootView, id);
      if (thisWeekPeddingUpValue == null) {
        break missingId;
      }

      id = R.id.three_rating;
      ProgressBar threeRating = ViewBindings.findChildViewById(rootView, id);
      if (threeRating == null) {
        break missingId;
      }

      id = R.id.three_rating_num;
      TextView threeRatingNum = ViewBindings.findChildViewById(rootView, id);
      if (threeRatingNum == null) {
        break missingId;
      }

      id = R.id.two_rating;
      ProgressBar twoRating = ViewBindings.findChildViewById(rootView, id);
      if (twoRating == null) {
        break missingId;
      }

      id = R.id.two_rating_num;
      TextView twoRatingNum = ViewBindings.findChildViewById(rootView, id);
      if (twoRatingNum == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every field is non-null as annotated.
      return new LayoutFeedbackInfoBinding((LinearLayout) rootView, commitNum, commitNumUp,
          commitNumUpValue, feedbackContent, fiveRating, fiveRatingCount, fourRating, fourRatingNum,
          oneRating, oneRatingNum, ratingBar, ratingCount, ratingNum, removeNum, removeNumUpValue,
          thisWeekAvg, thisWeekAvgUp, thisWeekAvgUpValue, thisWeekPedding, thisWeekPeddingUp,
          thisWeekPeddingUpValue, threeRating, threeRatingNum, twoRating, twoRatingNum);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
