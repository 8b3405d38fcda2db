/*
 * Wraps layout_sales_finance_store_detai_advertising_invoice, which holds an included toolbar, a
 * flexbox title row, a refreshable list, an empty-state stub and two text views. inflate creates
 * the tree, attaching it only when asked, then bind looks up the views in a fixed order. It
 * records each id before its lookup, so the first missing view is named in a NullPointerException.
 * The included toolbar is wrapped by LayoutToolbarBinding.bind, which checks its own children the
 * same way. On success every field is non-null and stays fixed for the life of the object.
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
import com.google.android.flexbox.FlexboxLayout;

/**
 * ViewBinding布局实体类，对应 layout_sales_finance_store_detai_advertising_invoice.xml
*/
public final class LayoutProfitFinanceStoreDetaiAdvertisingInvoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the included toolbar layout's binding rather than a view; the view itself is
   * appBarLayout.getRoot().
   */
  @NonNull
  public final LayoutToolbarBinding appBarLayout;

  @NonNull
  public final FlexboxLayout clTitle;

  @NonNull
  public final LinearLayout llRefresh;

  /**
   * A ViewStub shows nothing until inflated. Once its inflate() replaces it in the hierarchy, this
   * field still points at the stub, not at the inflated view.
   */
  @NonNull
  public final ViewStub mEmptyLayout;

  @NonNull
  public final RecyclerView mList;

  @NonNull
  public final SwipeRefreshLayout mRefresh;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  private LayoutProfitFinanceStoreDetaiAdvertisingInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding appBarLayout, @NonNull FlexboxLayout clTitle,
      @NonNull LinearLayout llRefresh, @NonNull ViewStub mEmptyLayout,
      @NonNull RecyclerView mList, @NonNull SwipeRefreshLayout mRefresh, @NonNull TextView tvStatus,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clTitle = clTitle;
    this.llRefresh = llRefresh;
    this.mEmptyLayout = mEmptyLayout;
    this.mList = mList;
    this.mRefresh = mRefresh;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfitFinanceStoreDetaiAdvertisingInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfitFinanceStoreDetaiAdvertisingInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below, so a null parent with attachToParent true
    // throws there.
    View root = inflater.inflate(R.layout.layout_sales_finance_store_detai_advertising_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfitFinanceStoreDetaiAdvertisingInvoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_appBarLayout = LayoutToolbarBinding.bind(appBarLayout);

      id = R.id.cl_title;
      // findChildViewById is generic, so its result is cast to FlexboxLayout on assignment. A view
      // of another type under cl_title throws ClassCastException.
      FlexboxLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.mEmptyLayout;
      ViewStub mEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyLayout == null) {
        break missingId;
      }

      id = R.id.mList;
      RecyclerView mList = ViewBindings.findChildViewById(rootView, id);
      if (mList == null) {
        break missingId;
      }

      id = R.id.mRefresh;
      SwipeRefreshLayout mRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mRefresh == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; rootView must also be a
      // ConstraintLayout.
      return new LayoutProfitFinanceStoreDetaiAdvertisingInvoiceBinding((ConstraintLayout) rootView,
          binding_appBarLayout, clTitle, llRefresh, mEmptyLayout, mList, mRefresh, tvStatus,
          tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives package:type/entry, for example "Missing required view with ID:
    // com.garrotec.app:id/tv_type".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
