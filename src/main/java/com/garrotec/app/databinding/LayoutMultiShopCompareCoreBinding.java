/*
 * Gives typed, final references to the layout_multi_shop_compare_core layout, a NestedScrollView
 * root holding two nested bindings (a filter and a chart legend) and a tip TextView. Both inflate
 * overloads funnel into bind. bind checks the children in field order and builds the instance only
 * when all three are found. Otherwise it leaves the labelled block and turns the last ID it tried
 * into a NullPointerException message.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMultiShopCompareCoreBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LayoutCommonFilterBinding clFilter;

  @NonNull
  public final LayoutChartLegendBinding icChart;

  @NonNull
  public final TextView tvTip;

  private LayoutMultiShopCompareCoreBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutCommonFilterBinding clFilter, @NonNull LayoutChartLegendBinding icChart,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.clFilter = clFilter;
    this.icChart = icChart;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiShopCompareCoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiShopCompareCoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false, then adding by hand, keeps the returned root as the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_multi_shop_compare_core, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiShopCompareCoreBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child view breaks out of this block to report its ID.
    missingId: {
      id = R.id.cl_filter;
      View clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
        break missingId;
      }
      // The found include root is handed to LayoutCommonFilterBinding.bind before ic_chart is
      // looked up, so if that call throws, the later lookups never run.
      LayoutCommonFilterBinding binding_clFilter = LayoutCommonFilterBinding.bind(clFilter);

      id = R.id.ic_chart;
      View icChart = ViewBindings.findChildViewById(rootView, id);
      if (icChart == null) {
        break missingId;
      }
      LayoutChartLegendBinding binding_icChart = LayoutChartLegendBinding.bind(icChart);

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new LayoutMultiShopCompareCoreBinding((NestedScrollView) rootView, binding_clFilter,
          binding_icChart, tvTip);
    }
    // Example: if cl_filter and ic_chart are found but tv_tip is not, id still holds R.id.tv_tip
    // here and the message ends with a name of the form package:id/tv_tip; getResourceName throws
    // Resources.NotFoundException instead if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
