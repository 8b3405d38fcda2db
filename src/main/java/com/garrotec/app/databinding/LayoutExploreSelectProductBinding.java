/*
 * Binds the views of the layout_explore_select_product layout to typed fields. That layout holds a
 * search field, a filter label, a cancel icon, a RecyclerView inside a SwipeRefreshLayout, and an
 * empty-state ViewStub. inflate builds the tree, attaches it only on request, and calls bind. bind
 * looks up seven required children in a fixed order and constructs the binding only when every one
 * is found.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutExploreSelectProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelAction;

  /**
   * Holds the ViewStub itself. Once a caller inflates it, the stub removes itself from its parent,
   * so the inflated content must be taken from the value that ViewStub.inflate returns, not from
   * this field.
   */
  @NonNull
  public final ViewStub empty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SwipeRefreshLayout refreshLoading;

  @NonNull
  public final EditText searchContent;

  @NonNull
  public final TextView tvFilter;

  private LayoutExploreSelectProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelAction, @NonNull ViewStub empty, @NonNull RecyclerView list,
      @NonNull LinearLayout llSearch, @NonNull SwipeRefreshLayout refreshLoading,
      @NonNull EditText searchContent, @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.cancelAction = cancelAction;
    this.empty = empty;
    this.list = list;
    this.llSearch = llSearch;
    this.refreshLoading = refreshLoading;
    this.searchContent = searchContent;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreSelectProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreSelectProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root rather than the parent; attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.layout_explore_select_product, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreSelectProductBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so a miss can be reported by name after the labeled block.
    int id;
    missingId: {
      id = R.id.cancel_action;
      ImageView cancelAction = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.empty;
      // bind must run before the stub is inflated; an inflated ViewStub is no longer in the tree,
      // so this lookup would then miss.
      ViewStub empty = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.refresh_loading;
      SwipeRefreshLayout refreshLoading = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLoading == null) {
        break missingId;
      }

      id = R.id.search_content;
      EditText searchContent = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new LayoutExploreSelectProductBinding((ConstraintLayout) rootView, cancelAction, empty,
          list, llSearch, refreshLoading, searchContent, tvFilter);
    }
    // Example: if search_content is absent, the lookups from cancel_action through refresh_loading
    // have passed, id holds R.id.search_content, and the exception names it. tv_filter is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
