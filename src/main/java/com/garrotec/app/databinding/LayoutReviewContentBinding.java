/*
 * Binds the review content layout, a RelativeLayout root holding an included toolbar, a TabLayout
 * and a ViewPager. bind looks each child up in order and fails with the id of the first absent
 * one; the toolbar view is bound in turn through its own binding class, so header exposes that
 * nested binding rather than a raw view.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garrotec.app.R;
import com.google.android.material.tabs.TabLayout;

public final class LayoutReviewContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included toolbar, built by LayoutToolbarBinding.bind from the view
   * carrying R.id.header.
   */
  @NonNull
  public final LayoutToolbarBinding header;

  @NonNull
  public final TabLayout mTab;

  @NonNull
  public final ViewPager viewPage;

  private LayoutReviewContentBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutToolbarBinding header, @NonNull TabLayout mTab, @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.header = header;
    this.mTab = mTab;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReviewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_review_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the header view is found; any exception thrown inside this nested bind
      // propagates out unchanged, before mTab and view_page are searched.
      LayoutToolbarBinding binding_header = LayoutToolbarBinding.bind(header);

      id = R.id.mTab;
      TabLayout mTab = ViewBindings.findChildViewById(rootView, id);
      if (mTab == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's root must be a RelativeLayout.
      return new LayoutReviewContentBinding((RelativeLayout) rootView, binding_header, mTab,
          viewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
