/*
 * Binds the review rating summary layout, a ConstraintLayout root with five numbered sets of a
 * LinearLayout, ProgressBar, proportion TextView and star TextView, plus a RatingBar, a bold text
 * view, a trend container and three more TextViews. inflate loads the layout and hands the root to
 * bind, which looks up all 26 children in declaration order and stops at the first absent one. The
 * private constructor stores the found views, so every public field of a returned instance is
 * non-null and refers to a view inside getRoot().
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.MediumBoldTextView;

public final class LayoutReviewRatingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * llStar1 to llStar5 are matched to ll_star1 through ll_star5 only by the number in the id;
   * nothing in this class ties a number to a particular star value.
   */
  @NonNull
  public final LinearLayout llStar1;

  @NonNull
  public final LinearLayout llStar2;

  @NonNull
  public final LinearLayout llStar3;

  @NonNull
  public final LinearLayout llStar4;

  @NonNull
  public final LinearLayout llStar5;

  @NonNull
  public final LinearLayout llTrend;

  @NonNull
  public final RatingBar mRate;

  /**
   * Each syncProgressN shares its suffix N with llStarN, tvProportionN and tvStarN; the binding
   * keeps no array of these views, so code that handles the sets by index has to pick each field
   * by its suffix.
   */
  @NonNull
  public final ProgressBar syncProgress1;

  @NonNull
  public final ProgressBar syncProgress2;

  @NonNull
  public final ProgressBar syncProgress3;

  @NonNull
  public final ProgressBar syncProgress4;

  @NonNull
  public final ProgressBar syncProgress5;

  @NonNull
  public final MediumBoldTextView tvPasin;

  @NonNull
  public final TextView tvProportion1;

  @NonNull
  public final TextView tvProportion2;

  @NonNull
  public final TextView tvProportion3;

  @NonNull
  public final TextView tvProportion4;

  @NonNull
  public final TextView tvProportion5;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvReviewNum;

  /**
   * A separate view from tvReviewNum, looked up under tv_review_num1; both are required by bind.
   */
  @NonNull
  public final TextView tvReviewNum1;

  @NonNull
  public final TextView tvStar1;

  @NonNull
  public final TextView tvStar2;

  @NonNull
  public final TextView tvStar3;

  @NonNull
  public final TextView tvStar4;

  @NonNull
  public final TextView tvStar5;

  /**
   * The constructor takes 27 arguments by position, 13 of them TextView, so reordering the call in
   * bind compiles silently while wiring views to the wrong fields; keep the parameter and argument
   * lists in the same order.
   */
  private LayoutReviewRatingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llStar1, @NonNull LinearLayout llStar2, @NonNull LinearLayout llStar3,
      @NonNull LinearLayout llStar4, @NonNull LinearLayout llStar5, @NonNull LinearLayout llTrend,
      @NonNull RatingBar mRate, @NonNull ProgressBar syncProgress1,
      @NonNull ProgressBar syncProgress2, @NonNull ProgressBar syncProgress3,
      @NonNull ProgressBar syncProgress4, @NonNull ProgressBar syncProgress5,
      @NonNull MediumBoldTextView tvPasin, @NonNull TextView tvProportion1,
      @NonNull TextView tvProportion2, @NonNull TextView tvProportion3,
      @NonNull TextView tvProportion4, @NonNull TextView tvProportion5, @NonNull TextView tvRating,
      @NonNull TextView tvReviewNum, @NonNull TextView tvReviewNum1, @NonNull TextView tvStar1,
      @NonNull TextView tvStar2, @NonNull TextView tvStar3, @NonNull TextView tvStar4,
      @NonNull TextView tvStar5) {
    // Plain field copies; nothing re-fetches a view later, and every field is final, so these
    // references stay fixed for the life of the binding even if the view tree is changed.
    this.rootView = rootView;
    this.llStar1 = llStar1;
    this.llStar2 = llStar2;
    this.llStar3 = llStar3;
    this.llStar4 = llStar4;
    this.llStar5 = llStar5;
    this.llTrend = llTrend;
    this.mRate = mRate;
    this.syncProgress1 = syncProgress1;
    this.syncProgress2 = syncProgress2;
    this.syncProgress3 = syncProgress3;
    this.syncProgress4 = syncProgress4;
    this.syncProgress5 = syncProgress5;
    this.tvPasin = tvPasin;
    this.tvProportion1 = tvProportion1;
    this.tvProportion2 = tvProportion2;
    this.tvProportion3 = tvProportion3;
    this.tvProportion4 = tvProportion4;
    this.tvProportion5 = tvProportion5;
    this.tvRating = tvRating;
    this.tvReviewNum = tvReviewNum;
    this.tvReviewNum1 = tvReviewNum1;
    this.tvStar1 = tvStar1;
    this.tvStar2 = tvStar2;
    this.tvStar3 = tvStar3;
    this.tvStar4 = tvStar4;
    this.tvStar5 = tvStar5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed into bind, whether the binding came from inflate or from
    // bind on an existing view.
    return rootView;
  }

  @NonNull
  public static LayoutReviewRatingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewRatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent's layout params are applied, then attached
    // separately below; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_review_rating_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewRatingItemBinding bind(@NonNull View rootView) {
    // id holds the current lookup; after any break it still holds the id that returned null, which
    // the code after the block turns into the error message. For example, if the five ll_star
    // views and ll_trend resolve but mRate does not, id is R.id.mRate and the remaining 19 lookups
    // are skipped.
    int id;
    missingId: {
      id = R.id.ll_star1;
      LinearLayout llStar1 = ViewBindings.findChildViewById(rootView, id);
      if (llStar1 == null) {
        break missingId;
      }

      id = R.id.ll_star2;
      LinearLayout llStar2 = ViewBindings.findChildViewById(rootView, id);
      if (llStar2 == null) {
        break missingId;
      }

      id = R.id.ll_star3;
      LinearLayout llStar3 = ViewBindings.findChildViewById(rootView, id);
      if (llStar3 == null) {
        break missingId;
      }

      id = R.id.ll_star4;
      LinearLayout llStar4 = ViewBindings.findChildViewById(rootView, id);
      if (llStar4 == null) {
        break missingId;
      }

      id = R.id.ll_star5;
      LinearLayout llStar5 = ViewBindings.findChildViewById(rootView, id);
      if (llStar5 == null) {
        break missingId;
      }

      id = R.id.ll_trend;
      LinearLayout llTrend = ViewBindings.findChildViewById(rootView, id);
      if (llTrend == null) {
        break missingId;
      }

      id = R.id.mRate;
      RatingBar mRate = ViewBindings.findChildViewById(rootView, id);
      if (mRate == null) {
        break missingId;
      }

      id = R.id.sync_progress1;
      ProgressBar syncProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (syncProgress1 == null) {
        break missingId;
      }

      id = R.id.sync_progress2;
      ProgressBar syncProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (syncProgress2 == null) {
        break missingId;
      }

      id = R.id.sync_progress3;
      ProgressBar syncProgress3 = ViewBindings.findChildViewById(rootView, id);
      if (syncProgress3 == null) {
        break missingId;
      }

      id = R.id.sync_progress4;
      ProgressBar syncProgress4 = ViewBindings.findChildViewById(rootView, id);
      if (syncProgress4 == null) {
        break missingId;
      }

      id = R.id.sync_progress5;
      ProgressBar syncProgress5 = ViewBindings.findChildViewById(rootView, id);
      if (syncProgress5 == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view of another class under tv_pasin throws
      // ClassCastException at this assignment instead of reaching the missing-view path; the same
      // holds for every other lookup here.
      id = R.id.tv_pasin;
      MediumBoldTextView tvPasin = ViewBindings.findChildViewById(rootView, id);
      if (tvPasin == null) {
        break missingId;
      }

      id = R.id.tv_proportion1;
      TextView tvProportion1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProportion1 == null) {
        break missingId;
      }

      id = R.id.tv_proportion2;
      TextView tvProportion2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProportion2 == null) {
        break missingId;
      }

      id = R.id.tv_proportion3;
      TextView tvProportion3 = ViewBindings.findChildViewById(rootView, id);
      if (tvProportion3 == null) {
        break missingId;
      }

      id = R.id.tv_proportion4;
      TextView tvProportion4 = ViewBindings.findChildViewById(rootView, id);
      if (tvProportion4 == null) {
        break missingId;
      }

      id = R.id.tv_proportion5;
      TextView tvProportion5 = ViewBindings.findChildViewById(rootView, id);
      if (tvProportion5 == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_review_num;
      TextView tvReviewNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewNum == null) {
        break missingId;
      }

      id = R.id.tv_review_num1;
      TextView tvReviewNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewNum1 == null) {
        break missingId;
      }

      id = R.id.tv_star1;
      TextView tvStar1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStar1 == null) {
        break missingId;
      }

      id = R.id.tv_star2;
      TextView tvStar2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStar2 == null) {
        break missingId;
      }

      id = R.id.tv_star3;
      TextView tvStar3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStar3 == null) {
        break missingId;
      }

      id = R.id.tv_star4;
      TextView tvStar4 = ViewBindings.findChildViewById(rootView, id);
      if (tvStar4 == null) {
        break missingId;
      }

      id = R.id.tv_star5;
      TextView tvStar5 = ViewBindings.findChildViewById(rootView, id);
      if (tvStar5 == null) {
        break missingId;
      }

      // Reached only after all 26 lookups succeed; the root is cast without a check, so a layout
      // whose root is not a ConstraintLayout throws ClassCastException here.
      return new LayoutReviewRatingItemBinding((ConstraintLayout) rootView, llStar1, llStar2,
          llStar3, llStar4, llStar5, llTrend, mRate, syncProgress1, syncProgress2, syncProgress3,
          syncProgress4, syncProgress5, tvPasin, tvProportion1, tvProportion2, tvProportion3,
          tvProportion4, tvProportion5, tvRating, tvReviewNum, tvReviewNum1, tvStar1, tvStar2,
          tvStar3, tvStar4, tvStar5);
    }
    // getResourceName expands the int id into a package-qualified name of the form
    // package:id/name, which makes the message point at the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
