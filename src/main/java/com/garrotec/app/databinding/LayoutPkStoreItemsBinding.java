/*
 * Binds the layout_pk_store_items layout, a LinearLayout root with fifteen PackageSubItem
 * children, each exposed as a public final field. inflate always inflates without attaching, adds
 * the root to parent only on request, and hands it to bind. bind searches for the fifteen IDs one
 * at a time in declaration order and stops at the first absent one, throwing with its resource
 * name. Only when every lookup succeeds does it call the private constructor, so the lookup order
 * decides which ID a failure reports when several are absent.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.PackageSubItem;

public final class LayoutPkStoreItemsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field below is assigned once in the constructor and refers to a view inside rootView.
   */
  @NonNull
  public final PackageSubItem pkRefundReport;

  @NonNull
  public final PackageSubItem pkStoreAna;

  @NonNull
  public final PackageSubItem pkStoreCategory;

  @NonNull
  public final PackageSubItem pkStoreCategoryFrequent;

  @NonNull
  public final PackageSubItem pkStoreClaimant;

  @NonNull
  public final PackageSubItem pkStoreCp;

  @NonNull
  public final PackageSubItem pkStoreFollow;

  @NonNull
  public final PackageSubItem pkStoreHistoryData;

  @NonNull
  public final PackageSubItem pkStoreInventory;

  @NonNull
  public final PackageSubItem pkStoreInventoryShip;

  @NonNull
  public final PackageSubItem pkStoreInventoryTurnover;

  @NonNull
  public final PackageSubItem pkStoreOrderTag;

  @NonNull
  public final PackageSubItem pkStoreSale;

  @NonNull
  public final PackageSubItem pkStoreTrend;

  @NonNull
  public final PackageSubItem pkStoreTrendCompare;

  /**
   * Private and called only from bind after all fifteen lookups returned non-null, so no field is
   * ever null.
   */
  private LayoutPkStoreItemsBinding(@NonNull LinearLayout rootView,
      @NonNull PackageSubItem pkRefundReport, @NonNull PackageSubItem pkStoreAna,
      @NonNull PackageSubItem pkStoreCategory, @NonNull PackageSubItem pkStoreCategoryFrequent,
      @NonNull PackageSubItem pkStoreClaimant, @NonNull PackageSubItem pkStoreCp,
      @NonNull PackageSubItem pkStoreFollow, @NonNull PackageSubItem pkStoreHistoryData,
      @NonNull PackageSubItem pkStoreInventory, @NonNull PackageSubItem pkStoreInventoryShip,
      @NonNull PackageSubItem pkStoreInventoryTurnover, @NonNull PackageSubItem pkStoreOrderTag,
      @NonNull PackageSubItem pkStoreSale, @NonNull PackageSubItem pkStoreTrend,
      @NonNull PackageSubItem pkStoreTrendCompare) {
    this.rootView = rootView;
    this.pkRefundReport = pkRefundReport;
    this.pkStoreAna = pkStoreAna;
    this.pkStoreCategory = pkStoreCategory;
    this.pkStoreCategoryFrequent = pkStoreCategoryFrequent;
    this.pkStoreClaimant = pkStoreClaimant;
    this.pkStoreCp = pkStoreCp;
    this.pkStoreFollow = pkStoreFollow;
    this.pkStoreHistoryData = pkStoreHistoryData;
    this.pkStoreInventory = pkStoreInventory;
    this.pkStoreInventoryShip = pkStoreInventoryShip;
    this.pkStoreInventoryTurnover = pkStoreInventoryTurnover;
    this.pkStoreOrderTag = pkStoreOrderTag;
    this.pkStoreSale = pkStoreSale;
    this.pkStoreTrend = pkStoreTrend;
    this.pkStoreTrendCompare = pkStoreTrendCompare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkStoreItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so no container layout parameters
    // are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkStoreItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root, which bind needs; parent is
    // passed only for layout parameters.
    View root = inflater.inflate(R.layout.layout_pk_store_items, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkStoreItemsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Each break jumps past the return to the throw below; id always holds the ID of the lookup
    // that broke out.
    missingId: {
      id = R.id.pk_refund_report;
      // findChildViewById returns null when rootView has no descendant with the ID. The assignment
      // casts to PackageSubItem, so a differently typed view throws ClassCastException.
      PackageSubItem pkRefundReport = ViewBindings.findChildViewById(rootView, id);
      if (pkRefundReport == null) {
        break missingId;
      }

      id = R.id.pk_store_ana;
      PackageSubItem pkStoreAna = ViewBindings.findChildViewById(rootView, id);
      if (pkStoreAna == null) {
        break missingId;
      }

      id = R.id.pk_store_category;
      PackageSubItem pkStoreCategory = ViewBindings.findChildViewById(rootView, id);
      if (pkStoreCategory == null) {
        break missingId;
      }

      id = R.id.pk_store_category_frequent;
      PackageSubItem pkStoreCategoryFrequent = ViewBindings.findChildViewById(rootView, id);
      if (pkStoreCategoryFrequent == null) {
        break missingId;
      }

      id = R.id.pk_store_claimant;
      PackageSubItem pkStoreClaimant = ViewBindings.findChildViewById(rootView, id);
      if (pkStoreClaimant == null) {
        break missingId;
      }

      id = R.id.pk_store_cp;
      PackageSubItem pkStoreCp = ViewBindings.findChildViewById(rootView, id);
      if (pkStoreCp == null) {
        break missingId;
      }

      id = R.id.pk_store_follow;
      PackageSubItem pkStoreFollow = ViewBindings.findChildViewById(rootView, id);
      if (pkStoreFollow == null) {
        break missingId;
      }

      id = R.id.pk_store_history_data;
      PackageSubItem pkStoreHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (pkStoreHistoryData == null) {
        break missingId;
      }

      // Lookups continue in the same order as the fields; moving one changes which missing ID gets
      // reported first.
      id = R.id.pk_store_inventory;
      PackageSubItem pkStoreInventory = ViewBindings.findChildViewById(rootView, id);
      if (pkStoreInventory == null) {
        break missingId;
      }

      id = R.id.pk_store_inventory_ship;
      PackageSubItem pkStoreInventoryShip = ViewBindings.findChildViewById(rootView, id);
      if (pkStoreInventoryShip == null) {
        break missingId;
      }

      id = R.id.pk_store_inventory_turnover;
      PackageSubItem pkStoreInventoryTurnover = ViewBindings.findChildViewById(rootView, id);
      if (pkStoreInventoryTurnover == null) {
        break missingId;
      }

      id = R.id.pk_store_order_tag;
      PackageSubItem pkStoreOrderTag = ViewBindings.findChildViewById(rootView, id);
      if (pkStoreOrderTag == null) {
        break missingId;
      }

      id = R.id.pk_store_sale;
      PackageSubItem pkStoreSale = ViewBindings.findChildViewById(rootView, id);
      if (pkStoreSale == null) {
        break missingId;
      }

      id = R.id.pk_store_trend;
      PackageSubItem pkStoreTrend = ViewBindings.findChildViewById(rootView, id);
      if (pkStoreTrend == null) {
        break missingId;
      }

      id = R.id.pk_store_trend_compare;
      PackageSubItem pkStoreTrendCompare = ViewBindings.findChildViewById(rootView, id);
      if (pkStoreTrendCompare == null) {
        break missingId;
      }

      // Reached only after all fifteen views were found; the cast requires the root to be a
      // LinearLayout.
      return new LayoutPkStoreItemsBinding((LinearLayout) rootView, pkRefundReport, pkStoreAna,
          pkStoreCategory, pkStoreCategoryFrequent, pkStoreClaimant, pkStoreCp, pkStoreFollow,
          pkStoreHistoryData, pkStoreInventory, pkStoreInventoryShip, pkStoreInventoryTurnover,
          pkStoreOrderTag, pkStoreSale, pkStoreTrend, pkStoreTrendCompare);
    }
    // Example: if pk_store_cp and pk_store_sale are both absent, the fifth check passes and the
    // sixth breaks with id set to R.id.pk_store_cp. Only that name, of the form
    // package:id/pk_store_cp, reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception stops binding entirely; no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
