/*
 * Gives typed access to a tab bar and a view pager under a LinearLayout root. The inflate
 * overloads inflate the layout and hand the root to bind, which resolves both children by ID and
 * returns a binding only when both exist.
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

/**
 * bind casts the root to LinearLayout, so the layout's top-level view must be one or a
 * ClassCastException follows.
 */
public final class LayoutNewCommonTabPageNoPaddingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout mTab;

  @NonNull
  public final ViewPager mViewPager;

  private LayoutNewCommonTabPageNoPaddingBinding(@NonNull LinearLayout rootView,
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
  public static LayoutNewCommonTabPageNoPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewCommonTabPageNoPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets this root rather than parent; with attachToParent true,
    // parent must be non-null because the root is then added to it.
    View root = inflater.inflate(R.layout.layout_new_common_tab_page_no_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewCommonTabPageNoPaddingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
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

      return new LayoutNewCommonTabPageNoPaddingBinding((LinearLayout) rootView, mTab, mViewPager);
    }
    // Reached only by a break; id then holds the ID of the first missing child, tab bar before
    // pager, and its resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
