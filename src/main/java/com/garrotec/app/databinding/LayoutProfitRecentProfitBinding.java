/*
 * Binds the three bar charts of the recent profit layout, whose root is a LinearLayout, to typed
 * final fields. The inflate overloads build the hierarchy and pass its root to bind, which finds
 * cost_chart, profit_chart and sales_chart in that order and throws a NullPointerException naming
 * the first one absent.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.graph.BarChart;

public final class LayoutProfitRecentProfitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart costChart;

  @NonNull
  public final BarChart profitChart;

  @NonNull
  public final BarChart salesChart;

  private LayoutProfitRecentProfitBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart costChart, @NonNull BarChart profitChart, @NonNull BarChart salesChart) {
    this.rootView = rootView;
    this.costChart = costChart;
    this.profitChart = profitChart;
    this.salesChart = salesChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfitRecentProfitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfitRecentProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned root is the layout's own view. Attaching
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_profit_recent_profit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfitRecentProfitBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Because the checks run cost, profit, sales, a layout missing both profit_chart and
    // sales_chart is reported as missing profit_chart.
    missingId: {
      id = R.id.cost_chart;
      BarChart costChart = ViewBindings.findChildViewById(rootView, id);
      if (costChart == null) {
        break missingId;
      }

      id = R.id.profit_chart;
      BarChart profitChart = ViewBindings.findChildViewById(rootView, id);
      if (profitChart == null) {
        break missingId;
      }

      id = R.id.sales_chart;
      BarChart salesChart = ViewBindings.findChildViewById(rootView, id);
      if (salesChart == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, matching the rootView field's type.
      return new LayoutProfitRecentProfitBinding((LinearLayout) rootView, costChart, profitChart,
          salesChart);
    }
    // id holds the failed chart's id, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
