/*
 * Holds typed references to the layout_ad_placement_tab_page layout: a LinearLayout root with a
 * filter include, a TabLayout and a ViewPager. inflate produces the root and bind resolves filter,
 * mTab and mViewPager in that order. bind wraps the filter include in a
 * LayoutAdManagerFilterBinding and builds the binding only when all three are found.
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
import androidx.viewpager.widget.ViewPager;

import com.garrotec.app.R;
import com.google.android.material.tabs.TabLayout;

public final class LayoutAdPlacementTabPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included filter layout, made from the view with id filter rather than exposing
   * that view directly.
   */
  @NonNull
  public final LayoutAdManagerFilterBinding filter;

  @NonNull
  public final TabLayout mTab;

  @NonNull
  public final ViewPager mViewPager;

  private LayoutAdPlacementTabPageBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAdManagerFilterBinding filter, @NonNull TabLayout mTab,
      @NonNull ViewPager mViewPager) {
    this.rootView = rootView;
    this.filter = filter;
    this.mTab = mTab;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdPlacementTabPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdPlacementTabPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call, so the returned view is this layout's root.
    // attachToParent true then adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_ad_placement_tab_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdPlacementTabPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.filter;
      View filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }
      // Wrapped as soon as it is found, before mTab is checked, so a later failure still throws
      // after this child binding was made.
      LayoutAdManagerFilterBinding binding_filter = LayoutAdManagerFilterBinding.bind(filter);

      id = R.id.mTab;
      TabLayout mTab = ViewBindings.findChildViewById(rootView, id);
      if (mTab == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      // Runs only after every lookup returned a view; the cast requires the root to be a
      // LinearLayout.
      return new LayoutAdPlacementTabPageBinding((LinearLayout) rootView, binding_filter, mTab,
          mViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
