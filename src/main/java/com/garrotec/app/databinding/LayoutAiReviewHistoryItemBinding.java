/*
 * Holds typed references to the views of the layout_ai_review_history_item layout, so callers
 * never look them up by id themselves. Both inflate methods load the layout and pass the new tree
 * to bind. bind can also be called on a tree inflated elsewhere; it finds eight required child
 * views by id and fails fast if any is absent. getRoot() and clContent return the same
 * ConstraintLayout, because bind passes the root view for both, and every field is final and
 * non-null once built.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutAiReviewHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvAsin;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvViewReport;

  @NonNull
  public final TextView tvYear;

  private LayoutAiReviewHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivPic, @NonNull View line,
      @NonNull LinearLayout llProgress, @NonNull ProgressBar progress, @NonNull TextView tvAsin,
      @NonNull TextView tvProgress, @NonNull TextView tvViewReport, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivPic = ivPic;
    this.line = line;
    this.llProgress = llProgress;
    this.progress = progress;
    this.tvAsin = tvAsin;
    this.tvProgress = tvProgress;
    this.tvViewReport = tvViewReport;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiReviewHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiReviewHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from parent
    // without adding the view; attaching by hand below keeps bind working on this layout's own
    // root rather than on the parent that a true flag would return.
    View root = inflater.inflate(R.layout.layout_ai_review_history_item, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiReviewHistoryItemBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so when the block is left early it names
    // exactly the view that was missing.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a ConstraintLayout; this one object becomes
      // both rootView and clContent.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      // Lookups run in this fixed order and stop at the first miss: if iv_pic exists but line does
      // not, id is R.id.line at the break and the remaining six views are never searched.
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_asin;
      TextView tvAsin = ViewBindings.findChildViewById(rootView, id);
      if (tvAsin == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_view_report;
      TextView tvViewReport = ViewBindings.findChildViewById(rootView, id);
      if (tvViewReport == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      return new LayoutAiReviewHistoryItemBinding((ConstraintLayout) rootView, rootView1, ivPic,
          line, llProgress, progress, tvAsin, tvProgress, tvViewReport, tvYear);
    }
    // getResourceName gives a package:type/entry string, so a missing tv_year yields a message
    // ending in id/tv_year.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
