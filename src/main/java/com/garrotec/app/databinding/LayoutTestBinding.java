/*
 * Binds the views of the layout_test layout to typed fields. The inflate methods load the layout
 * and pass its root to bind. bind finds eight child views by id and builds an instance that holds
 * them. The root must be a CoordinatorLayout, and it is returned both by getRoot and by the
 * coordinatorLayout field. If a child id cannot be found, bind stops at the first missing one and
 * throws, so callers get either a complete binding or an exception.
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

/**
 * Holds non-null references to the layout's views. Each is set once in the private constructor,
 * which only bind calls.
 */
public final class LayoutTestBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView actionSearch;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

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

  private LayoutTestBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView actionSearch,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView ivBack,
      @NonNull TabLayout mTab, @NonNull ViewPager mViewPager, @NonNull RecyclerView rvList,
      @NonNull TextView sort, @NonNull Toolbar tbSmallMenu, @NonNull TextView tvListLabel) {
    this.rootView = rootView;
    this.actionSearch = actionSearch;
    this.coordinatorLayout = coordinatorLayout;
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
  public static LayoutTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's root rather than the
    // parent. Attaching, when requested, is done separately below.
    View root = inflater.inflate(R.layout.layout_test, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed, so the
    // code after the block can name it. The lookups run in a fixed order, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.action_search;
      ImageView actionSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionSearch == null) {
        break missingId;
      }

      // The root itself serves as the coordinatorLayout view. The cast throws ClassCastException
      // if the root is another type.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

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

      id = R.id.tb_small_menu;
      Toolbar tbSmallMenu = ViewBindings.findChildViewById(rootView, id);
      if (tbSmallMenu == null) {
        break missingId;
      }

      id = R.id.tv_list_label;
      TextView tvListLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvListLabel == null) {
        break missingId;
      }

      return new LayoutTestBinding((CoordinatorLayout) rootView, actionSearch, coordinatorLayout,
          ivBack, mTab, mViewPager, rvList, sort, tbSmallMenu, tvListLabel);
    }
    // getResourceName returns the full name, such as com.garrotec.app:id/rv_list for a missing
    // list, and that name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
