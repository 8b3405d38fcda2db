/*
 * Binds the layout_ai_review_analysis_item layout, a ConstraintLayout root holding a LinearLayout
 * and two text views, to typed fields. bind resolves ll_item, tv_proportion and tv_result in that
 * order and builds the binding only when all three are present, so callers can use every field
 * without null checks.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAiReviewAnalysisItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvProportion;

  @NonNull
  public final TextView tvResult;

  private LayoutAiReviewAnalysisItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llItem, @NonNull TextView tvProportion, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvProportion = tvProportion;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiReviewAnalysisItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiReviewAnalysisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked to, then attaches with addView; passing true with
    // a null parent throws NullPointerException here.
    View root = inflater.inflate(R.layout.layout_ai_review_analysis_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiReviewAnalysisItemBinding bind(@NonNull View rootView) {
    int id;
    // Writing id before each lookup means a break leaves it on the missing view; for example, if
    // tv_proportion is absent, tv_result is never looked up.
    missingId: {
      id = R.id.ll_item;
      LinearLayout llItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_proportion;
      TextView tvProportion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProportion == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise it throws ClassCastException.
      return new LayoutAiReviewAnalysisItemBinding((ConstraintLayout) rootView, llItem,
          tvProportion, tvResult);
    }
    // Reached only through a break; the saved id becomes its resource name, so a missing tv_result
    // produces a message naming tv_result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
