/*
 * Binds R.layout.layout_ad_performance_analysis, a NestedScrollView root holding four included
 * copies of one chart legend layout. bind finds each include by its own ID (ic_flow, ic_order,
 * ic_roi and ic_sale) and wraps it with LayoutChartLegendBinding.bind. The four fields therefore
 * share one type but point at separate view subtrees. The first absent include ends binding with a
 * NullPointerException naming its ID.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAdPerformanceAnalysisBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * One of four fields of the same binding type; which legend it covers depends only on the
   * include ID it was bound from.
   */
  @NonNull
  public final LayoutChartLegendBinding icFlow;

  @NonNull
  public final LayoutChartLegendBinding icOrder;

  @NonNull
  public final LayoutChartLegendBinding icRoi;

  @NonNull
  public final LayoutChartLegendBinding icSale;

  private LayoutAdPerformanceAnalysisBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutChartLegendBinding icFlow, @NonNull LayoutChartLegendBinding icOrder,
      @NonNull LayoutChartLegendBinding icRoi, @NonNull LayoutChartLegendBinding icSale) {
    this.rootView = rootView;
    this.icFlow = icFlow;
    this.icOrder = icOrder;
    this.icRoi = icRoi;
    this.icSale = icSale;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdPerformanceAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdPerformanceAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. If attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.layout_ad_performance_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdPerformanceAnalysisBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each LayoutChartLegendBinding is given only its own include as root, not rootView, so the
    // four copies are bound separately.
    missingId: {
      id = R.id.ic_flow;
      View icFlow = ViewBindings.findChildViewById(rootView, id);
      if (icFlow == null) {
        break missingId;
      }
      // A failure in this nested bind propagates at once, so ic_order and the later includes are
      // not checked.
      LayoutChartLegendBinding binding_icFlow = LayoutChartLegendBinding.bind(icFlow);

      id = R.id.ic_order;
      View icOrder = ViewBindings.findChildViewById(rootView, id);
      if (icOrder == null) {
        break missingId;
      }
      LayoutChartLegendBinding binding_icOrder = LayoutChartLegendBinding.bind(icOrder);

      id = R.id.ic_roi;
      View icRoi = ViewBindings.findChildViewById(rootView, id);
      if (icRoi == null) {
        break missingId;
      }
      LayoutChartLegendBinding binding_icRoi = LayoutChartLegendBinding.bind(icRoi);

      id = R.id.ic_sale;
      View icSale = ViewBindings.findChildViewById(rootView, id);
      if (icSale == null) {
        break missingId;
      }
      LayoutChartLegendBinding binding_icSale = LayoutChartLegendBinding.bind(icSale);

      // The cast throws ClassCastException if the root is not a NestedScrollView.
      return new LayoutAdPerformanceAnalysisBinding((NestedScrollView) rootView, binding_icFlow,
          binding_icOrder, binding_icRoi, binding_icSale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
