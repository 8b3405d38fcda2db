/*
 * Binds the multi ad overview screen: a TabLayout, a ViewPager, and two included layouts for a
 * filter bar and a loading view, each wrapped in its own binding. bind resolves the two includes
 * first, binding each one straight after it is found, and then finds the tab strip and the pager.
 * It breaks out at the first absent ID so the exception names it. The private constructor receives
 * all four parts only when every lookup succeeds.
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
import androidx.viewpager.widget.ViewPager;

import com.garrotec.app.R;
import com.google.android.material.tabs.TabLayout;

public final class LayoutMultiAdOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding made for the included filter layout, not the included View itself.
   */
  @NonNull
  public final LayoutCommonFilterBinding icFilter;

  @NonNull
  public final LayoutCommonLoadBinding loading;

  @NonNull
  public final TabLayout mTab;

  @NonNull
  public final ViewPager mViewPager;

  private LayoutMultiAdOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommonFilterBinding icFilter, @NonNull LayoutCommonLoadBinding loading,
      @NonNull TabLayout mTab, @NonNull ViewPager mViewPager) {
    this.rootView = rootView;
    this.icFilter = icFilter;
    this.loading = loading;
    this.mTab = mTab;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiAdOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiAdOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflated layout, not the parent, reaches bind; the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_multi_ad_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiAdOverviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ic_filter;
      View icFilter = ViewBindings.findChildViewById(rootView, id);
      if (icFilter == null) {
        break missingId;
      }
      // LayoutCommonFilterBinding.bind runs before loading is looked up; if it throws, the
      // remaining IDs are never checked.
      LayoutCommonFilterBinding binding_icFilter = LayoutCommonFilterBinding.bind(icFilter);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LayoutCommonLoadBinding binding_loading = LayoutCommonLoadBinding.bind(loading);

      id = R.id.mTab;
      // The generic lookup casts to TabLayout, so a view of another type under mTab throws
      // ClassCastException instead of breaking out.
      TabLayout mTab = ViewBindings.findChildViewById(rootView, id);
      if (mTab == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      // All four parts are non-null here; the root must be a ConstraintLayout or the cast throws.
      return new LayoutMultiAdOverviewBinding((ConstraintLayout) rootView, binding_icFilter,
          binding_loading, mTab, mViewPager);
    }
    // id holds whichever of the four IDs failed last, which becomes the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
