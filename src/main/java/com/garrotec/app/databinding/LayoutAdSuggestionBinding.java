/*
 * Holds typed references to the views of layout_ad_suggestion, rooted in a ConstraintLayout. They
 * include three ConstraintLayouts (cl_empty, cl_free, cl_not_auth), each with an image and two
 * text views named alike, an included common filter, a swipe-refresh container, a list and two
 * more text views. inflate creates the tree and hands it to bind. bind resolves seventeen children
 * by id in a fixed order and binds the included filter through its own binding class. It either
 * returns a fully filled binding or throws naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutAdSuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ConstraintLayout clFree;

  @NonNull
  public final ConstraintLayout clNotAuth;

  /**
   * A LayoutCommonFilterBinding, not a View. The child under ic_filter is found first and then
   * bound, so its inner views are reached through icFilter's fields.
   */
  @NonNull
  public final LayoutCommonFilterBinding icFilter;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivFree;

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
  public final TextView tvEmptyLabel;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvFreeLabel;

  @NonNull
  public final TextView tvNotAuth;

  @NonNull
  public final TextView tvNotAuthLabel;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Private: instances come only from bind, which has checked all eighteen references (the root
   * plus seventeen children) before calling.
   */
  private LayoutAdSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull ConstraintLayout clFree,
      @NonNull ConstraintLayout clNotAuth, @NonNull LayoutCommonFilterBinding icFilter,
      @NonNull ImageView ivEmpty, @NonNull ImageView ivFree, @NonNull ImageView ivNotAuth,
      @NonNull SwipeRefreshLayout refreshLoading, @NonNull RecyclerView rvList,
      @NonNull TextView tvAdd, @NonNull TextView tvEmpty, @NonNull TextView tvEmptyLabel,
      @NonNull TextView tvFree, @NonNull TextView tvFreeLabel, @NonNull TextView tvNotAuth,
      @NonNull TextView tvNotAuthLabel, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.clFree = clFree;
    this.clNotAuth = clNotAuth;
    this.icFilter = icFilter;
    this.ivEmpty = ivEmpty;
    this.ivFree = ivFree;
    this.ivNotAuth = ivNotAuth;
    this.refreshLoading = refreshLoading;
    this.rvList = rvList;
    this.tvAdd = tvAdd;
    this.tvEmpty = tvEmpty;
    this.tvEmptyLabel = tvEmptyLabel;
    this.tvFree = tvFree;
    this.tvFreeLabel = tvFreeLabel;
    this.tvNotAuth = tvNotAuth;
    this.tvNotAuthLabel = tvNotAuthLabel;
    this.tvUpdate = tvUpdate;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is the view inflate created or the
   * one the caller passed in.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no container layout parameters and stays
   * detached.
   */
  @NonNull
  public static LayoutAdSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here the inflater never attaches. The parent, if present, is used only for layout
    // parameters, and attaching is left to the check below.
    View root = inflater.inflate(R.layout.layout_ad_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdSuggestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_empty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.cl_free;
      ConstraintLayout clFree = ViewBindings.findChildViewById(rootView, id);
      if (clFree == null) {
        break missingId;
      }

      id = R.id.cl_not_auth;
      ConstraintLayout clNotAuth = ViewBindings.findChildViewById(rootView, id);
      if (clNotAuth == null) {
        break missingId;
      }

      // Looked up as a plain View because it is an included layout. A missing ic_filter breaks
      // like any other lookup, while its inner views are left to LayoutCommonFilterBinding.bind on
      // the next line.
      id = R.id.ic_filter;
      View icFilter = ViewBindings.findChildViewById(rootView, id);
      if (icFilter == null) {
        break missingId;
      }
      // The include is bound right after its lookup and before the remaining ones, so any
      // exception from it surfaces before ids such as iv_empty are checked.
      LayoutCommonFilterBinding binding_icFilter = LayoutCommonFilterBinding.bind(icFilter);

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_free;
      ImageView ivFree = ViewBindings.findChildViewById(rootView, id);
      if (ivFree == null) {
        break missingId;
      }

      id = R.id.iv_not_auth;
      ImageView ivNotAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivNotAuth == null) {
        break missingId;
      }

      // Each lookup searches the root's descendants, so refresh_loading is found however deep the
      // SwipeRefreshLayout sits below the root.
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

      id = R.id.tv_empty_label;
      TextView tvEmptyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyLabel == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_free_label;
      TextView tvFreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeLabel == null) {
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

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups; the cast means bind must receive a
      // ConstraintLayout root.
      return new LayoutAdSuggestionBinding((ConstraintLayout) rootView, clEmpty, clFree, clNotAuth,
          binding_icFilter, ivEmpty, ivFree, ivNotAuth, refreshLoading, rvList, tvAdd, tvEmpty,
          tvEmptyLabel, tvFree, tvFreeLabel, tvNotAuth, tvNotAuthLabel, tvUpdate);
    }
    // Any break lands here with id holding the failed lookup. For example, if everything up to
    // tv_empty_label was found but tv_free was not, id is R.id.tv_free and the
    // NullPointerException carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
