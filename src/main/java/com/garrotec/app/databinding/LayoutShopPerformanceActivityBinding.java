/*
 * Gives typed access to the views of layout_shop_performance_activity. Either inflate method
 * builds the view tree and hands its root to bind. bind looks up each required child by id in a
 * fixed order, wraps the included filter view in its own binding, and passes everything to the
 * private constructor. A missing child stops the lookup with a NullPointerException naming that
 * id, so any instance returned has every field set. Instances only hold view references and keep
 * no other state.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutShopPerformanceActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ConstraintLayout clNotAuth;

  /**
   * Holds a nested binding rather than a raw view, because bind wraps the included view found
   * under ic_filter; that layout's children are reached through this object.
   */
  @NonNull
  public final LayoutCommonFilterBinding icFilter;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivNotAuth;

  @NonNull
  public final SwipeRefreshLayout refreshLoading;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvNotAuth;

  @NonNull
  public final TextView tvNotAuthLabel;

  private LayoutShopPerformanceActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull ConstraintLayout clNotAuth,
      @NonNull LayoutCommonFilterBinding icFilter, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivNotAuth, @NonNull SwipeRefreshLayout refreshLoading,
      @NonNull RecyclerView rvList, @NonNull TextView tvAdd, @NonNull TextView tvEmpty,
      @NonNull TextView tvLabel, @NonNull TextView tvNotAuth, @NonNull TextView tvNotAuthLabel) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.clNotAuth = clNotAuth;
    this.icFilter = icFilter;
    this.ivEmpty = ivEmpty;
    this.ivNotAuth = ivNotAuth;
    this.refreshLoading = refreshLoading;
    this.rvList = rvList;
    this.tvAdd = tvAdd;
    this.tvEmpty = tvEmpty;
    this.tvLabel = tvLabel;
    this.tvNotAuth = tvNotAuth;
    this.tvNotAuthLabel = tvNotAuthLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopPerformanceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so the root's layout_
    // attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopPerformanceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned and bound view is the inflated root
    // itself. Attaching is left to addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_shop_performance_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopPerformanceActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // Every step stores its id before the lookup, so a break leaves id naming the absent view. For
    // example, if tv_add is missing, the seven earlier checks pass, id holds R.id.tv_add, and the
    // message below names that resource. Only the first missing view is reported.
    missingId: {
      id = R.id.cl_empty;
      // The lookup's generic result is cast at assignment, so a view with this id but another type
      // throws ClassCastException instead of breaking out.
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.cl_not_auth;
      ConstraintLayout clNotAuth = ViewBindings.findChildViewById(rootView, id);
      if (clNotAuth == null) {
        break missingId;
      }

      id = R.id.ic_filter;
      // Found as a plain View because it is the root of an included layout; its typed children are
      // resolved by the nested bind call.
      View icFilter = ViewBindings.findChildViewById(rootView, id);
      if (icFilter == null) {
        break missingId;
      }
      LayoutCommonFilterBinding binding_icFilter = LayoutCommonFilterBinding.bind(icFilter);

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_not_auth;
      ImageView ivNotAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivNotAuth == null) {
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

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_not_auth;
      TextView tvNotAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAuth == null) {
        break missingId;
      }

      id = R.id.tv_not_auth_label;
      TextView tvNotAuthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAuthLabel == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new LayoutShopPerformanceActivityBinding((ConstraintLayout) rootView, clEmpty,
          clNotAuth, binding_icFilter, ivEmpty, ivNotAuth, refreshLoading, rvList, tvAdd, tvEmpty,
          tvLabel, tvNotAuth, tvNotAuthLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
