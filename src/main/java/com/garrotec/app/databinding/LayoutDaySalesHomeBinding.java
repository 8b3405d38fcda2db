/*
 * Binds the R.layout.layout_day_sales_home tree, whose root is a LinearLayout, to two typed
 * fields: a nested LayoutDayCompareSaleHomeBinding built from the day child, and the
 * HistogramChart found under id day_sale_chart. LayoutDaySalesBinding.bind reaches this class
 * through its sales child, so a failure here surfaces while that outer layout is being bound.
 * inflate builds the tree and hands it to bind, which checks both children before constructing.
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
import com.garrotec.app.widget.graph.HistogramChart;

public final class LayoutDaySalesHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutDayCompareSaleHomeBinding day;

  @NonNull
  public final HistogramChart daySaleChart;

  private LayoutDaySalesHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutDayCompareSaleHomeBinding day, @NonNull HistogramChart daySaleChart) {
    this.rootView = rootView;
    this.day = day;
    this.daySaleChart = daySaleChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDaySalesHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDaySalesHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_day_sales_home, parent, false);
    // With attachToParent true and a null parent, this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDaySalesHomeBinding bind(@NonNull View rootView) {
    // Resolves each required child in order; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.day;
      View day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }
      // The nested bind runs before day_sale_chart is looked up, so a missing child inside the day
      // layout is reported ahead of a missing chart.
      LayoutDayCompareSaleHomeBinding binding_day = LayoutDayCompareSaleHomeBinding.bind(day);

      id = R.id.day_sale_chart;
      HistogramChart daySaleChart = ViewBindings.findChildViewById(rootView, id);
      if (daySaleChart == null) {
        break missingId;
      }

      return new LayoutDaySalesHomeBinding((LinearLayout) rootView, binding_day, daySaleChart);
    }
    // Reached only through a break, at which point id is either R.id.day or R.id.day_sale_chart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
