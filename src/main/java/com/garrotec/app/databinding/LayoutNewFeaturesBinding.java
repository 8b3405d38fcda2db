/*
 * Binds the features screen layout: a ConstraintLayout root holding an app bar, a
 * SwipeRefreshLayout named loading and a RecyclerView. The app bar is not kept as a plain view;
 * bind passes it to LayoutHomeToolbarBinding.bind and stores that binding. bind finds the app bar
 * first, then the other two views, and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutNewFeaturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding for the app bar section rather than the view itself.
   */
  @NonNull
  public final LayoutHomeToolbarBinding appBarLayout;

  @NonNull
  public final SwipeRefreshLayout loading;

  @NonNull
  public final RecyclerView rvList;

  private LayoutNewFeaturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutHomeToolbarBinding appBarLayout, @NonNull SwipeRefreshLayout loading,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.loading = loading;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewFeaturesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attach is false so the returned view is this layout's root; it is added to parent by hand
    // below when asked.
    View root = inflater.inflate(R.layout.layout_new_features, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewFeaturesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      // Looked up as a plain View because it is passed on to the nested binding rather than stored
      // directly.
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // The nested bind runs before loading and rv_list are checked, so whatever it does with the
      // app bar view happens first.
      LayoutHomeToolbarBinding binding_appBarLayout = LayoutHomeToolbarBinding.bind(appBarLayout);

      id = R.id.loading;
      SwipeRefreshLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; another root type throws a ClassCastException here.
      return new LayoutNewFeaturesBinding((ConstraintLayout) rootView, binding_appBarLayout, loading,
          rvList);
    }
    // Builds a readable resource name from the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
