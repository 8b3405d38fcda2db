/*
 * Binds a layout whose ConstraintLayout root holds an included legend layout, a LinearLayout, a
 * ProgressBar and two TextViews. inflate loads the layout and passes the root to bind. bind
 * resolves five ids in order and wraps the included layout in its own binding class. It throws
 * with the resource name of the first id that has no view.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutAdTargetDetailChartFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding object of an included layout rather than a View, so its children are reached through
   * icChart.
   */
  @NonNull
  public final LayoutChartLegendBinding icChart;

  @NonNull
  public final LinearLayout llFilter;

  /**
   * Here loading is a ProgressBar; in the detail binding of this package a field with the same
   * name is a SwipeRefreshLayout.
   */
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvFilter1;

  private LayoutAdTargetDetailChartFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutChartLegendBinding icChart, @NonNull LinearLayout llFilter,
      @NonNull ProgressBar loading, @NonNull TextView tvFilter, @NonNull TextView tvFilter1) {
    this.rootView = rootView;
    this.icChart = icChart;
    this.llFilter = llFilter;
    this.loading = loading;
    this.tvFilter = tvFilter;
    this.tvFilter1 = tvFilter1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdTargetDetailChartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is always false during inflation, and the root is added manually when attachToParent is
   * true, which requires a non-null parent.
   */
  @NonNull
  public static LayoutAdTargetDetailChartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ad_target_detail_chart_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose descendants carry all five ids.
   */
  @NonNull
  public static LayoutAdTargetDetailChartFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ic_chart;
      // The include's root is found as a plain View and handed to its binding class below.
      View icChart = ViewBindings.findChildViewById(rootView, id);
      if (icChart == null) {
        break missingId;
      }
      // Runs before id moves on, so an exception from the nested bind leaves the four later
      // lookups unrun.
      LayoutChartLegendBinding bindingIcChart = LayoutChartLegendBinding.bind(icChart);

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.loading;
      // With the generic lookup, a view with this id but another class throws ClassCastException
      // here instead of breaking.
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_filter1;
      TextView tvFilter1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter1 == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new LayoutAdTargetDetailChartFragmentBinding((ConstraintLayout) rootView,
          bindingIcChart, llFilter, loading, tvFilter, tvFilter1);
    }
    // getResourceName turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
