/*
 * Gives typed access to a tab bar, a WrapContentHeightViewPager and a NestedScrollView under a
 * LinearLayout root. inflate builds the tree and passes the root to bind, which finds the three
 * children by ID in the order tab bar, pager, scroll view. A binding is returned only when all
 * three exist; otherwise bind throws with the resource name of the first missing one.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.WrapContentHeightViewPager;
import com.google.android.material.tabs.TabLayout;

public final class LayoutNewCommonWarpTabPageScrollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout mTab;

  /**
   * Typed as WrapContentHeightViewPager, so the view under R.id.mViewPager must be of that class
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final WrapContentHeightViewPager mViewPager;

  @NonNull
  public final NestedScrollView scroll;

  private LayoutNewCommonWarpTabPageScrollBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout mTab, @NonNull WrapContentHeightViewPager mViewPager,
      @NonNull NestedScrollView scroll) {
    this.rootView = rootView;
    this.mTab = mTab;
    this.mViewPager = mViewPager;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewCommonWarpTabPageScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewCommonWarpTabPageScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned root as the inflated LinearLayout; it joins parent
    // only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_new_common_warp_tab_page_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewCommonWarpTabPageScrollBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.mTab;
      TabLayout mTab = ViewBindings.findChildViewById(rootView, id);
      if (mTab == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      WrapContentHeightViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      // Checked last, so a missing scroll view is reported only when the tab bar and pager are
      // present.
      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      return new LayoutNewCommonWarpTabPageScrollBinding((LinearLayout) rootView, mTab, mViewPager,
          scroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
