/*
 * Holds typed references to the layout_ad_placement_detail layout: a LinearLayout root holding a
 * filter include, a TabLayout and a NoScrollViewPager. The inflate overloads produce the root and
 * pass it to bind. bind resolves the three children in order, wraps the ic_filter include in a
 * LayoutCommonFilterBinding, and throws naming the first absent id.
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
import com.garrotec.app.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public final class LayoutAdPlacementDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included filter layout, built from the ic_filter view during bind.
   */
  @NonNull
  public final LayoutCommonFilterBinding icFilter;

  @NonNull
  public final TabLayout mTab;

  @NonNull
  public final NoScrollViewPager mViewPager;

  private LayoutAdPlacementDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonFilterBinding icFilter, @NonNull TabLayout mTab,
      @NonNull NoScrollViewPager mViewPager) {
    this.rootView = rootView;
    this.icFilter = icFilter;
    this.mTab = mTab;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdPlacementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdPlacementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root. Any attaching is done by hand
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ad_placement_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdPlacementDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ic_filter;
      View icFilter = ViewBindings.findChildViewById(rootView, id);
      if (icFilter == null) {
        break missingId;
      }
      // Wrapped before mTab is looked up, so the child binding is already built even when a later
      // lookup fails.
      LayoutCommonFilterBinding binding_icFilter = LayoutCommonFilterBinding.bind(icFilter);

      id = R.id.mTab;
      TabLayout mTab = ViewBindings.findChildViewById(rootView, id);
      if (mTab == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      NoScrollViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. The constructor runs only after all three lookups have
      // returned a view.
      return new LayoutAdPlacementDetailBinding((LinearLayout) rootView, binding_icFilter, mTab,
          mViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
