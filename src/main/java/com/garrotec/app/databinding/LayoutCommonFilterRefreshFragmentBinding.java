/*
 * Binds the filter refresh fragment layout: a ConstraintLayout holding an empty-state ViewStub, an
 * included filter bar, a SwipeRefreshLayout and a RecyclerView. bind checks each child in turn.
 * For the included bar, it hands the found view to LayoutCommonFilterBinding.bind, so the bar's
 * children are reached through a nested binding. A missing view, here or inside the bar, stops
 * binding with a NullPointerException that names the view's resource.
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

public final class LayoutCommonFilterRefreshFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewStub empty;

  /**
   * A nested binding, so the bar's children are reached as icFilter.etSearch, icFilter.tvFilter1
   * and so on.
   */
  @NonNull
  public final LayoutCommonFilterBinding icFilter;

  @NonNull
  public final SwipeRefreshLayout refreshLoading;

  @NonNull
  public final RecyclerView rvList;

  private LayoutCommonFilterRefreshFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub empty, @NonNull LayoutCommonFilterBinding icFilter,
      @NonNull SwipeRefreshLayout refreshLoading, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.empty = empty;
    this.icFilter = icFilter;
    this.refreshLoading = refreshLoading;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonFilterRefreshFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonFilterRefreshFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_filter_refresh_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonFilterRefreshFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty;
      // Held as the stub itself. After a ViewStub is inflated it leaves the hierarchy, but this
      // field still refers to the stub and not to the inflated view.
      ViewStub empty = ((ViewStub) ViewBindings.findChildViewById(rootView, id));
      if (empty == null) {
        break missingId;
      }

      id = R.id.ic_filter;
      // Fetched as a plain View, because the class of the included root is checked by the nested
      // bind call.
      View icFilter = ViewBindings.findChildViewById(rootView, id);
      if (icFilter == null) {
        break missingId;
      }
      // The nested bind runs before refresh_loading and rv_list are looked up. A missing child of
      // the bar, for example tv_filter5, therefore throws from inside that call with its own name,
      // even if later views here are also missing.
      LayoutCommonFilterBinding binding_icFilter = LayoutCommonFilterBinding.bind(icFilter);

      id = R.id.refresh_loading;
      SwipeRefreshLayout refreshLoading = ((SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id));
      if (refreshLoading == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ((RecyclerView) ViewBindings.findChildViewById(rootView, id));
      if (rvList == null) {
        break missingId;
      }

      return new LayoutCommonFilterRefreshFragmentBinding((ConstraintLayout) rootView, empty,
          binding_icFilter, refreshLoading, rvList);
    }
    // Reached only by a break, with id naming the view in this layout that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
