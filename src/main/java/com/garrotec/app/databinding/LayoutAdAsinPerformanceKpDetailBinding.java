/*
 * Gives typed access to the twenty-one required views of the layout_ad_asin_performance_kp_detail
 * layout. The inflate overloads inflate the layout and pass the root to bind. bind searches for
 * each child by id in a fixed order, binds the one included sub-layout through its own binding
 * class, and passes all results to the private constructor. If any lookup fails, no object is
 * built, and bind throws with the resource name of the first id that was not found.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.flexbox.FlexboxLayout;

public final class LayoutAdAsinPerformanceKpDetailBinding implements ViewBinding {
  /**
   * Reachable through getRoot. Its type matches the cast bind applies to the inflated root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView action;

  /**
   * A Barrier is a ConstraintLayout helper that positions sibling views rather than showing
   * content. It is still a required lookup, so removing it from the XML makes bind throw.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final FrameLayout detailContent;

  @NonNull
  public final FlexboxLayout flex;

  /**
   * A nested binding, built by LayoutChartLegendBinding.bind from the included view. The legend's
   * own children are reached through it.
   */
  @NonNull
  public final LayoutChartLegendBinding icChart;

  @NonNull
  public final ImageView ivFold;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llFold;

  /**
   * Unlike the loading field of LayoutAdAsinPerformanceDetailActivityBinding, this is the
   * SwipeRefreshLayout view itself rather than a nested binding.
   */
  @NonNull
  public final SwipeRefreshLayout loading;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvFilter1;

  @NonNull
  public final TextView tvFold;

  @NonNull
  public final TextView tvPAsin;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final TextView tvValue4;

  /**
   * Called only from bind, after all twenty-one lookups have produced non-null views. Argument
   * order must follow this parameter list, since many arguments share the TextView type and a swap
   * would still compile.
   */
  private LayoutAdAsinPerformanceKpDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView action, @NonNull Barrier barrier1, @NonNull ConstraintLayout clProduct,
      @NonNull FrameLayout detailContent, @NonNull FlexboxLayout flex,
      @NonNull LayoutChartLegendBinding icChart, @NonNull ImageView ivFold,
      @NonNull ImageView ivProduct, @NonNull LinearLayout llFilter, @NonNull LinearLayout llFold,
      @NonNull SwipeRefreshLayout loading, @NonNull TextView tvFilter, @NonNull TextView tvFilter1,
      @NonNull TextView tvFold, @NonNull TextView tvPAsin, @NonNull TextView tvProductName,
      @NonNull TextView tvValue, @NonNull TextView tvValue1, @NonNull TextView tvValue2,
      @NonNull TextView tvValue3, @NonNull TextView tvValue4) {
    this.rootView = rootView;
    this.action = action;
    this.barrier1 = barrier1;
    this.clProduct = clProduct;
    this.detailContent = detailContent;
    this.flex = flex;
    this.icChart = icChart;
    this.ivFold = ivFold;
    this.ivProduct = ivProduct;
    this.llFilter = llFilter;
    this.llFold = llFold;
    this.loading = loading;
    this.tvFilter = tvFilter;
    this.tvFilter1 = tvFilter1;
    this.tvFold = tvFold;
    this.tvPAsin = tvPAsin;
    this.tvProductName = tvProductName;
    this.tvValue = tvValue;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdAsinPerformanceKpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so no container is available to build the root's layout params.
    // Prefer the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdAsinPerformanceKpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the inflated root rather than parent. bind needs that
    // root as its argument, and attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_ad_asin_performance_kp_detail, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdAsinPerformanceKpDetailBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // Each id is assigned before its lookup, so a break leaves id set to the failing view's id.
    // Because checks stop at the first failure, later missing views go unreported until the
    // earlier one is restored.
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.cl_product;
      ConstraintLayout clProduct = ViewBindings.findChildViewById(rootView, id);
      if (clProduct == null) {
        break missingId;
      }

      id = R.id.detail_content;
      FrameLayout detailContent = ViewBindings.findChildViewById(rootView, id);
      if (detailContent == null) {
        break missingId;
      }

      id = R.id.flex;
      FlexboxLayout flex = ViewBindings.findChildViewById(rootView, id);
      if (flex == null) {
        break missingId;
      }

      id = R.id.ic_chart;
      // Fetched as a plain View because it is an included layout. Its binding is created right
      // after the null check, and that nested bind may throw for the legend's own missing views.
      View icChart = ViewBindings.findChildViewById(rootView, id);
      if (icChart == null) {
        break missingId;
      }
      LayoutChartLegendBinding icChartBinding = LayoutChartLegendBinding.bind(icChart);

      id = R.id.iv_fold;
      ImageView ivFold = ViewBindings.findChildViewById(rootView, id);
      if (ivFold == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_fold;
      LinearLayout llFold = ViewBindings.findChildViewById(rootView, id);
      if (llFold == null) {
        break missingId;
      }

      id = R.id.loading;
      SwipeRefreshLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_filter1;
      TextView tvFilter1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter1 == null) {
        break missingId;
      }

      id = R.id.tv_fold;
      TextView tvFold = ViewBindings.findChildViewById(rootView, id);
      if (tvFold == null) {
        break missingId;
      }

      id = R.id.tv_p_asin;
      TextView tvPAsin = ViewBindings.findChildViewById(rootView, id);
      if (tvPAsin == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tv_value3;
      TextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      id = R.id.tv_value4;
      TextView tvValue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue4 == null) {
        break missingId;
      }

      // Arguments are listed in constructor order. Several TextViews here could be exchanged
      // without a compile error, so keep this list aligned with the fields.
      return new LayoutAdAsinPerformanceKpDetailBinding((ConstraintLayout) rootView, action,
          barrier1, clProduct, detailContent, flex, icChartBinding, ivFold, ivProduct, llFilter,
          llFold, loading, tvFilter, tvFilter1, tvFold, tvPAsin, tvProductName, tvValue, tvValue1,
          tvValue2, tvValue3, tvValue4);
    }
    // For example, if only tv_value4 is missing, the twenty lookups before it succeed, id equals
    // R.id.tv_value4, and getResourceName yields a name of the form package:id/tv_value4 for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
