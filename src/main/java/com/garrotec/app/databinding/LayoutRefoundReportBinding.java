/*
 * Binds a report layout with a ConstraintLayout root to its tab strip and view pager, exposed as
 * mTab and pageview. Both inflate overloads inflate the layout resource and hand the root to bind.
 * bind looks up the two views and throws before constructing anything if either is missing.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.garrotec.app.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutRefoundReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout mTab;

  @NonNull
  public final ViewPager pageview;

  private LayoutRefoundReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout mTab, @NonNull ViewPager pageview) {
    this.rootView = rootView;
    this.mTab = mTab;
    this.pageview = pageview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefoundReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefoundReportBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; when attachToParent is true, the parent must be
    // non-null and receives the root through addView afterwards.
    View root = inflater.inflate(R.layout.layout_refound_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefoundReportBinding bind(@NonNull View rootView) {
    int id;
    // mTab is looked up before pageview, so if both are absent the exception names mTab and
    // pageview is never checked.
    missingId: {
      id = R.id.mTab;
      TabLayout mTab = ViewBindings.findChildViewById(rootView, id);
      if (mTab == null) {
        break missingId;
      }

      id = R.id.pageview;
      ViewPager pageview = ViewBindings.findChildViewById(rootView, id);
      if (pageview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutRefoundReportBinding((ConstraintLayout) rootView, mTab, pageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
