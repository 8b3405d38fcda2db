/*
 * Gives typed access to a CoordinatorLayout screen with a back button, a search action, a small
 * toolbar, a tab row with a pager, a sort label, a list with its label, and an included filter
 * layout. bind looks up nine children by id in a fixed order and wraps the filter in its own
 * binding. It throws naming the first missing id. The root appears twice, as getRoot() and as the
 * coordinatorLayout field.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garrotec.app.R;
import com.google.android.material.tabs.TabLayout;

public final class LayoutMultiProductBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView actionSearch;

  /**
   * The same object as rootView, obtained by casting rather than by lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * A nested binding for the included filter layout; its children are reached through it.
   */
  @NonNull
  public final LayoutCommonFilterBinding filter;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout mTab;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView sort;

  @NonNull
  public final Toolbar tbSmallMenu;

  @NonNull
  public final TextView tvListLabel;

  private LayoutMultiProductBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView actionSearch, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LayoutCommonFilterBinding filter, @NonNull ImageView ivBack,
      @NonNull TabLayout mTab, @NonNull ViewPager mViewPager, @NonNull RecyclerView rvList,
      @NonNull TextView sort, @NonNull Toolbar tbSmallMenu, @NonNull TextView tvListLabel) {
    this.rootView = rootView;
    this.actionSearch = actionSearch;
    this.coordinatorLayout = coordinatorLayout;
    this.filter = filter;
    this.ivBack = ivBack;
    this.mTab = mTab;
    this.mViewPager = mViewPager;
    this.rvList = rvList;
    this.sort = sort;
    this.tbSmallMenu = tbSmallMenu;
    this.tvListLabel = tvListLabel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only informs layout params here. Attaching is done by addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_multi_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiProductBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports its resource name.
    int id;
    missingId: {
      id = R.id.action_search;
      ImageView actionSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionSearch == null) {
        break missingId;
      }

      // Taken from the root by cast, so it needs no null check and can never be the reported
      // missing id. A root that is not a CoordinatorLayout throws ClassCastException here, before
      // filter is searched.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.filter;
      View filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }
      // Binding the filter before iv_back is searched means a view missing inside the filter
      // layout surfaces first; its exceptions are not caught here.
      LayoutCommonFilterBinding binding_filter = LayoutCommonFilterBinding.bind(filter);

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

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sort;
      TextView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.tbSmallMenu;
      Toolbar tbSmallMenu = ViewBindings.findChildViewById(rootView, id);
      if (tbSmallMenu == null) {
        break missingId;
      }

      id = R.id.tv_list_label;
      TextView tvListLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvListLabel == null) {
        break missingId;
      }

      // Repeats the cast made for coordinatorLayout, so the root and that field hold the same
      // object.
      return new LayoutMultiProductBinding((CoordinatorLayout) rootView, actionSearch,
          coordinatorLayout, binding_filter, ivBack, mTab, mViewPager, rvList, sort, tbSmallMenu,
          tvListLabel);
    }
    // Example: if every view down to sort is found but tbSmallMenu is null, id is R.id.tbSmallMenu
    // and only tv_list_label goes unsearched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
