/*
 * Binds layout_common_tab_page, a LinearLayout with a TabLayout, a ViewPager, a tip TextView and
 * an included filter layout. bind resolves the included layout by handing its root view to
 * LayoutCommonFilterBinding.bind and stores that nested binding rather than the raw view, so
 * callers reach the filter's children through filter. Lookups run filter, mTab, mViewPager, tv_tip
 * in that order and stop at the first view not found.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.garrotec.app.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCommonTabPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding object, not a view, for the included layout found under R.id.filter.
   */
  @NonNull
  public final LayoutCommonFilterBinding filter;

  @NonNull
  public final TabLayout mTab;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final TextView tvTip;

  private LayoutCommonTabPageBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonFilterBinding filter, @NonNull TabLayout mTab,
      @NonNull ViewPager mViewPager, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.filter = filter;
    this.mTab = mTab;
    this.mViewPager = mViewPager;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonTabPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonTabPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_tab_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonTabPageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.filter;
      // Typed as a plain View because the included layout is passed whole to the nested binding's
      // bind.
      View filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }
      // The nested bind runs before mTab and the rest are looked up. Any exception it throws
      // propagates out of this method at once, and the missing-id message below is never built for
      // it.
      LayoutCommonFilterBinding binding_filter = LayoutCommonFilterBinding.bind(filter);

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

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new LayoutCommonTabPageBinding((LinearLayout) rootView, binding_filter, mTab,
          mViewPager, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
