/*
 * Holds the TabLayout and ViewPager of layout_common_tab_page_content, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which looks up mTab and then mViewPager and
 * throws a NullPointerException naming the first one missing, so a returned binding always has
 * both views.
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

public final class LayoutCommonTabPageContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout mTab;

  @NonNull
  public final ViewPager mViewPager;

  private LayoutCommonTabPageContentBinding(@NonNull LinearLayout rootView,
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
  public static LayoutCommonTabPageContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonTabPageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the addView below, run only when attachToParent is
    // true, is the single place the root is attached. A null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.layout_common_tab_page_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonTabPageContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    missingId: {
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

      // The cast needs the layout root to be a LinearLayout, or it throws ClassCastException.
      return new LayoutCommonTabPageContentBinding((LinearLayout) rootView, mTab, mViewPager);
    }
    // Reached only through break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
