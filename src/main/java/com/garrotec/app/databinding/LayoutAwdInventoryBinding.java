/*
 * Binds the layout_awd_inventory layout: a ConstraintLayout root holding a ViewStub, an included
 * filter layout, a LinearLayout, a SwipeRefreshLayout, a RecyclerView and two TextViews. inflate
 * builds the tree detached and passes it to bind, which finds the seven required IDs in order. The
 * included layout's view is handed on to LayoutCommonFilterBinding.bind, so icFilter is a nested
 * binding rather than a plain view. A missing ID stops the search and throws a
 * NullPointerException naming it.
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

public final class LayoutAwdInventoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the ViewStub itself; once the stub is inflated it is replaced in the hierarchy, so this
   * field keeps pointing at the stub, not at the view it turns into.
   */
  @NonNull
  public final ViewStub empty;

  /**
   * A nested binding for the included layout, whose own views are reached through its fields.
   */
  @NonNull
  public final LayoutCommonFilterBinding icFilter;

  @NonNull
  public final LinearLayout llAuth;

  @NonNull
  public final SwipeRefreshLayout refreshLoading;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvAuthTip;

  private LayoutAwdInventoryBinding(@NonNull ConstraintLayout rootView, @NonNull ViewStub empty,
      @NonNull LayoutCommonFilterBinding icFilter, @NonNull LinearLayout llAuth,
      @NonNull SwipeRefreshLayout refreshLoading, @NonNull RecyclerView rvList,
      @NonNull TextView tvAuth, @NonNull TextView tvAuthTip) {
    this.rootView = rootView;
    this.empty = empty;
    this.icFilter = icFilter;
    this.llAuth = llAuth;
    this.refreshLoading = refreshLoading;
    this.rvList = rvList;
    this.tvAuth = tvAuth;
    this.tvAuthTip = tvAuthTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAwdInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAwdInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the optional addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_awd_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAwdInventoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty;
      ViewStub empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.ic_filter;
      // Looked up as a plain View, since the nested binding's bind takes a View; only its presence
      // is checked at this point.
      View icFilter = ViewBindings.findChildViewById(rootView, id);
      if (icFilter == null) {
        break missingId;
      }
      // The nested bind runs before ll_auth and the later IDs are looked up, so any failure it
      // raises comes ahead of a missing-ID error for those views.
      LayoutCommonFilterBinding binding_icFilter = LayoutCommonFilterBinding.bind(icFilter);

      id = R.id.ll_auth;
      LinearLayout llAuth = ViewBindings.findChildViewById(rootView, id);
      if (llAuth == null) {
        break missingId;
      }

      id = R.id.refresh_loading;
      SwipeRefreshLayout refreshLoading = ViewBindings.findChildViewById(rootView, id);
      if (refreshLoading == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_auth_tip;
      TextView tvAuthTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthTip == null) {
        break missingId;
      }

      // The nested binding, not the raw included view, goes to the constructor; the root must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new LayoutAwdInventoryBinding((ConstraintLayout) rootView, empty, binding_icFilter,
          llAuth, refreshLoading, rvList, tvAuth, tvAuthTip);
    }
    // Reached only after a break, with id holding the first missing ID in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
