/*
 * Binds the filter refresh list layout: a ConstraintLayout holding an empty-state ViewStub, an
 * included filter bar, a RecyclerView and a SwipeRefreshLayout. bind finds each child by id in
 * field order. It turns the included bar into a LayoutCommonFilterBinding through that class's
 * bind. It stops with a NullPointerException naming the first view it cannot find, whether in this
 * layout or inside the included bar.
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

public final class LayoutCommonFilterRefreshListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewStub empty;

  /**
   * A nested binding, so its children are reached as icFilter.searchContent, icFilter.cbSelect and
   * so on.
   */
  @NonNull
  public final LayoutCommonFilterBinding icFilter;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout loading;

  private LayoutCommonFilterRefreshListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub empty, @NonNull LayoutCommonFilterBinding icFilter,
      @NonNull RecyclerView list, @NonNull SwipeRefreshLayout loading) {
    this.rootView = rootView;
    this.empty = empty;
    this.icFilter = icFilter;
    this.list = list;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonFilterRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonFilterRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The addView call below requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_common_filter_refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonFilterRefreshListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty;
      ViewStub empty = ((ViewStub) ViewBindings.findChildViewById(rootView, id));
      if (empty == null) {
        break missingId;
      }

      id = R.id.ic_filter;
      // Looked up as a plain View, and its type is left to the nested bind.
      View icFilter = ViewBindings.findChildViewById(rootView, id);
      if (icFilter == null) {
        break missingId;
      }
      // Runs before list and loading are checked. A missing child of the bar is reported from
      // inside this call, ahead of any missing view that comes later here.
      LayoutCommonFilterBinding binding_icFilter = LayoutCommonFilterBinding.bind(icFilter);

      id = R.id.list;
      RecyclerView list = ((RecyclerView) ViewBindings.findChildViewById(rootView, id));
      if (list == null) {
        break missingId;
      }

      id = R.id.loading;
      SwipeRefreshLayout loading = ((SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id));
      if (loading == null) {
        break missingId;
      }

      return new LayoutCommonFilterRefreshListBinding((ConstraintLayout) rootView, empty,
          binding_icFilter, list, loading);
    }
    // Converts the failed id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
