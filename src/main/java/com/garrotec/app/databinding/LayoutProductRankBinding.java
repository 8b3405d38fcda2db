/*
 * Binds the product rank screen layout, whose children include a tab bar, a ViewPager and an
 * included filter layout wrapped in its own LayoutCommonFilterBinding. inflate inflates
 * R.layout.layout_product_rank and calls bind, which finds each child by id in a fixed order. bind
 * throws a NullPointerException naming the first missing id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.garrotec.app.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutProductRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Holds a nested binding rather than a view; its root is the view with id ic_filter.
   */
  @NonNull
  public final LayoutCommonFilterBinding icFilter;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout mTab;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final ConstraintLayout rlFilter;

  @NonNull
  public final TextView sort;

  @NonNull
  public final TextView tvGoto;

  @NonNull
  public final TextView tvListLabel;

  /**
   * Private; reached only from bind once all lookups and the nested bind have succeeded.
   */
  private LayoutProductRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull LayoutCommonFilterBinding icFilter,
      @NonNull ImageView ivBack, @NonNull TabLayout mTab, @NonNull ViewPager mViewPager,
      @NonNull ConstraintLayout rlFilter, @NonNull TextView sort, @NonNull TextView tvGoto,
      @NonNull TextView tvListLabel) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.icFilter = icFilter;
    this.ivBack = ivBack;
    this.mTab = mTab;
    this.mViewPager = mViewPager;
    this.rlFilter = rlFilter;
    this.sort = sort;
    this.tvGoto = tvGoto;
    this.tvListLabel = tvListLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a non-null parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_product_rank, parent, false);
    // With a null parent, attaching throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout only at the return, so a root of another type is reported
   * by ClassCastException after every child is found.
   */
  @NonNull
  public static LayoutProductRankBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that the error path can name it.
    int id;
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.ic_filter;
      // Looked up as a plain View, because only its presence matters here; its typed children come
      // from the nested binding.
      View icFilter = ViewBindings.findChildViewById(rootView, id);
      if (icFilter == null) {
        break missingId;
      }
      // The nested bind runs as soon as the included view is found, so its lookups happen before
      // iv_back and the rest, and any exception it throws leaves this method immediately.
      LayoutCommonFilterBinding binding_icFilter = LayoutCommonFilterBinding.bind(icFilter);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.rl_filter;
      ConstraintLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.sort;
      TextView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.tv_goto;
      TextView tvGoto = ViewBindings.findChildViewById(rootView, id);
      if (tvGoto == null) {
        break missingId;
      }

      id = R.id.tv_list_label;
      TextView tvListLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvListLabel == null) {
        break missingId;
      }

      // The nested binding, not the raw included view, is stored, so callers reach the filter's
      // children through icFilter.
      return new LayoutProductRankBinding((ConstraintLayout) rootView, clTitle, binding_icFilter,
          ivBack, mTab, mViewPager, rlFilter, sort, tvGoto, tvListLabel);
    }
    // Reached only by a break; the numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
