/*
 * Holds typed references to the views of a review-product picker: a search bar, tabs, a
 * refreshable list, a list of added items, a ViewStub, a guideline, a nested ConstraintLayout, and
 * labels for complete, filter and selection count, under a ConstraintLayout root. Either inflate
 * overload inflates R.layout.layout_add_review_product and forwards the new tree to bind; bind can
 * also be called directly on such a tree. bind looks up all thirteen children by id in a fixed
 * order and builds the object only when each is found, so every public field is non-null for the
 * object's life.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrotec.app.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAddReviewProductBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot needs no cast. It is cast only after all thirteen lookups
   * pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelAction;

  @NonNull
  public final ConstraintLayout clAdd;

  /**
   * Refers to the stub as found at bind time. Once ViewStub.inflate runs, the stub leaves the
   * hierarchy, so the inflated view must be taken from inflate's return value, not from this
   * field.
   */
  @NonNull
  public final ViewStub empty;

  /**
   * A Guideline is a ConstraintLayout helper view, yet it is required like any other child here. A
   * layout variant without it fails bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SwipeRefreshLayout loading;

  @NonNull
  public final RecyclerView mAddedList;

  @NonNull
  public final TabLayout mTab;

  @NonNull
  public final EditText searchContent;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvSelectNum;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private LayoutAddReviewProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelAction, @NonNull ConstraintLayout clAdd, @NonNull ViewStub empty,
      @NonNull Guideline guideline, @NonNull RecyclerView list, @NonNull LinearLayout llSearch,
      @NonNull SwipeRefreshLayout loading, @NonNull RecyclerView mAddedList,
      @NonNull TabLayout mTab, @NonNull EditText searchContent, @NonNull TextView tvComplete,
      @NonNull TextView tvFilter, @NonNull TextView tvSelectNum) {
    this.rootView = rootView;
    this.cancelAction = cancelAction;
    this.clAdd = clAdd;
    this.empty = empty;
    this.guideline = guideline;
    this.list = list;
    this.llSearch = llSearch;
    this.loading = loading;
    this.mAddedList = mAddedList;
    this.mTab = mTab;
    this.searchContent = searchContent;
    this.tvComplete = tvComplete;
    this.tvFilter = tvFilter;
    this.tvSelectNum = tvSelectNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddReviewProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddReviewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the layout's own root is returned and bound.
    // parent only supplies matching layout params.
    View root = inflater.inflate(R.layout.layout_add_review_product, parent, false);
    // If attachToParent is true, parent must not be null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddReviewProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is assigned before its lookup, so on a break, id names the first view that was not
    // found. For example, with mTab absent, eight lookups pass, id stays R.id.mTab, and the
    // message reports that entry. Reordering an assignment after its lookup would misreport the
    // missing view.
    missingId: {
      id = R.id.cancel_action;
      ImageView cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.cl_add;
      // clAdd is a nested ConstraintLayout found by lookup, so it is a different view from the
      // root, unlike clItem in the item bindings.
      ConstraintLayout clAdd = ViewBindings.findChildViewById(rootView, id);
      if (clAdd == null) {
        break missingId;
      }

      id = R.id.empty;
      // A stub inflated before bind has left the tree, so binding such a tree breaks out here.
      ViewStub empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.loading;
      SwipeRefreshLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mAddedList;
      RecyclerView mAddedList = ViewBindings.findChildViewById(rootView, id);
      if (mAddedList == null) {
        break missingId;
      }

      id = R.id.mTab;
      TabLayout mTab = ViewBindings.findChildViewById(rootView, id);
      if (mTab == null) {
        break missingId;
      }

      id = R.id.search_content;
      EditText searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. A root of another type throws
      // ClassCastException here.
      return new LayoutAddReviewProductBinding((ConstraintLayout) rootView, cancelAction, clAdd,
          empty, guideline, list, llSearch, loading, mAddedList, mTab, searchContent, tvComplete,
          tvFilter, tvSelectNum);
    }
    // Turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
