/*
 * Wraps the layout_home_ad_ai view tree, which contains two included layouts that are bound
 * through their own binding classes. bind finds ad_sku and ic_chart as plain Views, binds each
 * one, looks up empty_ad_sku, and reuses the root LinearLayout as layoutHomeAdAi. Any missing
 * child, in this layout or in either included one, ends in an exception instead of a partial
 * binding.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutHomeAdAiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included layout; its own children are reached through it.
   */
  @NonNull
  public final LayoutHomeCommonTitleBinding adSku;

  @NonNull
  public final TextView emptyAdSku;

  @NonNull
  public final LayoutChartLegendBinding icChart;

  /**
   * Same object as rootView, so it and getRoot() are interchangeable.
   */
  @NonNull
  public final LinearLayout layoutHomeAdAi;

  private LayoutHomeAdAiBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHomeCommonTitleBinding adSku, @NonNull TextView emptyAdSku,
      @NonNull LayoutChartLegendBinding icChart, @NonNull LinearLayout layoutHomeAdAi) {
    this.rootView = rootView;
    this.adSku = adSku;
    this.emptyAdSku = emptyAdSku;
    this.icChart = icChart;
    this.layoutHomeAdAi = layoutHomeAdAi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeAdAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeAdAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_ad_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeAdAiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ad_sku;
      View adSku = ViewBindings.findChildViewById(rootView, id);
      if (adSku == null) {
        break missingId;
      }
      // The nested bind checks the included layout's children and can throw before empty_ad_sku is
      // looked up.
      LayoutHomeCommonTitleBinding adSkuBinding = LayoutHomeCommonTitleBinding.bind(adSku);

      id = R.id.empty_ad_sku;
      TextView emptyAdSku = ViewBindings.findChildViewById(rootView, id);
      if (emptyAdSku == null) {
        break missingId;
      }

      id = R.id.ic_chart;
      View icChart = ViewBindings.findChildViewById(rootView, id);
      if (icChart == null) {
        break missingId;
      }
      LayoutChartLegendBinding icChartBinding = LayoutChartLegendBinding.bind(icChart);

      // The root itself, taken by a cast with no null check because findChildViewById skips the
      // root; a non-LinearLayout root throws ClassCastException here.
      LinearLayout layoutHomeAdAi = (LinearLayout) rootView;

      return new LayoutHomeAdAiBinding((LinearLayout) rootView, adSkuBinding, emptyAdSku,
          icChartBinding, layoutHomeAdAi);
    }
    // Names the first missing view; for example, if ad_sku is found but empty_ad_sku is not, id is
    // R.id.empty_ad_sku.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
