/*
 * Wraps the inflated request-review info layout, whose root is a LinearLayout, and keeps a direct
 * reference to its chart child so callers need not repeat id lookups. Either inflate overload
 * loads the layout and hands the result to bind, which checks for the chart and builds the
 * instance; bind can also be called on a view inflated elsewhere.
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
import com.garrotec.app.widget.graph.HistogramLineChart;

public final class LayoutRequestReviewInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind fills this field by casting the root instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout mailContent;

  @NonNull
  public final HistogramLineChart mailPlanChart;

  private LayoutRequestReviewInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mailContent, @NonNull HistogramLineChart mailPlanChart) {
    this.rootView = rootView;
    this.mailContent = mailContent;
    this.mailPlanChart = mailPlanChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRequestReviewInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRequestReviewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent still supplies layout params, then attaches
    // by hand below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_request_review_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRequestReviewInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout mailContent = (LinearLayout) rootView;

      id = R.id.mail_plan_chart;
      HistogramLineChart mailPlanChart = ViewBindings.findChildViewById(rootView, id);
      if (mailPlanChart == null) {
        break missingId;
      }

      return new LayoutRequestReviewInfoBinding((LinearLayout) rootView, mailContent,
          mailPlanChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
