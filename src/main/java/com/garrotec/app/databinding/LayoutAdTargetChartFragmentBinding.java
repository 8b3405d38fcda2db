/*
 * Binds a small layout whose root is a NestedScrollView holding two FrameLayout children. inflate
 * loads the layout and passes the root to bind, which finds both children and fails on the first
 * missing one with its resource name.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutAdTargetChartFragmentBinding implements ViewBinding {
  /**
   * The root here is a NestedScrollView, so getRoot returns that type rather than a
   * ConstraintLayout.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout detailContent;

  @NonNull
  public final FrameLayout flChart;

  private LayoutAdTargetChartFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout detailContent, @NonNull FrameLayout flChart) {
    this.rootView = rootView;
    this.detailContent = detailContent;
    this.flChart = flChart;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdTargetChartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is always false during inflation. A true attachToParent adds the root afterwards and
   * needs a non-null parent.
   */
  @NonNull
  public static LayoutAdTargetChartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ad_target_chart_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView, matching the cast in the constructor call.
   */
  @NonNull
  public static LayoutAdTargetChartFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.detail_content;
      FrameLayout detailContent = ViewBindings.findChildViewById(rootView, id);
      if (detailContent == null) {
        break missingId;
      }

      id = R.id.fl_chart;
      FrameLayout flChart = ViewBindings.findChildViewById(rootView, id);
      if (flChart == null) {
        break missingId;
      }

      // Reached only when both FrameLayouts were found.
      return new LayoutAdTargetChartFragmentBinding((NestedScrollView) rootView, detailContent,
          flChart);
    }
    // id still holds whichever lookup broke out, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
