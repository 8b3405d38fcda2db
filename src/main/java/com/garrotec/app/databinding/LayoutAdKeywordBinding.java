/*
 * Wraps the views of the layout_ad_keyword layout in typed final fields so callers reach them
 * without their own ID lookups. inflate builds the view tree and hands its root to bind. bind
 * finds each required child by ID in a fixed order, wraps the date and header includes in their
 * own bindings, and only then calls the private constructor. If a child is missing, binding stops
 * with an exception that names its ID, and no object is built.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAdKeywordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView: bind casts the root once and passes it in both places, so this field
   * and getRoot() return one view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LayoutDateAdSelectBinding date;

  /**
   * Holds the ViewStub itself, not any layout the stub may later inflate.
   */
  @NonNull
  public final ViewStub empty;

  @NonNull
  public final LayoutProductCommonHeaderBinding header;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout loading;

  private LayoutAdKeywordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LayoutDateAdSelectBinding date,
      @NonNull ViewStub empty, @NonNull LayoutProductCommonHeaderBinding header,
      @NonNull RecyclerView list, @NonNull SwipeRefreshLayout loading) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.date = date;
    this.empty = empty;
    this.header = header;
    this.list = list;
    this.loading = loading;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching, so the caller must put getRoot() into a view tree
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the root can take layout params from it
    // without being added. The next line does the adding, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ad_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdKeywordBinding bind(@NonNull View rootView) {
    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    missingId: {
      id = R.id.date;
      View date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's own bind before the remaining lookups
      // run, so the include is wrapped before empty is searched for.
      LayoutDateAdSelectBinding binding_date = LayoutDateAdSelectBinding.bind(date);

      id = R.id.empty;
      ViewStub empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LayoutProductCommonHeaderBinding binding_header = LayoutProductCommonHeaderBinding.bind(header);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading;
      SwipeRefreshLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      return new LayoutAdKeywordBinding((CoordinatorLayout) rootView, coordinatorLayout, binding_date,
          empty, binding_header, list, loading);
    }
    // Turns the numeric ID into its resource name for the message. Lookups run in alphabetical
    // order of ID name, so if both list and loading are missing, the message names list, the first
    // one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
