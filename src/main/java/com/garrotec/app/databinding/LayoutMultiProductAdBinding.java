/*
 * Gives typed access to a scrollable layout containing four included copies of the same chart
 * legend layout. bind finds each copy by its own id and wraps it in a legend binding. It returns a
 * binding once all four exist, and otherwise throws with the first missing id.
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

public final class LayoutMultiProductAdBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * All four legend fields share one type, and only the id used in bind tells them apart, so
   * swapping ids swaps which legend each field controls.
   */
  @NonNull
  public final LayoutChartLegendBinding icFlow;

  @NonNull
  public final LayoutChartLegendBinding icOrder;

  @NonNull
  public final LayoutChartLegendBinding icRoi;

  @NonNull
  public final LayoutChartLegendBinding icSale;

  private LayoutMultiProductAdBinding(@NonNull NestedScrollView rootView,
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
  public static LayoutMultiProductAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiProductAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so layout params come from parent without attaching. Attaching happens
    // only via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_multi_product_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiProductAdBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports its resource name.
    int id;
    missingId: {
      id = R.id.ic_flow;
      // A missing include breaks out before any later copy is bound. For example, with ic_flow
      // present but ic_order absent, the flow legend is bound and then the exception names
      // ic_order.
      View icFlow = ViewBindings.findChildViewById(rootView, id);
      if (icFlow == null) {
        break missingId;
      }
      // The included root is passed to the legend's own bind; any exception from it propagates and
      // skips the remaining lookups.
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

      // The root cast assumes a NestedScrollView; any other root type throws ClassCastException.
      return new LayoutMultiProductAdBinding((NestedScrollView) rootView, binding_icFlow,
          binding_icOrder, binding_icRoi, binding_icSale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
