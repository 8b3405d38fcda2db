/*
 * Binds the layout_ad_audience_detail layout, whose two required children are both included
 * layouts, each exposed as its own nested binding. The inflate overloads inflate the layout and
 * pass the root to bind. bind finds content and then filter, binds each one, and throws with the
 * resource name of the first id that is missing.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutAdAudienceDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutAdPlacementChartBinding content;

  @NonNull
  public final LayoutCommonFilterBinding filter;

  private LayoutAdAudienceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAdPlacementChartBinding content, @NonNull LayoutCommonFilterBinding filter) {
    this.rootView = rootView;
    this.content = content;
    this.filter = filter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdAudienceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The layout is inflated with false so the
   * returned view is the layout's root, and it is attached afterwards.
   */
  @NonNull
  public static LayoutAdAudienceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ad_audience_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdAudienceDetailBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // id is set before each lookup so that a break reports the right view. If content is missing,
    // filter is never checked.
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // LayoutAdPlacementChartBinding.bind can itself throw if the included chart layout lacks one
      // of its required views.
      LayoutAdPlacementChartBinding contentBinding = LayoutAdPlacementChartBinding.bind(content);

      id = R.id.filter;
      View filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }
      LayoutCommonFilterBinding filterBinding = LayoutCommonFilterBinding.bind(filter);

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutAdAudienceDetailBinding((ConstraintLayout) rootView, contentBinding,
          filterBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
