/*
 * Binds the layout_filter_common_content_search layout, whose LinearLayout root holds a ViewStub,
 * an included filter layout, a RecyclerView and a SwipeRefreshLayout. bind looks these up in order
 * and wraps the filter view in LayoutCommonFilterBinding. It returns the instance only when all
 * four are present; otherwise it throws a NullPointerException naming the first missing id.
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

public final class LayoutFilterCommonContentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as the ViewStub itself; inflating a stub removes it from its parent, so after that this
   * field no longer refers to a view in the tree.
   */
  @NonNull
  public final ViewStub empty;

  /**
   * Nested binding for the included filter layout, built by passing the found view to
   * LayoutCommonFilterBinding.bind.
   */
  @NonNull
  public final LayoutCommonFilterBinding filter;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refreshLoading;

  private LayoutFilterCommonContentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub empty, @NonNull LayoutCommonFilterBinding filter,
      @NonNull RecyclerView list, @NonNull SwipeRefreshLayout refreshLoading) {
    this.rootView = rootView;
    this.empty = empty;
    this.filter = filter;
    this.list = list;
    this.refreshLoading = refreshLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterCommonContentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterCommonContentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the inflater returns this layout's root rather than
    // parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.layout_filter_common_content_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterCommonContentSearchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when a required view is missing.
    int id;
    missingId: {
      id = R.id.empty;
      ViewStub empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.filter;
      View filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }
      // If a view is missing inside the filter layout, this nested bind throws before list and
      // refresh_loading are checked.
      LayoutCommonFilterBinding binding_filter = LayoutCommonFilterBinding.bind(filter);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refresh_loading;
      SwipeRefreshLayout refreshLoading = ViewBindings.findChildViewById(rootView, id);
      if (refreshLoading == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only here, so a root of another type passes all four
      // lookups and then fails with ClassCastException.
      return new LayoutFilterCommonContentSearchBinding((LinearLayout) rootView, empty,
          binding_filter, list, refreshLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
