/*
 * Gives typed access to the views of the layout_shop_common_tab_page layout: a filter container
 * with its text, a TabLayout and a ViewPager, all under a LinearLayout root. inflate creates the
 * tree and hands it to bind. bind finds the four children in the order cl_filter, mTab,
 * mViewPager, tv_filter and builds the binding only when none of them is null. The binding only
 * holds references, so connecting the tabs to the pager and filling the filter text are left to
 * the caller.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garrotec.app.R;
import com.google.android.material.tabs.TabLayout;

public final class LayoutShopCommonTabPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final TabLayout mTab;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final TextView tvFilter;

  /**
   * Stores the references exactly as bind found them; nothing here checks that they belong to the
   * same tree.
   */
  private LayoutShopCommonTabPageBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clFilter, @NonNull TabLayout mTab, @NonNull ViewPager mViewPager,
      @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.clFilter = clFilter;
    this.mTab = mTab;
    this.mViewPager = mViewPager;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopCommonTabPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopCommonTabPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only creates the tree; when attachToParent is true, the addView call below
    // attaches it.
    View root = inflater.inflate(R.layout.layout_shop_common_tab_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopCommonTabPageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set, so only the first missing child in this
    // order is reported, even when several are absent.
    missingId: {
      id = R.id.cl_filter;
      ConstraintLayout clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
        break missingId;
      }

      id = R.id.mTab;
      // The generic return of findChildViewById is cast to the variable's type, so a view with
      // this id but a different class throws ClassCastException instead of reaching the
      // missing-view path.
      TabLayout mTab = ViewBindings.findChildViewById(rootView, id);
      if (mTab == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match the return type of getRoot.
      return new LayoutShopCommonTabPageBinding((LinearLayout) rootView, clFilter, mTab, mViewPager,
          tvFilter);
    }
    // The name comes from the root's own resources, so the id must exist as a resource there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
