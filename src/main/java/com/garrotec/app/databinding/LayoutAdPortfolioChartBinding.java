/*
 * Holds typed references to the layout_ad_portfolio_chart layout: a ConstraintLayout root with a
 * date-select include, a chart-legend include and a TextView. inflate produces the root and bind
 * resolves date, ic_chart and tv_portfolio in that order. Each include is wrapped in its own
 * binding as soon as it is found, and the first missing id ends the lookups with an exception
 * naming it.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutAdPortfolioChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included date-select layout, made from the view with id date.
   */
  @NonNull
  public final LayoutCommonDateSelectBinding date;

  /**
   * Binding of the included legend layout, made from the view with id ic_chart.
   */
  @NonNull
  public final LayoutChartLegendBinding icChart;

  @NonNull
  public final TextView tvPortfolio;

  private LayoutAdPortfolioChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommonDateSelectBinding date, @NonNull LayoutChartLegendBinding icChart,
      @NonNull TextView tvPortfolio) {
    this.rootView = rootView;
    this.date = date;
    this.icChart = icChart;
    this.tvPortfolio = tvPortfolio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdPortfolioChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdPortfolioChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout root, not the parent. A requested attach
    // uses addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ad_portfolio_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdPortfolioChartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.date;
      View date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      // The first include is wrapped before ic_chart is searched. If ic_chart is then missing, the
      // exception names ic_chart.
      LayoutCommonDateSelectBinding binding_date = LayoutCommonDateSelectBinding.bind(date);

      id = R.id.ic_chart;
      View icChart = ViewBindings.findChildViewById(rootView, id);
      if (icChart == null) {
        break missingId;
      }
      LayoutChartLegendBinding binding_icChart = LayoutChartLegendBinding.bind(icChart);

      id = R.id.tv_portfolio;
      TextView tvPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (tvPortfolio == null) {
        break missingId;
      }

      // Both child bindings and tv_portfolio are non-null here; the cast expects a
      // ConstraintLayout root.
      return new LayoutAdPortfolioChartBinding((ConstraintLayout) rootView, binding_date,
          binding_icChart, tvPortfolio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
