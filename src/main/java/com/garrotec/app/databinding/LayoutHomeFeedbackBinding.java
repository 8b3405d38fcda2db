/*
 * Holds typed references to the root LinearLayout and 34 views found by id in the home feedback
 * layout. These include five groups of a ProgressBar with count and title TextViews, a RatingBar,
 * a HeaderView, a ViewStub, a ConstraintLayout, and assorted TextViews and ImageViews. The inflate
 * overloads build the layout and hand its root to bind, which resolves each child by id in
 * alphabetical order of field name. bind either returns the finished binding or throws, naming the
 * first id it could not find. The binding only stores references and sets no text, progress,
 * rating or visibility, so display state is managed by whoever holds the instance.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;
import com.garrotec.app.widget.HeaderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutHomeFeedbackBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also exposed publicly as layoutHomeFeedBack.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commitFeedback;

  @NonNull
  public final TextView commitNum;

  /**
   * Kept as the ViewStub itself. Inflating a stub replaces it in its parent, and this field is not
   * updated to point at the result, so a caller that inflates it must keep the returned view.
   */
  @NonNull
  public final ViewStub emptyFeedBack;

  /**
   * Typed as the app's HeaderView, so the id must name that widget or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final HeaderView feedBackHeader;

  @NonNull
  public final ConstraintLayout feedbackContent;

  /**
   * The five, four, three, two and one groups share a shape: a ProgressBar, a count TextView and a
   * title TextView. Nothing here ties a group's three views together, so keeping them in step is
   * up to the caller.
   */
  @NonNull
  public final ProgressBar fiveRating;

  @NonNull
  public final TextView fiveRatingCount;

  @NonNull
  public final TextView fiveTitle;

  @NonNull
  public final ProgressBar fourRating;

  @NonNull
  public final TextView fourRatingCount;

  @NonNull
  public final TextView fourTitle;

  /**
   * An alias of rootView rather than a separate child, assigned in bind without a lookup.
   */
  @NonNull
  public final LinearLayout layoutHomeFeedBack;

  @NonNull
  public final ProgressBar oneRating;

  @NonNull
  public final TextView oneRatingCount;

  @NonNull
  public final TextView oneTitle;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingCount;

  @NonNull
  public final TextView ratingNum;

  @NonNull
  public final TextView removeFeedback;

  @NonNull
  public final TextView removeNum;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView thisWeekAvg;

  /**
   * ImageView, unlike the neighbouring TextView fields, so the view under this id must be an
   * ImageView or a subclass of it.
   */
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
  public final TextView thisWeekTip;

  @NonNull
  public final ProgressBar threeRating;

  @NonNull
  public final TextView threeRatingCount;

  @NonNull
  public final TextView threeTitle;

  @NonNull
  public final TextView totalTitle;

  @NonNull
  public final ProgressBar twoRating;

  @NonNull
  public final TextView twoRatingCount;

  @NonNull
  public final TextView twoTitle;

  /**
   * Private, so every instance passes through bind's null checks. Its 36 parameters must line up
   * with the argument list in bind, and most are TextViews. Swapping two such arguments compiles
   * yet points fields at the wrong views: for example, commitFeedback would then hold the view
   * meant for commitNum.
   */
  private LayoutHomeFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commitFeedback, @NonNull TextView commitNum,
      @NonNull ViewStub emptyFeedBack, @NonNull HeaderView feedBackHeader,
      @NonNull ConstraintLayout feedbackContent, @NonNull ProgressBar fiveRating,
      @NonNull TextView fiveRatingCount, @NonNull TextView fiveTitle,
      @NonNull ProgressBar fourRating, @NonNull TextView fourRatingCount,
      @NonNull TextView fourTitle, @NonNull LinearLayout layoutHomeFeedBack,
      @NonNull ProgressBar oneRating, @NonNull TextView oneRatingCount,
      @NonNull TextView oneTitle, @NonNull RatingBar ratingBar, @NonNull TextView ratingCount,
      @NonNull TextView ratingNum, @NonNull TextView removeFeedback, @NonNull TextView removeNum,
      @NonNull TextView textView2, @NonNull TextView thisWeekAvg, @NonNull ImageView thisWeekAvgUp,
      @NonNull TextView thisWeekAvgUpValue, @NonNull TextView thisWeekPedding,
      @NonNull ImageView thisWeekPeddingUp, @NonNull TextView thisWeekPeddingUpValue,
      @NonNull TextView thisWeekTip, @NonNull ProgressBar threeRating,
      @NonNull TextView threeRatingCount, @NonNull TextView threeTitle,
      @NonNull TextView totalTitle, @NonNull ProgressBar twoRating,
      @NonNull TextView twoRatingCount, @NonNull TextView twoTitle) {
    this.rootView = rootView;
    this.commitFeedback = commitFeedback;
    this.commitNum = commitNum;
    this.emptyFeedBack = emptyFeedBack;
    this.feedBackHeader = feedBackHeader;
    this.feedbackContent = feedbackContent;
    this.fiveRating = fiveRating;
    this.fiveRatingCount = fiveRatingCount;
    this.fiveTitle = fiveTitle;
    this.fourRating = fourRating;
    this.fourRatingCount = fourRatingCount;
    this.fourTitle = fourTitle;
    this.layoutHomeFeedBack = layoutHomeFeedBack;
    this.oneRating = oneRating;
    this.oneRatingCount = oneRatingCount;
    this.oneTitle = oneTitle;
    this.ratingBar = ratingBar;
    this.ratingCount = ratingCount;
    this.ratingNum = ratingNum;
    this.removeFeedback = removeFeedback;
    this.removeNum = removeNum;
    this.textView2 = textView2;
    this.thisWeekAvg = thisWeekAvg;
    this.thisWeekAvgUp = thisWeekAvgUp;
    this.thisWeekAvgUpValue = thisWeekAvgUpValue;
    this.thisWeekPedding = thisWeekPedding;
    this.thisWeekPeddingUp = thisWeekPeddingUp;
    this.thisWeekPeddingUpValue = thisWeekPeddingUpValue;
    this.thisWeekTip = thisWeekTip;
    this.threeRating = threeRating;
    this.threeRatingCount = threeRatingCount;
    this.threeTitle = threeTitle;
    this.totalTitle = totalTitle;
    this.twoRating = twoRating;
    this.twoRatingCount = twoRatingCount;
    this.twoTitle = twoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root itself, whatever the caller does with the child fields.
    return rootView;
  }

  @NonNull
  public static LayoutHomeFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes get no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params from parent but
    // leaves the add to the next step, so bind always receives the layout's root.
    View root = inflater.inflate(R.layout.layout_home_feedback, parent, false);
    // parent must be non-null when attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to the failed id. The 34 lookups
    // run in field order, so if commit_num and two_title are both missing, the message names
    // commit_num, and two_title only shows up after that one is present.
    missingId: {
      id = R.id.commit_feedback;
      // Each findChildViewById call makes its own search below rootView, so bind walks the tree
      // once per id. With duplicate ids, the first match in child order wins.
      TextView commitFeedback = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commitFeedback == null) {
        break missingId;
      }

      id = R.id.commit_num;
      TextView commitNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commitNum == null) {
        break missingId;
      }

      id = R.id.empty_feed_back;
      // bind needs the stub still in place. Once inflated, the stub is gone from the tree, so a
      // later bind finds nothing under this id or a view that is not a ViewStub, and either way it
      // throws.
      ViewStub emptyFeedBack = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (emptyFeedBack == null) {
        break missingId;
      }

      id = R.id.feed_back_header;
      HeaderView feedBackHeader = (HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (feedBackHeader == null) {
        break missingId;
      }

      id = R.id.feedback_content;
      // Only the container type is checked here; its contents are reached through the separate id
      // lookups below, all made from rootView.
      ConstraintLayout feedbackContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (feedbackContent == null) {
        break missingId;
      }

      id = R.id.five_rating;
      ProgressBar fiveRating = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (fiveRating == null) {
        break missingId;
      }

      id = R.id.five_rating_count;
      TextView fiveRatingCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fiveRatingCount == null) {
        break missingId;
      }

      id = R.id.five_title;
      TextView fiveTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fiveTitle == null) {
        break missingId;
      }

      id = R.id.four_rating;
      ProgressBar fourRating = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (fourRating == null) {
        break missingId;
      }

      id = R.id.four_rating_count;
      TextView fourRatingCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourRatingCount == null) {
        break missingId;
      }

      id = R.id.four_title;
      TextView fourTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourTitle == null) {
        break missingId;
      }

      // An unchecked cast of the root placed mid-block: a root that is not a LinearLayout throws
      // ClassCastException here, after the first eleven lookups have already run.
      LinearLayout layoutHomeFeedBack = (LinearLayout) rootView;

      id = R.id.one_rating;
      ProgressBar oneRating = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (oneRating == null) {
        break missingId;
      }

      id = R.id.one_rating_count;
      TextView oneRatingCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (oneRatingCount == null) {
        break missingId;
      }

      id = R.id.one_title;
      TextView oneTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (oneTitle == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      // RatingBar is the only rating widget among the fields; a view of another type under this id
      // fails the cast rather than the null check.
      RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_count;
      TextView ratingCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingCount == null) {
        break missingId;
      }

      id = R.id.rating_num;
      TextView ratingNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingNum == null) {
        break missingId;
      }

      id = R.id.remove_feedback;
      TextView removeFeedback = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (removeFeedback == null) {
        break missingId;
      }

      id = R.id.remove_num;
      TextView removeNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (removeNum == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.this_week_avg;
      TextView thisWeekAvg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thisWeekAvg == null) {
        break missingId;
      }

      id = R.id.this_week_avg_up;
      // The two ...Up views are cast to ImageView while their ...UpValue partners are TextViews,
      // so each pair needs those exact types in the layout.
      ImageView thisWeekAvgUp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thisWeekAvgUp == null) {
        break missingId;
      }

      id = R.id.this_week_avg_up_value;
      TextView thisWeekAvgUpValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thisWeekAvgUpValue == null) {
        break missingId;
      }

      id = R.id.this_week_pedding;
      TextView thisWeekPedding = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thisWeekPedding == null) {
        break missingId;
      }

      id = R.id.this_week_pedding_up;
      ImageView thisWeekPeddingUp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thisWeekPeddingUp == null) {
        break missingId;
      }

      id = R.id.this_week_pedding_up_value;
      TextView thisWeekPeddingUpValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thisWeekPeddingUpValue == null) {
        break missingId;
      }

      id = R.id.this_week_tip;
      TextView thisWeekTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thisWeekTip == null) {
        break missingId;
      }

      id = R.id.three_rating;
      ProgressBar threeRating = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (threeRating == null) {
        break missingId;
      }

      id = R.id.three_rating_count;
      TextView threeRatingCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (threeRatingCount == null) {
        break missingId;
      }

      id = R.id.three_title;
      TextView threeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (threeTitle == null) {
        break missingId;
      }

      // total_title shares the same search path as the grouped rows; its place in the order only
      // affects which id is reported when several are absent.
      id = R.id.total_title;
      TextView totalTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalTitle == null) {
        break missingId;
      }

      id = R.id.two_rating;
      ProgressBar twoRating = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (twoRating == null) {
        break missingId;
      }

      id = R.id.two_rating_count;
      TextView twoRatingCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (twoRatingCount == null) {
        break missingId;
      }

      id = R.id.two_title;
      TextView twoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (twoTitle == null) {
        break missingId;
      }

      // Reached only when all 34 lookups succeeded. The rootView cast repeats the one for
      // layoutHomeFeedBack, and the argument order mirrors the constructor's parameter list.
      return new LayoutHomeFeedbackBinding((LinearLayout) rootView, commitFeedback, commitNum,
          emptyFeedBack, feedBackHeader, feedbackContent, fiveRating, fiveRatingCount, fiveTitle,
          fourRating, fourRatingCount, fourTitle, layoutHomeFeedBack, oneRating, oneRatingCount,
          oneTitle, ratingBar, ratingCount, ratingNum, removeFeedback, removeNum, textView2,
          thisWeekAvg, thisWeekAvgUp, thisWeekAvgUpValue, thisWeekPedding, thisWeekPeddingUp,
          thisWeekPeddingUpValue, thisWeekTip, threeRating, threeRatingCount, threeTitle, totalTitle,
          twoRating, twoRatingCount, twoTitle);
    }
    // Throwing here, rather than returning a partly filled binding, means callers never get an
    // instance with a null field. getResourceName gives a name of the form package:id/two_title
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
