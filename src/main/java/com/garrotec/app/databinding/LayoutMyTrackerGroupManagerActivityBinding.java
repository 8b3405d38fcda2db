/*
 * Binds a ConstraintLayout-rooted screen holding a ViewStub, a RecyclerView, a SwipeRefreshLayout
 * and a TextView. inflate reads the layout and hands its root to bind. bind finds the four ids in
 * order and returns an instance only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMyTrackerGroupManagerActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the stub itself. Once the stub is inflated it is removed from the view hierarchy, so
   * this field no longer points into the tree, and inflating it a second time throws.
   */
  @NonNull
  public final ViewStub empty;

  @NonNull
  public final RecyclerView list;

  /**
   * The SwipeRefreshLayout found under the loading id.
   */
  @NonNull
  public final SwipeRefreshLayout loading;

  @NonNull
  public final TextView tvManager;

  private LayoutMyTrackerGroupManagerActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub empty, @NonNull RecyclerView list, @NonNull SwipeRefreshLayout loading,
      @NonNull TextView tvManager) {
    this.rootView = rootView;
    this.empty = empty;
    this.list = list;
    this.loading = loading;
    this.tvManager = tvManager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyTrackerGroupManagerActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyTrackerGroupManagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters. attachToParent true attaches
    // through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_my_tracker_group_manager_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyTrackerGroupManagerActivityBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    // Lookups stop at the first absence. For example, with empty and list present but loading
    // missing, id stays at R.id.loading and tv_manager is never checked.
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

      id = R.id.loading;
      SwipeRefreshLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      TextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or ClassCastException follows even though every
      // id was found.
      return new LayoutMyTrackerGroupManagerActivityBinding((ConstraintLayout) rootView, empty,
          list, loading, tvManager);
    }
    // Resolves the id of the failed lookup to its package:id/name form, such as one ending in
    // id/loading in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
