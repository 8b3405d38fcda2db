/*
 * Holds typed references to the root radio group and the ten sort radio buttons of
 * R.layout.layout_awd_inventory_type_new_select, with one ascending and one descending button for
 * each of five quantities. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each button by id, casts it and, once all are found, creates the instance through the
 * private constructor. A missing id ends in a NullPointerException that names that id. The root
 * view and sortTypeGroup are the same object, so the group can be reached through getRoot or
 * through the field.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.garrotec.app.R;
import com.garrotec.app.widget.MultiRowsRadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAwdInventoryTypeNewSelectBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it was given to MultiRowsRadioGroup, so getRoot
   * always returns that same view.
   */
  @NonNull
  private final MultiRowsRadioGroup rootView;

  @NonNull
  public final RadioButton sortAWDAvailableDistributableQuantityAsc;

  @NonNull
  public final RadioButton sortAWDAvailableDistributableQuantityDesc;

  @NonNull
  public final RadioButton sortAWDReplenishmentQuantityAsc;

  @NonNull
  public final RadioButton sortAWDReplenishmentQuantityDesc;

  @NonNull
  public final RadioButton sortAWDReservedDistributableQuantityAsc;

  @NonNull
  public final RadioButton sortAWDReservedDistributableQuantityDesc;

  @NonNull
  public final RadioButton sortAWDTotalInboundQuantityAsc;

  @NonNull
  public final RadioButton sortAWDTotalInboundQuantityDesc;

  @NonNull
  public final RadioButton sortAWDTotalOnhandQuantityAsc;

  @NonNull
  public final RadioButton sortAWDTotalOnhandQuantityDesc;

  /**
   * Refers to the same object as rootView, because bind passes the root view for both; no separate
   * group child is looked up.
   */
  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  /**
   * Only bind calls this, so callers get instances through bind or inflate.
   */
  private LayoutAwdInventoryTypeNewSelectBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull RadioButton sortAWDAvailableDistributableQuantityAsc,
      @NonNull RadioButton sortAWDAvailableDistributableQuantityDesc,
      @NonNull RadioButton sortAWDReplenishmentQuantityAsc,
      @NonNull RadioButton sortAWDReplenishmentQuantityDesc,
      @NonNull RadioButton sortAWDReservedDistributableQuantityAsc,
      @NonNull RadioButton sortAWDReservedDistributableQuantityDesc,
      @NonNull RadioButton sortAWDTotalInboundQuantityAsc,
      @NonNull RadioButton sortAWDTotalInboundQuantityDesc,
      @NonNull RadioButton sortAWDTotalOnhandQuantityAsc,
      @NonNull RadioButton sortAWDTotalOnhandQuantityDesc,
      @NonNull MultiRowsRadioGroup sortTypeGroup) {
    this.rootView = rootView;
    this.sortAWDAvailableDistributableQuantityAsc = sortAWDAvailableDistributableQuantityAsc;
    this.sortAWDAvailableDistributableQuantityDesc = sortAWDAvailableDistributableQuantityDesc;
    this.sortAWDReplenishmentQuantityAsc = sortAWDReplenishmentQuantityAsc;
    this.sortAWDReplenishmentQuantityDesc = sortAWDReplenishmentQuantityDesc;
    this.sortAWDReservedDistributableQuantityAsc = sortAWDReservedDistributableQuantityAsc;
    this.sortAWDReservedDistributableQuantityDesc = sortAWDReservedDistributableQuantityDesc;
    this.sortAWDTotalInboundQuantityAsc = sortAWDTotalInboundQuantityAsc;
    this.sortAWDTotalInboundQuantityDesc = sortAWDTotalInboundQuantityDesc;
    this.sortAWDTotalOnhandQuantityAsc = sortAWDTotalOnhandQuantityAsc;
    this.sortAWDTotalOnhandQuantityDesc = sortAWDTotalOnhandQuantityDesc;
    this.sortTypeGroup = sortTypeGroup;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, and the returned
   * root is not attached anywhere.
   */
  @NonNull
  public static LayoutAwdInventoryTypeNewSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAwdInventoryTypeNewSelectBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachment is
    // always false here. addView below attaches the root when requested, so the root, not the
    // parent, is what comes back.
    View root = inflater.inflate(R.layout.layout_awd_inventory_type_new_select, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException, so a
    // parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child view throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Checks the ten buttons in field order and stops at the first absent one. For example, if only
   * the two totalInbound buttons are missing, the exception names the ascending one and the
   * descending one is never looked up. A found view of the wrong class fails at its cast with
   * ClassCastException instead.
   */
  @NonNull
  public static LayoutAwdInventoryTypeNewSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.sort_AWD_availableDistributableQuantity_asc;
      RadioButton sortAWDAvailableDistributableQuantityAsc = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortAWDAvailableDistributableQuantityAsc == null) {
        break missingId;
      }

      id = R.id.sort_AWD_availableDistributableQuantity_desc;
      RadioButton sortAWDAvailableDistributableQuantityDesc = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortAWDAvailableDistributableQuantityDesc == null) {
        break missingId;
      }

      id = R.id.sort_AWD_replenishmentQuantity_asc;
      RadioButton sortAWDReplenishmentQuantityAsc = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortAWDReplenishmentQuantityAsc == null) {
        break missingId;
      }

      id = R.id.sort_AWD_replenishmentQuantity_desc;
      RadioButton sortAWDReplenishmentQuantityDesc = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortAWDReplenishmentQuantityDesc == null) {
        break missingId;
      }

      id = R.id.sort_AWD_reservedDistributableQuantity_asc;
      RadioButton sortAWDReservedDistributableQuantityAsc = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortAWDReservedDistributableQuantityAsc == null) {
        break missingId;
      }

      id = R.id.sort_AWD_reservedDistributableQuantity_desc;
      RadioButton sortAWDReservedDistributableQuantityDesc = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortAWDReservedDistributableQuantityDesc == null) {
        break missingId;
      }

      id = R.id.sort_AWD_totalInboundQuantity_asc;
      RadioButton sortAWDTotalInboundQuantityAsc = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortAWDTotalInboundQuantityAsc == null) {
        break missingId;
      }

      id = R.id.sort_AWD_totalInboundQuantity_desc;
      RadioButton sortAWDTotalInboundQuantityDesc = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortAWDTotalInboundQuantityDesc == null) {
        break missingId;
      }

      id = R.id.sort_AWD_totalOnhandQuantity_asc;
      RadioButton sortAWDTotalOnhandQuantityAsc = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortAWDTotalOnhandQuantityAsc == null) {
        break missingId;
      }

      id = R.id.sort_AWD_totalOnhandQuantity_desc;
      RadioButton sortAWDTotalOnhandQuantityDesc = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortAWDTotalOnhandQuantityDesc == null) {
        break missingId;
      }

      // The root itself serves as the group, so a root that is not a MultiRowsRadioGroup fails
      // here with ClassCastException rather than with the missing-view message.
      MultiRowsRadioGroup sortTypeGroup = (MultiRowsRadioGroup) rootView;

      return new LayoutAwdInventoryTypeNewSelectBinding((MultiRowsRadioGroup) rootView,
          sortAWDAvailableDistributableQuantityAsc, sortAWDAvailableDistributableQuantityDesc,
          sortAWDReplenishmentQuantityAsc, sortAWDReplenishmentQuantityDesc,
          sortAWDReservedDistributableQuantityAsc, sortAWDReservedDistributableQuantityDesc,
          sortAWDTotalInboundQuantityAsc, sortAWDTotalInboundQuantityDesc,
          sortAWDTotalOnhandQuantityAsc, sortAWDTotalOnhandQuantityDesc, sortTypeGroup);
    }
    // Reached only through a break, when id still holds the id whose lookup returned null;
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
