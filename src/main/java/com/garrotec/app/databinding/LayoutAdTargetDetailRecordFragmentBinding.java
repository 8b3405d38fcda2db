/*
 * Holds typed references to the six child views of the layout_ad_target_detail_record_fragment
 * layout, whose root is a ConstraintLayout. Both inflate overloads inflate that layout and hand
 * its root to bind, and bind can also be called directly on a root inflated elsewhere. bind finds
 * every child by id before the private constructor runs, so a binding exists only when all six
 * views are present. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutAdTargetDetailRecordFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points at the stub itself. Once the stub is inflated it removes itself from the hierarchy, so
   * this reference does not reach the inflated content.
   */
  @NonNull
  public final ViewStub empty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llTableHead;

  @NonNull
  public final ViewStub loading;

  @NonNull
  public final SwipeRefreshLayout refreshLoading;

  @NonNull
  public final TextView tvFilter;

  private LayoutAdTargetDetailRecordFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub empty, @NonNull RecyclerView list, @NonNull LinearLayout llTableHead,
      @NonNull ViewStub loading, @NonNull SwipeRefreshLayout refreshLoading,
      @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.empty = empty;
    this.list = list;
    this.llTableHead = llTableHead;
    this.loading = loading;
    this.refreshLoading = refreshLoading;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdTargetDetailRecordFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdTargetDetailRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false, so the root gets layout params built for
    // that parent without being added yet. A true flag then needs a non-null parent, since addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.layout_ad_target_detail_record_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdTargetDetailRecordFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Because id is set before each lookup, it still names the absent view on a break. A layout
    // lacking both ll_table_head and tv_filter stops at ll_table_head, and tv_filter is never
    // checked.
    missingId: {
      id = R.id.empty;
      ViewStub empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_table_head;
      LinearLayout llTableHead = ViewBindings.findChildViewById(rootView, id);
      if (llTableHead == null) {
        break missingId;
      }

      id = R.id.loading;
      ViewStub loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.refresh_loading;
      SwipeRefreshLayout refreshLoading = ViewBindings.findChildViewById(rootView, id);
      if (refreshLoading == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root itself must be a ConstraintLayout, or
      // this cast throws ClassCastException instead.
      return new LayoutAdTargetDetailRecordFragmentBinding((ConstraintLayout) rootView, empty, list,
          llTableHead, loading, refreshLoading, tvFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
