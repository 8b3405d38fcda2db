/*
 * Wraps the layout_asin_tracker layout, a ConstraintLayout root holding a ViewStub, a
 * SwipeRefreshLayout and a RecyclerView. The inflate overloads produce the root view, and bind
 * turns it into this holder after checking that each of the three children is present.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAsinTrackerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the ViewStub itself, not the view it inflates into. Inflating the stub replaces it in
   * its parent, and the inflated view comes back from the stub's inflate call rather than being
   * stored here.
   */
  @NonNull
  public final ViewStub emptyLayout;

  @NonNull
  public final SwipeRefreshLayout loading;

  @NonNull
  public final RecyclerView spyList;

  private LayoutAsinTrackerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub emptyLayout, @NonNull SwipeRefreshLayout loading,
      @NonNull RecyclerView spyList) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.loading = loading;
    this.spyList = spyList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAsinTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAsinTrackerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_asin_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAsinTrackerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order empty_layout, loading, spy_list. The first null leaves id on that
      // view and breaks to the throw, so only one missing view is reported even when several are
      // absent.
      id = R.id.empty_layout;
      ViewStub emptyLayout = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.loading;
      SwipeRefreshLayout loading = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.spy_list;
      RecyclerView spyList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (spyList == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout; bind on any other view type fails with
      // ClassCastException instead of returning.
      return new LayoutAsinTrackerBinding((ConstraintLayout) rootView, emptyLayout, loading,
          spyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
