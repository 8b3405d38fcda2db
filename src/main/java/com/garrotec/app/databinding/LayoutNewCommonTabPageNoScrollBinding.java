/*
 * Gives typed access to a tab bar and a NoScrollViewPager under a LinearLayout root. inflate
 * builds the tree and passes it to bind, which finds both children by ID; a returned binding has
 * both set, otherwise bind throws.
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

import com.garrotec.app.R;
import com.garrotec.app.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public final class LayoutNewCommonTabPageNoScrollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout mTab;

  /**
   * Typed as NoScrollViewPager, so the view found under R.id.mViewPager must be of that class in
   * this layout.
   */
  @NonNull
  public final NoScrollViewPager mViewPager;

  private LayoutNewCommonTabPageNoScrollBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout mTab, @NonNull NoScrollViewPager mViewPager) {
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
  public static LayoutNewCommonTabPageNoScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewCommonTabPageNoScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and only then added to parent when asked, so the method
    // still returns a binding for the inflated root; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_new_common_tab_page_no_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewCommonTabPageNoScrollBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.mTab;
      TabLayout mTab = ViewBindings.findChildViewById(rootView, id);
      if (mTab == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      // The generic lookup result is assigned to a NoScrollViewPager variable, so a view of
      // another class under this ID fails here with ClassCastException.
      NoScrollViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      return new LayoutNewCommonTabPageNoScrollBinding((LinearLayout) rootView, mTab, mViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
