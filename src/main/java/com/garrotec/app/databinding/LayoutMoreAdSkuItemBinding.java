/*
 * Binds the ad sku item layout under a LinearLayout root: a LineChart2, a HeaderView, a ViewStub
 * and an inner LinearLayout, each found by ID. inflate creates the layout and hands the root to
 * bind. bind either returns the full set of references or throws, naming the first missing ID.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.HeaderView;
import com.garrotec.app.widget.graph.LineChart2;

public final class LayoutMoreAdSkuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart2 adChart;

  @NonNull
  public final HeaderView adSku;

  /**
   * A ViewStub removes itself from the hierarchy when inflated. After inflation, this field still
   * refers to the detached stub rather than to the content that replaced it.
   */
  @NonNull
  public final ViewStub emptyAdSku;

  @NonNull
  public final LinearLayout homeAdSkuContent;

  private LayoutMoreAdSkuItemBinding(@NonNull LinearLayout rootView, @NonNull LineChart2 adChart,
      @NonNull HeaderView adSku, @NonNull ViewStub emptyAdSku,
      @NonNull LinearLayout homeAdSkuContent) {
    this.rootView = rootView;
    this.adChart = adChart;
    this.adSku = adSku;
    this.emptyAdSku = emptyAdSku;
    this.homeAdSkuContent = homeAdSkuContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoreAdSkuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreAdSkuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.layout_more_ad_sku_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoreAdSkuItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by name.
    int id;
    // findChildViewById searches below the root, so each ID must belong to a descendant. A missing
    // view leaves id set to its ID when the block is left.
    missingId: {
      id = R.id.ad_chart;
      LineChart2 adChart = ViewBindings.findChildViewById(rootView, id);
      if (adChart == null) {
        break missingId;
      }

      id = R.id.ad_sku;
      HeaderView adSku = ViewBindings.findChildViewById(rootView, id);
      if (adSku == null) {
        break missingId;
      }

      id = R.id.empty_ad_sku;
      ViewStub emptyAdSku = ViewBindings.findChildViewById(rootView, id);
      if (emptyAdSku == null) {
        break missingId;
      }

      id = R.id.home_ad_sku_content;
      LinearLayout homeAdSkuContent = ViewBindings.findChildViewById(rootView, id);
      if (homeAdSkuContent == null) {
        break missingId;
      }

      return new LayoutMoreAdSkuItemBinding((LinearLayout) rootView, adChart, adSku, emptyAdSku,
          homeAdSkuContent);
    }
    // getResourceName turns the int ID into its package:type/name form. For example, a missing
    // chart gives a message ending in id/ad_chart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
