/*
 * Holds typed references to a layout made of a ViewStub, a TabLayout and a ViewPager under a
 * ConstraintLayout root. inflate creates the layout and passes its root to bind, which looks up
 * the three children by id and builds the instance only when all of them are present. Otherwise it
 * throws, naming the missing id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.garrotec.app.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFindSourceRecommendFrgmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the stub as found at bind time. Once the stub is inflated it removes itself from the
   * hierarchy, so this field then no longer points to a view on screen.
   */
  @NonNull
  public final ViewStub loading;

  @NonNull
  public final TabLayout mTab;

  @NonNull
  public final ViewPager mViewPager;

  private LayoutFindSourceRecommendFrgmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub loading, @NonNull TabLayout mTab, @NonNull ViewPager mViewPager) {
    this.rootView = rootView;
    this.loading = loading;
    this.mTab = mTab;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFindSourceRecommendFrgmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFindSourceRecommendFrgmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters but never attaches there, so the returned root
    // is the layout's own root. The manual addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_find_source_recommend_frgment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFindSourceRecommendFrgmentBinding bind(@NonNull View rootView) {
    // Breaks out to missingId as soon as a required child view is absent.
    int id;
    // The lookups run in the order loading, mTab, mViewPager, and id is updated before each one,
    // so the error names the first of them that is absent.
    missingId: {
      id = R.id.loading;
      ViewStub loading = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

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

      return new LayoutFindSourceRecommendFrgmentBinding((ConstraintLayout) rootView, loading, mTab,
          mViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
