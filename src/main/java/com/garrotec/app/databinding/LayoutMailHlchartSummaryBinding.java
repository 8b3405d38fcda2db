/*
 * Binds the mail summary layout, which holds a HistogramLineChart between two included
 * sub-layouts, a date selector and a plan summary. bind looks up the three children by ID and
 * wraps each included one in its own binding, so callers reach their inner views through the date
 * and plan fields. A missing child stops construction with a NullPointerException naming it.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;
import com.garrotec.app.widget.graph.HistogramLineChart;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMailHlchartSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutDateSelectBinding date;

  @NonNull
  public final HistogramLineChart mailPlanChart;

  @NonNull
  public final LayoutMailPlanSumBinding plan;

  private LayoutMailHlchartSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutDateSelectBinding date, @NonNull HistogramLineChart mailPlanChart,
      @NonNull LayoutMailPlanSumBinding plan) {
    this.rootView = rootView;
    this.date = date;
    this.mailPlanChart = mailPlanChart;
    this.plan = plan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMailHlchartSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMailHlchartSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns this layout's root so it can be passed to bind; the
    // parent is added to only when attachToParent is true, and it must then be non-null.
    View root = inflater.inflate(R.layout.layout_mail_hlchart_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMailHlchartSummaryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its ID.
    int id;
    missingId: {
      id = R.id.date;
      View date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      // The date include is wrapped as soon as it is found, so the field holds a binding rather
      // than the raw view, and the lookups keep their layout order.
      LayoutDateSelectBinding binding_date = LayoutDateSelectBinding.bind(date);

      id = R.id.mail_plan_chart;
      HistogramLineChart mailPlanChart = ViewBindings.findChildViewById(rootView, id);
      if (mailPlanChart == null) {
        break missingId;
      }

      id = R.id.plan;
      View plan = ViewBindings.findChildViewById(rootView, id);
      if (plan == null) {
        break missingId;
      }
      LayoutMailPlanSumBinding binding_plan = LayoutMailPlanSumBinding.bind(plan);

      return new LayoutMailHlchartSummaryBinding((LinearLayout) rootView, binding_date, mailPlanChart,
          binding_plan);
    }
    // id is the last ID tried before the break; for example, if date is found but the chart is
    // not, the message names mail_plan_chart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
