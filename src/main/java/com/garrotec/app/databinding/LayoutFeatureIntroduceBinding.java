/*
 * Gives typed access to the views of layout_feature_introduce: two image views, a Material
 * TabLayout and a ViewPager. bind finds the four children by id in a fixed order and either
 * returns a fully populated object or throws naming the first missing id; the inflate overloads
 * create the tree and delegate to bind.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garrotec.app.R;
import com.google.android.material.tabs.TabLayout;

public final class LayoutFeatureIntroduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Nothing here links the tabs to mViewPager; callers that need that must connect them.
   */
  @NonNull
  public final TabLayout mTab;

  @NonNull
  public final ViewPager mViewPager;

  private LayoutFeatureIntroduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivLogo, @NonNull TabLayout mTab,
      @NonNull ViewPager mViewPager) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.mTab = mTab;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeatureIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeatureIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; the actual attach is the addView below, keeping the
    // return value the layout root.
    View root = inflater.inflate(R.layout.layout_feature_introduce, parent, false);
    // A true flag with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeatureIntroduceBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Only a successful final return leaves this block normally; every break means a lookup
    // returned null.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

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

      // ClassCastException is raised here if the root is not a ConstraintLayout.
      return new LayoutFeatureIntroduceBinding((ConstraintLayout) rootView, ivClose, ivLogo, mTab,
          mViewPager);
    }
    // Example: if mTab is absent, id holds R.id.mTab and the message ends with its package:id/mTab
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
