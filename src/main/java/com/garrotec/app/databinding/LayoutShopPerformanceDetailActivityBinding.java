/*
 * Gives typed access to the views of layout_shop_performance_detail_activity. inflate builds the
 * tree and always routes through bind. bind resolves six required children by id in order and
 * wraps the two included layouts in their own bindings. It throws a NullPointerException naming
 * the first id it cannot find, so a returned instance has every field non-null.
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

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutShopPerformanceDetailActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the ViewStub itself. ViewStub.inflate() removes the stub from the hierarchy and returns
   * the inflated view, which this field never points to.
   */
  @NonNull
  public final ViewStub empty;

  @NonNull
  public final LayoutCommonFilterBinding icFilter;

  @NonNull
  public final LayoutCommonProductBinding icProduct;

  @NonNull
  public final SwipeRefreshLayout loading;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvNumber;

  private LayoutShopPerformanceDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub empty, @NonNull LayoutCommonFilterBinding icFilter,
      @NonNull LayoutCommonProductBinding icProduct, @NonNull SwipeRefreshLayout loading,
      @NonNull RecyclerView rvList, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.empty = empty;
    this.icFilter = icFilter;
    this.icProduct = icProduct;
    this.loading = loading;
    this.rvList = rvList;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopPerformanceDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built for the root, so its XML layout_ attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopPerformanceDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is carried out by addView below rather than by the inflater, so the inflated
    // root is what gets bound. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_shop_performance_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopPerformanceDetailActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // Each step sets id before looking up, so breaking out leaves id on the missing view. For
    // example, with ic_product absent, empty and ic_filter resolve first and the error names
    // ic_product.
    missingId: {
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
      LayoutCommonFilterBinding binding_icFilter = LayoutCommonFilterBinding.bind(icFilter);

      id = R.id.ic_product;
      View icProduct = ViewBindings.findChildViewById(rootView, id);
      if (icProduct == null) {
        break missingId;
      }
      // The included product view is found as a plain View and handed to its own binding, which
      // resolves that layout's children.
      LayoutCommonProductBinding binding_icProduct = LayoutCommonProductBinding.bind(icProduct);

      id = R.id.loading;
      SwipeRefreshLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutShopPerformanceDetailActivityBinding((ConstraintLayout) rootView, empty,
          binding_icFilter, binding_icProduct, loading, rvList, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
