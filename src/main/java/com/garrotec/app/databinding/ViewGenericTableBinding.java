/*
 * Binds view_generic_table, a FrameLayout that holds a TableView and an ImageView named as a
 * fullscreen toggle. Inflation and binding share one path: each inflate overload inflates the
 * layout detached and passes the root to bind. bind resolves the TableView first and the image
 * second before it builds the instance.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.evrencoskun.tableview.TableView;

public final class ViewGenericTableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TableView internalTableView;

  @NonNull
  public final ImageView ivFullscreenToggleInternal;

  private ViewGenericTableBinding(@NonNull FrameLayout rootView,
      @NonNull TableView internalTableView, @NonNull ImageView ivFullscreenToggleInternal) {
    this.rootView = rootView;
    this.internalTableView = internalTableView;
    this.ivFullscreenToggleInternal = ivFullscreenToggleInternal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGenericTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGenericTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's own FrameLayout, which bind casts; the later addView
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_generic_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGenericTableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.internal_table_view;
      // The lookup result is typed as TableView, so a view with this id of another type fails with
      // ClassCastException at this assignment.
      TableView internalTableView = ViewBindings.findChildViewById(rootView, id);
      if (internalTableView == null) {
        break missingId;
      }

      id = R.id.iv_fullscreen_toggle_internal;
      ImageView ivFullscreenToggleInternal = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreenToggleInternal == null) {
        break missingId;
      }

      return new ViewGenericTableBinding((FrameLayout) rootView, internalTableView,
          ivFullscreenToggleInternal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
