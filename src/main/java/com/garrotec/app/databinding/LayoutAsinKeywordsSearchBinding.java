/*
 * Gives typed access to the views of the layout_asin_keywords_search layout, a ConstraintLayout
 * root holding a TabLayout, a ViewPager and the tvQuota TextView. Both inflate overloads load the
 * layout and hand its root to bind. bind finds each child by id in a fixed order and then either
 * builds the holder or throws.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.garrotec.app.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAsinKeywordsSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout mTab;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final TextView tvQuota;

  private LayoutAsinKeywordsSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout mTab, @NonNull ViewPager mViewPager, @NonNull TextView tvQuota) {
    this.rootView = rootView;
    this.mTab = mTab;
    this.mViewPager = mViewPager;
    this.tvQuota = tvQuota;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAsinKeywordsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAsinKeywordsSearchBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so parent only supplies layout params. Attaching is done
    // below on request, and then parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_asin_keywords_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAsinKeywordsSearchBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id left on the view that was not found. For
    // example, with mTab present and mViewPager absent, id is R.id.mViewPager and the exception
    // names that view.
    missingId: {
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

      id = R.id.tv_quota;
      TextView tvQuota = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuota == null) {
        break missingId;
      }

      return new LayoutAsinKeywordsSearchBinding((ConstraintLayout) rootView, mTab, mViewPager,
          tvQuota);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
