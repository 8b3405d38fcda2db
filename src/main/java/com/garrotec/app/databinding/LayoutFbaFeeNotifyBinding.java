/*
 * Gives typed access to the views of the layout_fba_fee_notify screen. The inflate overloads build
 * the tree and pass its root to bind, which finds each required child by id in a fixed order and
 * throws, naming the first missing id, before any object exists. Fields are final, so they reflect
 * the tree as it stood at bind time.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutFbaFeeNotifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * Holds the stub itself; once ViewStub.inflate swaps the stub out of the hierarchy, this
   * reference no longer sits in the tree.
   */
  @NonNull
  public final ViewStub empty;

  /**
   * A nested binding over the included filter layout, not a raw view.
   */
  @NonNull
  public final LayoutCommonFilterBinding icFilter;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvFold;

  @NonNull
  public final TextView tvTopRemark;

  @NonNull
  public final TextView tvUnfold;

  private LayoutFbaFeeNotifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clTop,
      @NonNull ViewStub empty, @NonNull LayoutCommonFilterBinding icFilter,
      @NonNull SwipeRefreshLayout refresh, @NonNull RecyclerView rvList,
      @NonNull TextView tvContact, @NonNull TextView tvFold, @NonNull TextView tvTopRemark,
      @NonNull TextView tvUnfold) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clTop = clTop;
    this.empty = empty;
    this.icFilter = icFilter;
    this.refresh = refresh;
    this.rvList = rvList;
    this.tvContact = tvContact;
    this.tvFold = tvFold;
    this.tvTopRemark = tvTopRemark;
    this.tvUnfold = tvUnfold;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFbaFeeNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFbaFeeNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attaching is done by addView below, so both cases
    // return this layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_fba_fee_notify, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFbaFeeNotifyBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still naming the missing view; the block returns only
    // when every lookup succeeds, so the code after it runs on failure alone.
    missingId: {
      // With several ids missing, the first in this order is the one reported.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.empty;
      ViewStub empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.ic_filter;
      View icFilter = ViewBindings.findChildViewById(rootView, id);
      if (icFilter == null) {
        break missingId;
      }
      // The include is bound right away, before refresh and the later lookups run.
      LayoutCommonFilterBinding binding_icFilter = LayoutCommonFilterBinding.bind(icFilter);

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_fold;
      TextView tvFold = ViewBindings.findChildViewById(rootView, id);
      if (tvFold == null) {
        break missingId;
      }

      id = R.id.tv_top_remark;
      TextView tvTopRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRemark == null) {
        break missingId;
      }

      id = R.id.tv_unfold;
      TextView tvUnfold = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfold == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups pass; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new LayoutFbaFeeNotifyBinding((ConstraintLayout) rootView, clContent, clTop, empty,
          binding_icFilter, refresh, rvList, tvContact, tvFold, tvTopRemark, tvUnfold);
    }
    // Example: if cl_top is absent, id still holds R.id.cl_top and the message ends with its
    // package:id/cl_top name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
