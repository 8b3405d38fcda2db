/*
 * Binds the overview core layout, whose NestedScrollView root holds one required chart legend
 * include. bind finds that include and wraps it in a LayoutChartLegendBinding. If the include is
 * absent, bind throws with ic_chart's resource name.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutMultiAdOverviewCoreBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds the binding of the included legend layout rather than a View.
   */
  @NonNull
  public final LayoutChartLegendBinding icChart;

  private LayoutMultiAdOverviewCoreBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutChartLegendBinding icChart) {
    this.rootView = rootView;
    this.icChart = icChart;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiAdOverviewCoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiAdOverviewCoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; the view is attached below by hand, so root remains the
    // scroll view itself.
    View root = inflater.inflate(R.layout.layout_multi_ad_overview_core, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiAdOverviewCoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // With a single lookup, the break path can only ever report ic_chart.
      id = R.id.ic_chart;
      View icChart = ViewBindings.findChildViewById(rootView, id);
      if (icChart == null) {
        break missingId;
      }
      // Any failure inside the legend's own bind propagates from here, before this object exists.
      LayoutChartLegendBinding binding_icChart = LayoutChartLegendBinding.bind(icChart);

      // The root must be a NestedScrollView or the cast throws ClassCastException.
      return new LayoutMultiAdOverviewCoreBinding((NestedScrollView) rootView, binding_icChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
