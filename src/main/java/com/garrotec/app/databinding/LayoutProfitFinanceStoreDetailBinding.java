/*
 * Binds the store detail layout, whose root is a CoordinatorLayout, into one object of final view
 * fields. Callers either inflate the layout through one of the two inflate methods or hand an
 * already inflated root to bind. Both paths end in bind, which looks up each required child by ID
 * and throws a NullPointerException naming the first one it cannot find. Two fields, loading and
 * page, are themselves bindings built over included sub-layouts.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

/**
 * ViewBinding布局实体类，对应 layout_sales_finance_store_detail.xml
*/
public final class LayoutProfitFinanceStoreDetailBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the very same object as the public
   * coordinatorLayout field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clSummary;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LayoutCommonLoadBinding loading;

  @NonNull
  public final LayoutNewCommonTabPageScrollBinding page;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwitchCompat stHide;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final TextView tvTip;

  private LayoutProfitFinanceStoreDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clSummary, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LayoutCommonLoadBinding loading, @NonNull LayoutNewCommonTabPageScrollBinding page,
      @NonNull RecyclerView rvList, @NonNull SwitchCompat stHide, @NonNull TextView tvHide,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.clSummary = clSummary;
    this.coordinatorLayout = coordinatorLayout;
    this.loading = loading;
    this.page = page;
    this.rvList = rvList;
    this.stHide = stHide;
    this.tvHide = tvHide;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfitFinanceStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfitFinanceStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built against it; attaching is
    // left to the next step, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sales_finance_store_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfitFinanceStoreDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its resource ID in id before searching, so a break out of this block
    // leaves id naming the first missing view; the checks run in a fixed order and stop at that
    // first failure.
    missingId: {
      id = R.id.cl_summary;
      ConstraintLayout clSummary = ViewBindings.findChildViewById(rootView, id);
      if (clSummary == null) {
        break missingId;
      }

      // The root itself fills the coordinatorLayout field; it is cast rather than looked up
      // because the child lookup searches under the root and not the root itself, and a root of
      // another type throws ClassCastException here.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LayoutCommonLoadBinding binding_loading = LayoutCommonLoadBinding.bind(loading);

      id = R.id.page;
      View page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }
      LayoutNewCommonTabPageScrollBinding binding_page = LayoutNewCommonTabPageScrollBinding.bind(page);

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.st_hide;
      SwitchCompat stHide = ViewBindings.findChildViewById(rootView, id);
      if (stHide == null) {
        break missingId;
      }

      id = R.id.tv_hide;
      TextView tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new LayoutProfitFinanceStoreDetailBinding((CoordinatorLayout) rootView, clSummary,
          coordinatorLayout, binding_loading, binding_page, rvList, stHide, tvHide, tvTip);
    }
    // Example: if cl_summary, loading and page are found but rv_list is not, id still holds
    // R.id.rv_list and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
