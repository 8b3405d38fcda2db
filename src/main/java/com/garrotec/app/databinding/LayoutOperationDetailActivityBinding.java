/*
 * Binds a screen layout with a RelativeLayout root, two image views, a SwipeRefreshLayout, a time
 * row with two TextViews, and an included sub-layout. bind finds each id in order. For the page id
 * it wraps the found view in a LayoutCommonContentListBinding, so that part of the tree is reached
 * through a nested binding rather than a raw view. Construction happens only when every lookup
 * succeeds; otherwise a NullPointerException names the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutOperationDetailActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBefore;

  @NonNull
  public final ImageView ivNest;

  /**
   * Holds a binding for the included layout rather than a View; the included views are reached
   * through this object.
   */
  @NonNull
  public final LayoutCommonContentListBinding page;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  private LayoutOperationDetailActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBefore, @NonNull ImageView ivNest,
      @NonNull LayoutCommonContentListBinding page, @NonNull SwipeRefreshLayout refresh,
      @NonNull RelativeLayout rlTime, @NonNull TextView tvTime, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivBefore = ivBefore;
    this.ivNest = ivNest;
    this.page = page;
    this.refresh = refresh;
    this.rlTime = rlTime;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOperationDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOperationDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the RelativeLayout root is what reaches bind. Attaching is done by
    // hand and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_operation_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOperationDetailActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.iv_before;
      ImageView ivBefore = ViewBindings.findChildViewById(rootView, id);
      if (ivBefore == null) {
        break missingId;
      }

      id = R.id.iv_nest;
      ImageView ivNest = ViewBindings.findChildViewById(rootView, id);
      if (ivNest == null) {
        break missingId;
      }

      id = R.id.page;
      // Looked up as a plain View because only its root is needed to build the nested binding.
      View page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }
      // The nested bind runs before refresh and the later ids are checked. Any exception it raises
      // surfaces first and skips the rest of this lookup.
      LayoutCommonContentListBinding binding_page = LayoutCommonContentListBinding.bind(page);

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // binding_page is stored in place of the found view, and the root must be a RelativeLayout
      // or the cast throws.
      return new LayoutOperationDetailActivityBinding((RelativeLayout) rootView, ivBefore, ivNest,
          binding_page, refresh, rlTime, tvTime, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
