/*
 * Binds the review-trend layout: a container, an included bar-chart panel wrapped in its own
 * binding, and a ViewStub for an empty state. bind finds the three ids in turn and throws a
 * NullPointerException naming the first absent one; otherwise it builds the instance.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutExploreReviewTrendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBar;

  @NonNull
  public final LayoutExploreReviewBarChartBinding icBar;

  /**
   * Keeps pointing at the stub even after the stub is inflated. Inflating removes the stub from
   * its parent, so a second inflate on this field throws, and the inflated view must be taken from
   * the inflate return value.
   */
  @NonNull
  public final ViewStub mEmptyLayout;

  private LayoutExploreReviewTrendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBar, @NonNull LayoutExploreReviewBarChartBinding icBar,
      @NonNull ViewStub mEmptyLayout) {
    this.rootView = rootView;
    this.clBar = clBar;
    this.icBar = icBar;
    this.mEmptyLayout = mEmptyLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreReviewTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreReviewTrendBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes layout params; attaching happens through addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_explore_review_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreReviewTrendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_bar;
      ConstraintLayout clBar = ViewBindings.findChildViewById(rootView, id);
      if (clBar == null) {
        break missingId;
      }

      id = R.id.ic_bar;
      View icBar = ViewBindings.findChildViewById(rootView, id);
      if (icBar == null) {
        break missingId;
      }
      // A missing child inside the bar panel throws from the nested bind with that child's id,
      // before mEmptyLayout is checked.
      LayoutExploreReviewBarChartBinding binding_icBar = LayoutExploreReviewBarChartBinding.bind(icBar);

      id = R.id.mEmptyLayout;
      ViewStub mEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyLayout == null) {
        break missingId;
      }

      return new LayoutExploreReviewTrendBinding((ConstraintLayout) rootView, clBar, binding_icBar,
          mEmptyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
