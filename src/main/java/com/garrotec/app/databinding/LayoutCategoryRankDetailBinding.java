/*
 * Gives typed access to a category rank detail layout whose root is a LinearLayout: a
 * swipe-refresh view plus two nested bindings for the chart and header sub-layouts. Both inflate
 * overloads build the view tree from the layout resource and pass its root to bind. bind finds
 * each child by id, hands the chart and header views to their own bind methods, and builds the
 * instance. A missing child ends in a NullPointerException naming it.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCategoryRankDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutCategoryCoverLineChartBinding chart;

  @NonNull
  public final RankHeaderBinding header;

  @NonNull
  public final SwipeRefreshLayout loading;

  /**
   * Private, so instances come only from bind, after all three children have been found.
   */
  private LayoutCategoryRankDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCategoryCoverLineChartBinding chart, @NonNull RankHeaderBinding header,
      @NonNull SwipeRefreshLayout loading) {
    this.rootView = rootView;
    this.chart = chart;
    this.header = header;
    this.loading = loading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoryRankDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryRankDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but
    // attaching is done by hand below; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_category_rank_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoryRankDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run chart, header, loading. The first null breaks out while id still names that
    // view, so an absent header is reported even though chart was already bound.
    missingId: {
      id = R.id.chart;
      View chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }
      LayoutCategoryCoverLineChartBinding binding_chart = LayoutCategoryCoverLineChartBinding.bind(chart);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      RankHeaderBinding binding_header = RankHeaderBinding.bind(header);

      id = R.id.loading;
      SwipeRefreshLayout loading = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutCategoryRankDetailBinding((LinearLayout) rootView, binding_chart,
          binding_header, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
