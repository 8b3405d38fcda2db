/*
 * Wraps layout_sales_finance_asin_detail, which holds an app bar, a product area, a coordinator
 * layout, a summary list, a hide switch with its label, a small toolbar and four included
 * sub-layouts. inflate produces the tree, and bind resolves each view by id in a fixed order,
 * stopping at the first one that is absent. An included sub-layout is resolved in two steps: its
 * root view is found here, then handed to that sub-layout's own bind, which checks its own
 * children the same way. The result holds every reference, so later code never repeats a lookup.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotec.app.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutProfitFinanceAsinDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Holds the binding of the included filter layout rather than a view; its view is
   * filter.getRoot().
   */
  @NonNull
  public final LayoutCommonFilterBinding filter;

  @NonNull
  public final LayoutMultiProductHeaderBinding header;

  @NonNull
  public final LayoutCommonLoadBinding loading;

  @NonNull
  public final LayoutNewCommonTabPageScrollBinding page;

  @NonNull
  public final RecyclerView rvSummary;

  @NonNull
  public final SwitchCompat stHide;

  @NonNull
  public final Toolbar tbSmallMenu;

  @NonNull
  public final TextView tvHide;

  private LayoutProfitFinanceAsinDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clProduct,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LayoutCommonFilterBinding filter,
      @NonNull LayoutMultiProductHeaderBinding header, @NonNull LayoutCommonLoadBinding loading,
      @NonNull LayoutNewCommonTabPageScrollBinding page, @NonNull RecyclerView rvSummary,
      @NonNull SwitchCompat stHide, @NonNull Toolbar tbSmallMenu, @NonNull TextView tvHide) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clProduct = clProduct;
    this.coordinatorLayout = coordinatorLayout;
    this.filter = filter;
    this.header = header;
    this.loading = loading;
    this.page = page;
    this.rvSummary = rvSummary;
    this.stHide = stHide;
    this.tbSmallMenu = tbSmallMenu;
    this.tvHide = tvHide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfitFinanceAsinDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfitFinanceAsinDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The resource inflated is layout_sales_finance_asin_detail, so the ids looked up in bind must
    // exist in that layout. With attachToParent true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.layout_sales_finance_asin_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfitFinanceAsinDetailBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. Each step assigns it before its lookup, so a break leaves the
    // id of the view that was not found for the error message below.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_product;
      ConstraintLayout clProduct = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clProduct == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.filter;
      View filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }
      // Can itself throw NullPointerException if a view required inside the included filter layout
      // is missing. In that case the message names that inner id, not one of this layout's ids.
      LayoutCommonFilterBinding binding_filter = LayoutCommonFilterBinding.bind(filter);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LayoutMultiProductHeaderBinding binding_header = LayoutMultiProductHeaderBinding.bind(header);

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

      id = R.id.rv_summary;
      RecyclerView rvSummary = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSummary == null) {
        break missingId;
      }

      id = R.id.st_hide;
      SwitchCompat stHide = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (stHide == null) {
        break missingId;
      }

      id = R.id.tbSmallMenu;
      Toolbar tbSmallMenu = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (tbSmallMenu == null) {
        break missingId;
      }

      id = R.id.tv_hide;
      TextView tvHide = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      // Reached only once all eleven lookups have succeeded; the root must be a ConstraintLayout
      // or the cast throws.
      return new LayoutProfitFinanceAsinDetailBinding((ConstraintLayout) rootView, appBarLayout,
          clProduct, coordinatorLayout, binding_filter, binding_header, binding_loading, binding_page,
          rvSummary, stHide, tbSmallMenu, tvHide);
    }
    // For example, if rv_summary is absent, id still holds R.id.rv_summary, so the message ends
    // with com.garrotec.app:id/rv_summary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
