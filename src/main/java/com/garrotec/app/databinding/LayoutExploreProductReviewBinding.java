/*
 * Gives typed access to the required views of the product-review layout. Both inflate overloads
 * end in bind. bind finds each id beneath the root and wraps the four included views (bar panel,
 * two rating items, loading) in their own bindings. It then builds the instance through the
 * private constructor. The first missing id aborts bind with a NullPointerException naming it, so
 * a binding that is returned holds no null fields.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.MediumBoldTextView;
import com.github.mikephil.charting.charts.PieChart;

public final class LayoutExploreProductReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBar;

  @NonNull
  public final ConstraintLayout clPie;

  @NonNull
  public final LayoutExploreReviewBarChartBinding icBar;

  /**
   * Shares its binding type with icVariantRating, but the two are separate instances over separate
   * included subtrees, so updating one leaves the other unchanged.
   */
  @NonNull
  public final LayoutReviewRatingItemBinding icParentRating;

  @NonNull
  public final LayoutReviewRatingItemBinding icVariantRating;

  @NonNull
  public final LayoutProgressLoadingBinding loading;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView rvVariant;

  @NonNull
  public final MediumBoldTextView tvReviewProportion;

  @NonNull
  public final MediumBoldTextView tvReviewTrend;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so instances come only from bind, and only after every view has been found.
   */
  private LayoutExploreProductReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBar, @NonNull ConstraintLayout clPie,
      @NonNull LayoutExploreReviewBarChartBinding icBar,
      @NonNull LayoutReviewRatingItemBinding icParentRating,
      @NonNull LayoutReviewRatingItemBinding icVariantRating,
      @NonNull LayoutProgressLoadingBinding loading, @NonNull PieChart pieChart,
      @NonNull RecyclerView rvVariant, @NonNull MediumBoldTextView tvReviewProportion,
      @NonNull MediumBoldTextView tvReviewTrend, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.clBar = clBar;
    this.clPie = clPie;
    this.icBar = icBar;
    this.icParentRating = icParentRating;
    this.icVariantRating = icVariantRating;
    this.loading = loading;
    this.pieChart = pieChart;
    this.rvVariant = rvVariant;
    this.tvReviewProportion = tvReviewProportion;
    this.tvReviewTrend = tvReviewTrend;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreProductReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params for the root, so the root's layout_
    // attributes are dropped and the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreProductReviewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so parent only supplies layout params and addView below
    // does the attaching. attachToParent true with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_explore_product_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreProductReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id, so a break leaves id on the view that failed. If cl_bar is
    // found but cl_pie is not, id is R.id.cl_pie and no later id is checked.
    missingId: {
      id = R.id.cl_bar;
      ConstraintLayout clBar = ViewBindings.findChildViewById(rootView, id);
      if (clBar == null) {
        break missingId;
      }

      id = R.id.cl_pie;
      ConstraintLayout clPie = ViewBindings.findChildViewById(rootView, id);
      if (clPie == null) {
        break missingId;
      }

      id = R.id.ic_bar;
      View icBar = ViewBindings.findChildViewById(rootView, id);
      if (icBar == null) {
        break missingId;
      }
      // The nested bind casts the included view to ConstraintLayout and does its own lookups. A
      // missing child there throws from inside that bind, naming the child's id rather than
      // ic_bar.
      LayoutExploreReviewBarChartBinding binding_icBar = LayoutExploreReviewBarChartBinding.bind(icBar);

      id = R.id.ic_parent_rating;
      View icParentRating = ViewBindings.findChildViewById(rootView, id);
      if (icParentRating == null) {
        break missingId;
      }
      LayoutReviewRatingItemBinding binding_icParentRating = LayoutReviewRatingItemBinding.bind(icParentRating);

      id = R.id.ic_variant_rating;
      View icVariantRating = ViewBindings.findChildViewById(rootView, id);
      if (icVariantRating == null) {
        break missingId;
      }
      LayoutReviewRatingItemBinding binding_icVariantRating = LayoutReviewRatingItemBinding.bind(icVariantRating);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LayoutProgressLoadingBinding binding_loading = LayoutProgressLoadingBinding.bind(loading);

      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rv_variant;
      RecyclerView rvVariant = ViewBindings.findChildViewById(rootView, id);
      if (rvVariant == null) {
        break missingId;
      }

      id = R.id.tv_review_proportion;
      MediumBoldTextView tvReviewProportion = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewProportion == null) {
        break missingId;
      }

      id = R.id.tv_review_trend;
      MediumBoldTextView tvReviewTrend = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTrend == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout; any other type throws
      // ClassCastException here, after all lookups have passed.
      return new LayoutExploreProductReviewBinding((ConstraintLayout) rootView, clBar, clPie,
          binding_icBar, binding_icParentRating, binding_icVariantRating, binding_loading, pieChart,
          rvVariant, tvReviewProportion, tvReviewTrend, tvTip);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_tip gives a message
    // ending in id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
