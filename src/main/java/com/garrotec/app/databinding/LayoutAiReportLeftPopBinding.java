/*
 * Binds R.layout.layout_ai_report_left_pop, a ConstraintLayout root with a ViewStub, a
 * SwipeRefreshLayout, a RecyclerView and a plain View, to final fields. bind looks the four ids up
 * in a fixed order and throws on the first one absent, so a binding exists only if all four were
 * in the hierarchy at bind time. inflate just creates the hierarchy and calls bind.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAiReportLeftPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the ViewStub itself. Once the stub is inflated it removes itself from the hierarchy, but
   * this final field keeps pointing at the stub, not at the view that replaced it.
   */
  @NonNull
  public final ViewStub empty;

  @NonNull
  public final SwipeRefreshLayout refreshLoading;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Typed as plain View, so bind accepts whatever view carries settled_type_outside without a
   * cast.
   */
  @NonNull
  public final View settledTypeOutside;

  private LayoutAiReportLeftPopBinding(@NonNull ConstraintLayout rootView, @NonNull ViewStub empty,
      @NonNull SwipeRefreshLayout refreshLoading, @NonNull RecyclerView rvList,
      @NonNull View settledTypeOutside) {
    this.rootView = rootView;
    this.empty = empty;
    this.refreshLoading = refreshLoading;
    this.rvList = rvList;
    this.settledTypeOutside = settledTypeOutside;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiReportLeftPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout params here; with attachToParent false the returned root stays
   * detached and the caller must add it. With attachToParent true, parent must be non-null for
   * addView.
   */
  @NonNull
  public static LayoutAiReportLeftPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ai_report_left_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is empty, refresh_loading, rv_list, settled_type_outside. With rv_list and
   * settled_type_outside both absent, the message names rv_list.
   */
  @NonNull
  public static LayoutAiReportLeftPopBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.empty;
      ViewStub empty = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.refresh_loading;
      // The cast to SwipeRefreshLayout follows the lookup directly, so a view of another class
      // under refresh_loading throws ClassCastException instead of the missing-id error.
      SwipeRefreshLayout refreshLoading =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLoading == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.settled_type_outside;
      View settledTypeOutside = ViewBindings.findChildViewById(rootView, id);
      if (settledTypeOutside == null) {
        break missingId;
      }

      return new LayoutAiReportLeftPopBinding((ConstraintLayout) rootView, empty, refreshLoading,
          rvList, settledTypeOutside);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
