/*
 * Binds layout_order_filter_dialog, a LinearLayout-rooted tree holding two MaterialButtons,
 * fourteen RadioButtons, two CheckBoxes, three MultiRowsRadioGroup views and three more
 * LinearLayouts. inflate builds the tree and passes its root to bind, which looks up all 24 child
 * ids in alphabetical order. It builds the binding only when every one is found and otherwise
 * throws a NullPointerException naming the first missing id. Buttons and groups are held as
 * separate references, with nothing recording which button sits in which group.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.garrotec.app.R;
import com.garrotec.app.widget.MultiRowsRadioGroup;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutOrderFilterDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is not among the 24 views looked up by id, but comes from casting the
   * inflated root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two MaterialButtons are bare view references; no listener is attached to them here.
   */
  @NonNull
  public final MaterialButton actionCancel;

  @NonNull
  public final MaterialButton actionConfirm;

  /**
   * Each RadioButton is held directly rather than reached through a group field, so callers can
   * check or read one without going through a MultiRowsRadioGroup.
   */
  @NonNull
  public final RadioButton fulfillAll;

  @NonNull
  public final RadioButton fulfillFba;

  @NonNull
  public final RadioButton fulfillFbm;

  /**
   * layoutMode1, layoutMode2 and shipLayout are found by id, unlike the root LinearLayout, which
   * is taken from the inflated view.
   */
  @NonNull
  public final LinearLayout layoutMode1;

  @NonNull
  public final LinearLayout layoutMode2;

  @NonNull
  public final RadioButton orderAllStatus;

  @NonNull
  public final RadioButton orderDone;

  /**
   * The group fields are typed to the app's MultiRowsRadioGroup. A view carrying the id but of
   * another class makes bind throw ClassCastException instead of the missing-id error.
   */
  @NonNull
  public final MultiRowsRadioGroup orderGroups;

  @NonNull
  public final MultiRowsRadioGroup orderPromotionGroup;

  @NonNull
  public final RadioButton orderRefund;

  @NonNull
  public final RadioButton orderShipping;

  @NonNull
  public final RadioButton orderStatusNeedShip;

  /**
   * Held as CheckBox, unlike the RadioButton fields, so their checked state is read from each box
   * on its own.
   */
  @NonNull
  public final CheckBox orderTagAd;

  @NonNull
  public final CheckBox orderTagSelf;

  @NonNull
  public final RadioButton payStatusAll;

  @NonNull
  public final MultiRowsRadioGroup payStatusGroup;

  @NonNull
  public final RadioButton payStatusPayed;

  @NonNull
  public final RadioButton payStatusRefund;

  @NonNull
  public final LinearLayout shipLayout;

  @NonNull
  public final RadioButton sortNoPromotion;

  @NonNull
  public final RadioButton sortPromotion;

  @NonNull
  public final RadioButton sortPromotionAll;

  /**
   * Takes the root plus the 24 looked-up views in the same order as the lookups in bind. Only bind
   * calls it, so every field is non-null for the life of the binding.
   */
  private LayoutOrderFilterDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionCancel, @NonNull MaterialButton actionConfirm,
      @NonNull RadioButton fulfillAll, @NonNull RadioButton fulfillFba,
      @NonNull RadioButton fulfillFbm, @NonNull LinearLayout layoutMode1,
      @NonNull LinearLayout layoutMode2, @NonNull RadioButton orderAllStatus,
      @NonNull RadioButton orderDone, @NonNull MultiRowsRadioGroup orderGroups,
      @NonNull MultiRowsRadioGroup orderPromotionGroup, @NonNull RadioButton orderRefund,
      @NonNull RadioButton orderShipping, @NonNull RadioButton orderStatusNeedShip,
      @NonNull CheckBox orderTagAd, @NonNull CheckBox orderTagSelf,
      @NonNull RadioButton payStatusAll, @NonNull MultiRowsRadioGroup payStatusGroup,
      @NonNull RadioButton payStatusPayed, @NonNull RadioButton payStatusRefund,
      @NonNull LinearLayout shipLayout, @NonNull RadioButton sortNoPromotion,
      @NonNull RadioButton sortPromotion, @NonNull RadioButton sortPromotionAll) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.actionConfirm = actionConfirm;
    this.fulfillAll = fulfillAll;
    this.fulfillFba = fulfillFba;
    this.fulfillFbm = fulfillFbm;
    this.layoutMode1 = layoutMode1;
    this.layoutMode2 = layoutMode2;
    this.orderAllStatus = orderAllStatus;
    this.orderDone = orderDone;
    this.orderGroups = orderGroups;
    this.orderPromotionGroup = orderPromotionGroup;
    this.orderRefund = orderRefund;
    this.orderShipping = orderShipping;
    this.orderStatusNeedShip = orderStatusNeedShip;
    this.orderTagAd = orderTagAd;
    this.orderTagSelf = orderTagSelf;
    this.payStatusAll = payStatusAll;
    this.payStatusGroup = payStatusGroup;
    this.payStatusPayed = payStatusPayed;
    this.payStatusRefund = payStatusRefund;
    this.shipLayout = shipLayout;
    this.sortNoPromotion = sortNoPromotion;
    this.sortPromotion = sortPromotion;
    this.sortPromotionAll = sortPromotionAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and the root gets no layout params built from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_order_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderFilterDialogBinding bind(@NonNull View rootView) {
    // The first missing required child leaves the block with its id for the error below.
    int id;
    missingId: {
      // Lookup order is alphabetical by id name, and that decides what a failure reports. For
      // example, a layout lacking both order_tag_self and ship_layout throws for order_tag_self.
      id = R.id.action_cancel;
      MaterialButton actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.action_confirm;
      MaterialButton actionConfirm = ViewBindings.findChildViewById(rootView, id);
      if (actionConfirm == null) {
        break missingId;
      }

      id = R.id.fulfill_all;
      RadioButton fulfillAll = ViewBindings.findChildViewById(rootView, id);
      if (fulfillAll == null) {
        break missingId;
      }

      id = R.id.fulfill_fba;
      RadioButton fulfillFba = ViewBindings.findChildViewById(rootView, id);
      if (fulfillFba == null) {
        break missingId;
      }

      id = R.id.fulfill_fbm;
      RadioButton fulfillFbm = ViewBindings.findChildViewById(rootView, id);
      if (fulfillFbm == null) {
        break missingId;
      }

      id = R.id.layout_mode_1;
      LinearLayout layoutMode1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMode1 == null) {
        break missingId;
      }

      id = R.id.layout_mode_2;
      LinearLayout layoutMode2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMode2 == null) {
        break missingId;
      }

      id = R.id.order_all_status;
      RadioButton orderAllStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderAllStatus == null) {
        break missingId;
      }

      id = R.id.order_done;
      RadioButton orderDone = ViewBindings.findChildViewById(rootView, id);
      if (orderDone == null) {
        break missingId;
      }

      // The first of the three MultiRowsRadioGroup lookups. Each uses the same generic call, so
      // its type is only checked on assignment.
      id = R.id.order_groups;
      MultiRowsRadioGroup orderGroups = ViewBindings.findChildViewById(rootView, id);
      if (orderGroups == null) {
        break missingId;
      }

      id = R.id.order_promotion_group;
      MultiRowsRadioGroup orderPromotionGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderPromotionGroup == null) {
        break missingId;
      }

      id = R.id.order_refund;
      RadioButton orderRefund = ViewBindings.findChildViewById(rootView, id);
      if (orderRefund == null) {
        break missingId;
      }

      id = R.id.order_shipping;
      RadioButton orderShipping = ViewBindings.findChildViewById(rootView, id);
      if (orderShipping == null) {
        break missingId;
      }

      id = R.id.order_status_need_ship;
      RadioButton orderStatusNeedShip = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusNeedShip == null) {
        break missingId;
      }

      // The CheckBox lookups sit between the order_status_need_ship and pay_status_all ids because
      // of the alphabetical order.
      id = R.id.order_tag_ad;
      CheckBox orderTagAd = ViewBindings.findChildViewById(rootView, id);
      if (orderTagAd == null) {
        break missingId;
      }

      id = R.id.order_tag_self;
      CheckBox orderTagSelf = ViewBindings.findChildViewById(rootView, id);
      if (orderTagSelf == null) {
        break missingId;
      }

      id = R.id.pay_status_all;
      RadioButton payStatusAll = ViewBindings.findChildViewById(rootView, id);
      if (payStatusAll == null) {
        break missingId;
      }

      id = R.id.pay_status_group;
      MultiRowsRadioGroup payStatusGroup = ViewBindings.findChildViewById(rootView, id);
      if (payStatusGroup == null) {
        break missingId;
      }

      id = R.id.pay_status_payed;
      RadioButton payStatusPayed = ViewBindings.findChildViewById(rootView, id);
      if (payStatusPayed == null) {
        break missingId;
      }

      id = R.id.pay_status_refund;
      RadioButton payStatusRefund = ViewBindings.findChildViewById(rootView, id);
      if (payStatusRefund == null) {
        break missingId;
      }

      id = R.id.ship_layout;
      LinearLayout shipLayout = ViewBindings.findChildViewById(rootView, id);
      if (shipLayout == null) {
        break missingId;
      }

      id = R.id.sort_no_promotion;
      RadioButton sortNoPromotion = ViewBindings.findChildViewById(rootView, id);
      if (sortNoPromotion == null) {
        break missingId;
      }

      id = R.id.sort_promotion;
      RadioButton sortPromotion = ViewBindings.findChildViewById(rootView, id);
      if (sortPromotion == null) {
        break missingId;
      }

      id = R.id.sort_promotion_all;
      RadioButton sortPromotionAll = ViewBindings.findChildViewById(rootView, id);
      if (sortPromotionAll == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed. The root cast here throws ClassCastException if
      // the inflated root is not a LinearLayout.
      return new LayoutOrderFilterDialogBinding((LinearLayout) rootView, actionCancel,
          actionConfirm, fulfillAll, fulfillFba, fulfillFbm, layoutMode1, layoutMode2, orderAllStatus,
          orderDone, orderGroups, orderPromotionGroup, orderRefund, orderShipping, orderStatusNeedShip,
          orderTagAd, orderTagSelf, payStatusAll, payStatusGroup, payStatusPayed, payStatusRefund,
          shipLayout, sortNoPromotion, sortPromotion, sortPromotionAll);
    }
    // getResourceName turns the numeric id into a package:id/entry name, so the message names the
    // view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
