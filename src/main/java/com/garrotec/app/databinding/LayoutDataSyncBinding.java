/*
 * Holds typed references to the views of the layout_data_sync layout: a LinearLayout root
 * containing a SwipeRefreshLayout, a TextView, an included progress layout and nine SyncItemView
 * rows. Callers either inflate the layout, which always ends in bind, or call bind directly on a
 * root that is already inflated. bind looks up each child by id in a fixed order and wraps the
 * included progress view in its own binding. It builds an instance only once every lookup has
 * succeeded; otherwise it throws, naming the first id it could not find. All fields are final and
 * set once by the private constructor, so a binding never changes after it is created.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.SyncItemView;

public final class LayoutDataSyncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout loading;

  @NonNull
  public final TextView pkAdvertiseManage;

  /**
   * Binding object for the included progress layout rather than a View.
   */
  @NonNull
  public final LayoutSyncProgressBinding progress;

  @NonNull
  public final SyncItemView syncBestSeller;

  @NonNull
  public final SyncItemView syncCategory;

  @NonNull
  public final SyncItemView syncFollow;

  @NonNull
  public final SyncItemView syncInventory;

  @NonNull
  public final SyncItemView syncNewOrder;

  @NonNull
  public final SyncItemView syncRealSale;

  @NonNull
  public final SyncItemView syncRefundReport;

  @NonNull
  public final SyncItemView syncReport;

  @NonNull
  public final SyncItemView syncSalesAna;

  /**
   * Private so that instances come only from bind, which passes each argument only after finding
   * it.
   */
  private LayoutDataSyncBinding(@NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout loading,
      @NonNull TextView pkAdvertiseManage, @NonNull LayoutSyncProgressBinding progress,
      @NonNull SyncItemView syncBestSeller, @NonNull SyncItemView syncCategory,
      @NonNull SyncItemView syncFollow, @NonNull SyncItemView syncInventory,
      @NonNull SyncItemView syncNewOrder, @NonNull SyncItemView syncRealSale,
      @NonNull SyncItemView syncRefundReport, @NonNull SyncItemView syncReport,
      @NonNull SyncItemView syncSalesAna) {
    this.rootView = rootView;
    this.loading = loading;
    this.pkAdvertiseManage = pkAdvertiseManage;
    this.progress = progress;
    this.syncBestSeller = syncBestSeller;
    this.syncCategory = syncCategory;
    this.syncFollow = syncFollow;
    this.syncInventory = syncInventory;
    this.syncNewOrder = syncNewOrder;
    this.syncRealSale = syncRealSale;
    this.syncRefundReport = syncRefundReport;
    this.syncReport = syncReport;
    this.syncSalesAna = syncSalesAna;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDataSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDataSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that LayoutInflater returns the layout's own root, which
    // bind needs, rather than the parent. Attaching, when asked for, is done by the explicit
    // addView below. With attachToParent true the parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.layout_data_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDataSyncBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null the break leaves id
    // holding that view's id. Example: if sync_category is absent, loading through
    // sync_best_seller are found, id becomes R.id.sync_category, the break skips the remaining
    // lookups, and the exception names sync_category. Lookups search the views beneath rootView,
    // not rootView itself.
    missingId: {
      id = R.id.loading;
      SwipeRefreshLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.pk_advertise_manage;
      TextView pkAdvertiseManage = ViewBindings.findChildViewById(rootView, id);
      if (pkAdvertiseManage == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The included layout is found as a plain View and converted by its own binding class's bind
      // before the remaining lookups run.
      LayoutSyncProgressBinding binding_progress = LayoutSyncProgressBinding.bind(progress);

      id = R.id.sync_best_seller;
      SyncItemView syncBestSeller = ViewBindings.findChildViewById(rootView, id);
      if (syncBestSeller == null) {
        break missingId;
      }

      id = R.id.sync_category;
      SyncItemView syncCategory = ViewBindings.findChildViewById(rootView, id);
      if (syncCategory == null) {
        break missingId;
      }

      id = R.id.sync_follow;
      SyncItemView syncFollow = ViewBindings.findChildViewById(rootView, id);
      if (syncFollow == null) {
        break missingId;
      }

      id = R.id.sync_inventory;
      SyncItemView syncInventory = ViewBindings.findChildViewById(rootView, id);
      if (syncInventory == null) {
        break missingId;
      }

      id = R.id.sync_new_order;
      SyncItemView syncNewOrder = ViewBindings.findChildViewById(rootView, id);
      if (syncNewOrder == null) {
        break missingId;
      }

      id = R.id.sync_real_sale;
      SyncItemView syncRealSale = ViewBindings.findChildViewById(rootView, id);
      if (syncRealSale == null) {
        break missingId;
      }

      id = R.id.sync_refund_report;
      SyncItemView syncRefundReport = ViewBindings.findChildViewById(rootView, id);
      if (syncRefundReport == null) {
        break missingId;
      }

      id = R.id.sync_report;
      SyncItemView syncReport = ViewBindings.findChildViewById(rootView, id);
      if (syncReport == null) {
        break missingId;
      }

      id = R.id.sync_sales_ana;
      SyncItemView syncSalesAna = ViewBindings.findChildViewById(rootView, id);
      if (syncSalesAna == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have succeeded. The cast requires the root to be a
      // LinearLayout; any other root type throws a ClassCastException here instead of the
      // missing-view error.
      return new LayoutDataSyncBinding((LinearLayout) rootView, loading, pkAdvertiseManage,
          binding_progress, syncBestSeller, syncCategory, syncFollow, syncInventory, syncNewOrder,
          syncRealSale, syncRefundReport, syncReport, syncSalesAna);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view; the failure is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
