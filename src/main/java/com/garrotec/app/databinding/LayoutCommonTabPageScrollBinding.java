/*
 * Typed holder for layout_common_tab_page_scroll, a LinearLayout that contains a TabLayout and a
 * ViewPager. It matches the tab-page content binding view for view; only the layout resource it
 * inflates differs. bind checks mTab first, so when both views are missing the error names mTab.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.garrotec.app.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCommonTabPageScrollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout mTab;

  @NonNull
  public final ViewPager mViewPager;

  private LayoutCommonTabPageScrollBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout mTab, @NonNull ViewPager mViewPager) {
    this.rootView = rootView;
    this.mTab = mTab;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonTabPageScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonTabPageScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only so the inflater can build matching layout parameters.
    // Attachment happens in addView below, and attachToParent true with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.layout_common_tab_page_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonTabPageScrollBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.mTab;
      TabLayout mTab = ViewBindings.findChildViewById(rootView, id);
      if (mTab == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      // Reached only after mTab was found; if this lookup fails, id is R.id.mViewPager for the
      // message.
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      return new LayoutCommonTabPageScrollBinding((LinearLayout) rootView, mTab, mViewPager);
    }
    // Resolving the name at throw time uses the root's resources, so the message reads as a
    // resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
