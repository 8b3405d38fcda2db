/*
 * Binds the layout_common_content_list_box_loading layout, whose root is a SwipeRefreshLayout
 * holding a nested competitor box layout, an empty ViewStub and a RecyclerView. inflate creates
 * the tree detached, optionally adds it to the parent, and then calls bind. bind resolves the box
 * view and wraps it in its own LayoutCompetitorBoxItemBinding before checking the stub and the
 * list. The root is also exposed as loading, the same object getRoot() returns.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutCommonContentListBoxLoadingBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * This field is a nested binding, not a raw view. Callers reach the box's children through it.
   */
  @NonNull
  public final LayoutCompetitorBoxItemBinding boxLayout;

  @NonNull
  public final ViewStub empty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout loading;

  private LayoutCommonContentListBoxLoadingBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LayoutCompetitorBoxItemBinding boxLayout, @NonNull ViewStub empty,
      @NonNull RecyclerView list, @NonNull SwipeRefreshLayout loading) {
    this.rootView = rootView;
    this.boxLayout = boxLayout;
    this.empty = empty;
    this.list = list;
    this.loading = loading;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonContentListBoxLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonContentListBoxLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. addView does, and it requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_common_content_list_box_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonContentListBoxLoadingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      // The box view is found by its id and then bound through
      // LayoutCompetitorBoxItemBinding.bind. Only the resulting binding is kept, and it is built
      // before empty and list are checked.
      id = R.id.box_layout;
      View boxLayout = ViewBindings.findChildViewById(rootView, id);
      if (boxLayout == null) {
        break missingId;
      }
      LayoutCompetitorBoxItemBinding binding_boxLayout = LayoutCompetitorBoxItemBinding.bind(boxLayout);

      // The remaining order is empty then list. For example, if empty is missing, id is R.id.empty
      // when the block breaks.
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

      // loading is the root itself, cast only after the children are found. A root that is not a
      // SwipeRefreshLayout throws ClassCastException here.
      SwipeRefreshLayout loading = (SwipeRefreshLayout) rootView;

      return new LayoutCommonContentListBoxLoadingBinding((SwipeRefreshLayout) rootView,
          binding_boxLayout, empty, list, loading);
    }
    // The message names the first of box_layout, empty or list that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
