/*
 * Binds the layout_analytic_content layout. Its LinearLayout root holds a ViewStub for empty
 * content, a RecyclerView and a SwipeRefreshLayout. inflate loads the layout and hands the root to
 * bind. bind resolves empty_content, list and loading in that order and throws
 * NullPointerException naming the first missing id. Its fields have the same ids and types as
 * LayoutAnalyticCommonContentBinding, though they come from a different layout.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutAnalyticContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only found while the stub is still in the tree; after ViewStub.inflate() replaces it, a fresh
   * bind on that tree would miss empty_content unless the inflated view carries that id.
   */
  @NonNull
  public final ViewStub emptyContent;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout loading;

  private LayoutAnalyticContentBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub emptyContent, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout loading) {
    this.rootView = rootView;
    this.emptyContent = emptyContent;
    this.list = list;
    this.loading = loading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnalyticContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Loads the layout with no parent, so the root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnalyticContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as this layout's root, which bind requires; any
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_analytic_content, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnalyticContentBinding bind(@NonNull View rootView) {
    // Holds the id in progress, so a break leaves it naming the view that was missing.
    int id;
    missingId: {
      // Order decides the report: if both the stub and the list are missing, only empty_content is
      // named.
      id = R.id.empty_content;
      ViewStub emptyContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyContent == null) {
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

      return new LayoutAnalyticContentBinding((LinearLayout) rootView, emptyContent, list, loading);
    }
    // getResourceName turns the id into a readable name such as id/loading for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
