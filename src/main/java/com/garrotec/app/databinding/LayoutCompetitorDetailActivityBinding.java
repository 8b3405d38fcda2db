/*
 * Holds typed references to a header include, a tab strip and a view pager under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind, which resolves each view
 * in order. bind throws a NullPointerException naming the first id it cannot find.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.garrotec.app.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCompetitorDetailActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included header, so its inner views are reached through this field
   * rather than by id.
   */
  @NonNull
  public final LayoutMultiProductHeaderBinding header;

  @NonNull
  public final TabLayout mTab;

  @NonNull
  public final ViewPager mViewPager;

  private LayoutCompetitorDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutMultiProductHeaderBinding header, @NonNull TabLayout mTab,
      @NonNull ViewPager mViewPager) {
    this.rootView = rootView;
    this.header = header;
    this.mTab = mTab;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompetitorDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it after
   * inflation.
   */
  @NonNull
  public static LayoutCompetitorDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_competitor_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompetitorDetailActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header;
      // The include is found as a plain View and wrapped below. Its nested bind runs before mTab
      // and mViewPager are checked, so anything it raises propagates first.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LayoutMultiProductHeaderBinding binding_header = LayoutMultiProductHeaderBinding.bind(header);

      id = R.id.mTab;
      TabLayout mTab = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (mTab == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all lookups succeed, so a missing id is
      // reported even when the root type is also wrong.
      return new LayoutCompetitorDetailActivityBinding((ConstraintLayout) rootView, binding_header,
          mTab, mViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
