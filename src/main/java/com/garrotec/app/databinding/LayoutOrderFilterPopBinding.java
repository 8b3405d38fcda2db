/*
 * Binds the views of the layout_order_filter_pop layout to typed, final fields, so callers reach
 * each button, group and container without doing their own lookups. Both inflate methods create
 * the view tree and end in bind; bind can also take a root that was inflated elsewhere. bind
 * resolves every required id below the root in a fixed order. It builds an instance through the
 * private constructor only when all of them are found, and the first missing id aborts the whole
 * bind with an exception naming it. The included date section is wrapped in its own binding rather
 * than kept as a bare view.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.MultiRowsRadioGroup;
import com.google.android.material.button.MaterialButton;

/**
 * Every field is final and set once in the private constructor, so a binding always refers to the
 * same view objects as the root it was built from.
 */
public final class LayoutOrderFilterPopBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts it to LinearLayout, so the layout's top element must stay
   * a LinearLayout or binding fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionCancel;

  @NonNull
  public final MaterialButton actionConfirm;

  /**
   * A nested binding, not a View: the date section's views are reached through this object, and
   * its own root through its getRoot.
   */
  @NonNull
  public final LayoutNewDateSelectBinding date;

  @NonNull
  public final RadioButton fulfillAll;

  @NonNull
  public final RadioButton fulfillFba;

  @NonNull
  public final RadioButton fulfillFbm;

  @NonNull
  public final LinearLayout layoutMode1;

  @NonNull
  public final LinearLayout layoutMode2;

  @NonNull
  public final LinearLayout layoutMode3;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RadioButton orderAllStatus;

  @NonNull
  public final RadioButton orderDone;

  /**
   * orderGroups, orderPromotionGroup, payStatusGroup and rgPayStatusGroup are four distinct
   * MultiRowsRadioGroup views with separate ids, so a caller wiring selection listeners has to
   * wire each one.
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

  /**
   * The rbPayStatus buttons are separate views from the payStatus buttons above, each bound from
   * its own id; both sets are required by bind.
   */
  @NonNull
  public final RadioButton rbPayStatusAll;

  @NonNull
  public final RadioButton rbPayStatusDeferred;

  @NonNull
  public final RadioButton rbPayStatusSettled;

  @NonNull
  public final MultiRowsRadioGroup rgPayStatusGroup;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View settledTypeOutside;

  @NonNull
  public final LinearLayout shipLayout;

  @NonNull
  public final RadioButton sortNoPromotion;

  @NonNull
  public final RadioButton sortPromotion;

  @NonNull
  public final RadioButton sortPromotionAll;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * parameters follow the same order as bind's lookups.
   */
  private LayoutOrderFilterPopBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionCancel, @NonNull MaterialButton actionConfirm,
      @NonNull LayoutNewDateSelectBinding date, @NonNull RadioButton fulfillAll,
      @NonNull RadioButton fulfillFba, @NonNull RadioButton fulfillFbm,
      @NonNull LinearLayout layoutMode1, @NonNull LinearLayout layoutMode2,
      @NonNull LinearLayout layoutMode3, @NonNull LinearLayout llTime,
      @NonNull RadioButton orderAllStatus, @NonNull RadioButton orderDone,
      @NonNull MultiRowsRadioGroup orderGroups,
      @NonNull MultiRowsRadioGroup orderPromotionGroup, @NonNull RadioButton orderRefund,
      @NonNull RadioButton orderShipping, @NonNull RadioButton orderStatusNeedShip,
      @NonNull CheckBox orderTagAd, @NonNull CheckBox orderTagSelf,
      @NonNull RadioButton payStatusAll, @NonNull MultiRowsRadioGroup payStatusGroup,
      @NonNull RadioButton payStatusPayed, @NonNull RadioButton payStatusRefund,
      @NonNull RadioButton rbPayStatusAll, @NonNull RadioButton rbPayStatusDeferred,
      @NonNull RadioButton rbPayStatusSettled, @NonNull MultiRowsRadioGroup rgPayStatusGroup,
      @NonNull View settledTypeOutside, @NonNull LinearLayout shipLayout,
      @NonNull RadioButton sortNoPromotion, @NonNull RadioButton sortPromotion,
      @NonNull RadioButton sortPromotionAll) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.actionConfirm = actionConfirm;
    this.date = date;
    this.fulfillAll = fulfillAll;
    this.fulfillFba = fulfillFba;
    this.fulfillFbm = fulfillFbm;
    this.layoutMode1 = layoutMode1;
    this.layoutMode2 = layoutMode2;
    this.layoutMode3 = layoutMode3;
    this.llTime = llTime;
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
    this.rbPayStatusAll = rbPayStatusAll;
    this.rbPayStatusDeferred = rbPayStatusDeferred;
    this.rbPayStatusSettled = rbPayStatusSettled;
    this.rgPayStatusGroup = rgPayStatusGroup;
    this.settledTypeOutside = settledTypeOutside;
    this.shipLayout = shipLayout;
    this.sortNoPromotion = sortNoPromotion;
    this.sortPromotion = sortPromotion;
    this.sortPromotionAll = sortPromotionAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root object that was passed to bind, so adding it to or removing it from a
    // parent moves the views behind every field with it.
    return rootView;
  }

  @NonNull
  public static LayoutOrderFilterPopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's own layout_width and layout_height are ignored until the caller attaches it with
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderFilterPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create matching layout parameters, but attach stays
    // false; if the inflater attached, it would return the parent, and bind needs the layout's own
    // root.
    View root = inflater.inflate(R.layout.layout_order_filter_pop, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing id throws with the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * rootView must be this layout's root, because the lookups search only its descendants.
   */
  @NonNull
  public static LayoutOrderFilterPopBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the error path below, with id still holding the failed
    // lookup; views found before it are dropped, and no partial binding is returned.
    missingId: {
      id = R.id.action_cancel;
      // findChildViewById checks rootView's descendants, not rootView itself, and returns null
      // when the id is absent; assigning to a typed local casts the result, so a view of another
      // class under this id throws ClassCastException.
      MaterialButton actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.action_confirm;
      MaterialButton actionConfirm = ViewBindings.findChildViewById(rootView, id);
      if (actionConfirm == null) {
        break missingId;
      }

      id = R.id.date;
      View date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      // The included view is wrapped at once, before the remaining lookups, so any exception from
      // the nested bind surfaces ahead of a missing id later in this list.
      LayoutNewDateSelectBinding binding_date = LayoutNewDateSelectBinding.bind(date);

      id = R.id.fulfill_all;
      RadioButton fulfillAll = ViewBindings.findChildViewById(rootView, id);
      if (fulfillAll == null) {
        break missingId;
      }

      // Worked case: if fulfill_fba is absent, fulfillAll has already been found, id is set to
      // R.id.fulfill_fba, the null check breaks, and the message ends in id/fulfill_fba; later ids
      // such as layout_mode_1 are never checked, so only the first missing id is reported.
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

      id = R.id.layout_mode_3;
      LinearLayout layoutMode3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMode3 == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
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

      id = R.id.rb_pay_status_all;
      RadioButton rbPayStatusAll = ViewBindings.findChildViewById(rootView, id);
      if (rbPayStatusAll == null) {
        break missingId;
      }

      id = R.id.rb_pay_status_deferred;
      RadioButton rbPayStatusDeferred = ViewBindings.findChildViewById(rootView, id);
      if (rbPayStatusDeferred == null) {
        break missingId;
      }

      id = R.id.rb_pay_status_settled;
      RadioButton rbPayStatusSettled = ViewBindings.findChildViewById(rootView, id);
      if (rbPayStatusSettled == null) {
        break missingId;
      }

      id = R.id.rg_pay_status_group;
      MultiRowsRadioGroup rgPayStatusGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgPayStatusGroup == null) {
        break missingId;
      }

      id = R.id.settled_type_outside;
      View settledTypeOutside = ViewBindings.findChildViewById(rootView, id);
      if (settledTypeOutside == null) {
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

      // Reached only when all 32 lookups succeeded; the root cast happens here, so a wrong root
      // type shows up only once every id is present.
      return new LayoutOrderFilterPopBinding((LinearLayout) rootView, actionCancel, actionConfirm,
          binding_date, fulfillAll, fulfillFba, fulfillFbm, layoutMode1, layoutMode2, layoutMode3,
          llTime, orderAllStatus, orderDone, orderGroups, orderPromotionGroup, orderRefund,
          orderShipping, orderStatusNeedShip, orderTagAd, orderTagSelf, payStatusAll, payStatusGroup,
          payStatusPayed, payStatusRefund, rbPayStatusAll, rbPayStatusDeferred, rbPayStatusSettled,
          rgPayStatusGroup, settledTypeOutside, shipLayout, sortNoPromotion, sortPromotion,
          sortPromotionAll);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example ending in
    // id/order_done, so the message names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that catch this can read the missing id's name from the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
