/*
 * Gives typed access to a RelativeLayout screen made of these parts: a search-filter include, two
 * image views, an included content list, a swipe-refresh container, a time row and three text
 * views. inflate creates the tree, and bind resolves nine ids in a fixed order, wrapping the two
 * includes in nested bindings. The first id that returns null ends the lookups and is reported in
 * a NullPointerException.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCompetitorHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the filter include; the views inside it are reached through this field.
   */
  @NonNull
  public final LayoutCommonMarketplaceSearchBinding filter;

  @NonNull
  public final ImageView ivBefore;

  @NonNull
  public final ImageView ivNest;

  @NonNull
  public final LayoutCommonContentListBinding page;

  /**
   * Found by id beneath the root, unlike rootView, so refresh and getRoot are separate views.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final TextView tvSearchFilter;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  private LayoutCompetitorHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutCommonMarketplaceSearchBinding filter, @NonNull ImageView ivBefore,
      @NonNull ImageView ivNest, @NonNull LayoutCommonContentListBinding page,
      @NonNull SwipeRefreshLayout refresh, @NonNull RelativeLayout rlTime,
      @NonNull TextView tvSearchFilter, @NonNull TextView tvTime, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.filter = filter;
    this.ivBefore = ivBefore;
    this.ivNest = ivNest;
    this.page = page;
    this.refresh = refresh;
    this.rlTime = rlTime;
    this.tvSearchFilter = tvSearchFilter;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no container layout params.
   */
  @NonNull
  public static LayoutCompetitorHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompetitorHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. If attachToParent is true, the root is added to parent afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_competitor_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompetitorHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.filter;
      View filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }
      // The filter include is wrapped before the image views are looked up, so its own binding
      // runs at this point in the order.
      LayoutCommonMarketplaceSearchBinding binding_filter = LayoutCommonMarketplaceSearchBinding.bind(filter);

      id = R.id.iv_before;
      ImageView ivBefore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBefore == null) {
        break missingId;
      }

      id = R.id.iv_nest;
      ImageView ivNest = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNest == null) {
        break missingId;
      }

      id = R.id.page;
      View page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }
      // page is wrapped the same way as filter, but with LayoutCommonContentListBinding.
      LayoutCommonContentListBinding binding_page = LayoutCommonContentListBinding.bind(page);

      id = R.id.refresh;
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.tv_search_filter;
      TextView tvSearchFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearchFilter == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the RelativeLayout cast of the root happens
      // here, after them.
      return new LayoutCompetitorHistoryBinding((RelativeLayout) rootView, binding_filter, ivBefore,
          ivNest, binding_page, refresh, rlTime, tvSearchFilter, tvTime, tvTip);
    }
    // id names the lookup that failed. For example, with rl_time absent, the first five views were
    // found and rl_time is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
