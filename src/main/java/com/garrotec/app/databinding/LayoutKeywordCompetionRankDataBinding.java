/*
 * Holds typed references to the two required children of layout_keyword_competion_rank_data, a
 * LineRankChart and a SwipeRefreshLayout, under a LinearLayout root. inflate inflates the layout
 * and passes its root to bind, which finds both children by id and throws, naming the id, on the
 * first one missing.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.graph.LineRankChart;

public final class LayoutKeywordCompetionRankDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineRankChart categoryRankChart;

  @NonNull
  public final SwipeRefreshLayout loading;

  private LayoutKeywordCompetionRankDataBinding(@NonNull LinearLayout rootView,
      @NonNull LineRankChart categoryRankChart, @NonNull SwipeRefreshLayout loading) {
    this.rootView = rootView;
    this.categoryRankChart = categoryRankChart;
    this.loading = loading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeywordCompetionRankDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeywordCompetionRankDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's own root; bind later
    // casts that root to LinearLayout.
    View root = inflater.inflate(R.layout.layout_keyword_competion_rank_data, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeywordCompetionRankDataBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // categoryRankChart is looked up first, so if both children are absent the error names
    // category_rank_chart.
    missingId: {
      id = R.id.category_rank_chart;
      LineRankChart categoryRankChart = ViewBindings.findChildViewById(rootView, id);
      if (categoryRankChart == null) {
        break missingId;
      }

      id = R.id.loading;
      SwipeRefreshLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even after both
      // lookups succeed.
      return new LayoutKeywordCompetionRankDataBinding((LinearLayout) rootView, categoryRankChart,
          loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
