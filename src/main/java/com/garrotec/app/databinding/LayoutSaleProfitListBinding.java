/*
 * Binds layout_sale_profit_list, whose root is a CoordinatorLayout holding an included list
 * section and a RecyclerView. bind casts the root first, then looks up refresh and wraps it in its
 * nested binding, then looks up rv_list. Any missing id ends the search with a
 * NullPointerException naming it.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutSaleProfitListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as rootView: bind fills it by casting the root, not by an id lookup, so this
   * field and getRoot() always return one instance.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LayoutCommonNewFragmentListBinding refresh;

  @NonNull
  public final RecyclerView rvList;

  private LayoutSaleProfitListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LayoutCommonNewFragmentListBinding refresh, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.refresh = refresh;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSaleProfitListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSaleProfitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sale_profit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSaleProfitListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The cast comes before any lookup and no break guards it, so a root of another type fails
      // with ClassCastException before any id is checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.refresh;
      View refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }
      LayoutCommonNewFragmentListBinding binding_refresh = LayoutCommonNewFragmentListBinding.bind(refresh);

      id = R.id.rv_list;
      // Looked up from the root, so rv_list may sit at any depth below it, including inside the
      // refresh section.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new LayoutSaleProfitListBinding((CoordinatorLayout) rootView, coordinatorLayout,
          binding_refresh, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
