/*
 * Binds the layout_other_fee layout, a LinearLayout root with 37 required child views: 25
 * OtherFeeItem views, six plain Views whose ids end in _line, four TextViews, a ScrollView and a
 * ViewStub. inflate builds the tree from that layout and passes the root to bind. bind looks up
 * every child by id in a fixed order and either builds the binding with all of them or throws,
 * naming the first id it could not find. The fields never change after construction; the
 * ViewStub's view is the only one that can leave the hierarchy later, when the stub is inflated.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.OtherFeeItem;

/**
 * Each public field is final and set once in the constructor; rootView stays private and getRoot
 * returns it as a LinearLayout, narrower than the View that ViewBinding.getRoot declares.
 */
public final class LayoutOtherFeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OtherFeeItem abandon;

  @NonNull
  public final OtherFeeItem amazonOtherZa;

  @NonNull
  public final View amazonOtherZaLine;

  @NonNull
  public final OtherFeeItem buyPayFee;

  @NonNull
  public final View buyPayFeeLine;

  @NonNull
  public final OtherFeeItem buyRefound;

  @NonNull
  public final OtherFeeItem compensation;

  @NonNull
  public final OtherFeeItem coperatorFee;

  @NonNull
  public final TextView cost;

  @NonNull
  public final OtherFeeItem coupon;

  @NonNull
  public final OtherFeeItem damageInventory;

  @NonNull
  public final OtherFeeItem fbaStorage;

  @NonNull
  public final OtherFeeItem freightFee;

  @NonNull
  public final OtherFeeItem freightGuanFee;

  @NonNull
  public final View headLine;

  @NonNull
  public final OtherFeeItem inventory;

  @NonNull
  public final OtherFeeItem liquidationFee;

  @NonNull
  public final OtherFeeItem liquidationIncome;

  @NonNull
  public final OtherFeeItem logRemove;

  @NonNull
  public final OtherFeeItem longInventory;

  @NonNull
  public final OtherFeeItem lostInventory;

  /**
   * Holds the ViewStub itself; after ViewStub.inflate() or setVisibility(VISIBLE) the stub removes
   * itself from its parent, so the inflated content must be reached through the View that
   * inflate() returns, and a second inflate() on this stub throws IllegalStateException.
   */
  @NonNull
  public final ViewStub mEmptyLayout;

  @NonNull
  public final OtherFeeItem missingFromInbound;

  @NonNull
  public final OtherFeeItem orderOtherFee;

  @NonNull
  public final View orderOtherFeeLine;

  @NonNull
  public final OtherFeeItem otherCompensation;

  @NonNull
  public final View otherLine;

  @NonNull
  public final TextView own;

  @NonNull
  public final OtherFeeItem paidServiecesFee;

  @NonNull
  public final OtherFeeItem pointsGranted;

  @NonNull
  public final View pointsGrantedLine;

  @NonNull
  public final OtherFeeItem refund;

  /**
   * Found by id like the other children rather than taken as the root, so it is a descendant of
   * the LinearLayout root.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final OtherFeeItem spike;

  @NonNull
  public final OtherFeeItem subscribe;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  /**
   * Parameters follow field declaration order, which is alphabetical by field name; with 25
   * OtherFeeItem and six View parameters, two same-typed arguments swapped at the call in bind
   * would still compile and bind the wrong view to a field, so keep the signature and that call
   * aligned when adding a view.
   */
  private LayoutOtherFeeBinding(@NonNull LinearLayout rootView, @NonNull OtherFeeItem abandon,
      @NonNull OtherFeeItem amazonOtherZa, @NonNull View amazonOtherZaLine,
      @NonNull OtherFeeItem buyPayFee, @NonNull View buyPayFeeLine,
      @NonNull OtherFeeItem buyRefound, @NonNull OtherFeeItem compensation,
      @NonNull OtherFeeItem coperatorFee, @NonNull TextView cost, @NonNull OtherFeeItem coupon,
      @NonNull OtherFeeItem damageInventory, @NonNull OtherFeeItem fbaStorage,
      @NonNull OtherFeeItem freightFee, @NonNull OtherFeeItem freightGuanFee,
      @NonNull View headLine, @NonNull OtherFeeItem inventory, @NonNull OtherFeeItem liquidationFee,
      @NonNull OtherFeeItem liquidationIncome, @NonNull OtherFeeItem logRemove,
      @NonNull OtherFeeItem longInventory, @NonNull OtherFeeItem lostInventory,
      @NonNull ViewStub mEmptyLayout, @NonNull OtherFeeItem missingFromInbound,
      @NonNull OtherFeeItem orderOtherFee, @NonNull View orderOtherFeeLine,
      @NonNull OtherFeeItem otherCompensation, @NonNull View otherLine, @NonNull TextView own,
      @NonNull OtherFeeItem paidServiecesFee, @NonNull OtherFeeItem pointsGranted,
      @NonNull View pointsGrantedLine, @NonNull OtherFeeItem refund, @NonNull ScrollView scroll,
      @NonNull OtherFeeItem spike, @NonNull OtherFeeItem subscribe, @NonNull TextView title1,
      @NonNull TextView title2) {
    this.rootView = rootView;
    this.abandon = abandon;
    this.amazonOtherZa = amazonOtherZa;
    this.amazonOtherZaLine = amazonOtherZaLine;
    this.buyPayFee = buyPayFee;
    this.buyPayFeeLine = buyPayFeeLine;
    this.buyRefound = buyRefound;
    this.compensation = compensation;
    this.coperatorFee = coperatorFee;
    this.cost = cost;
    this.coupon = coupon;
    this.damageInventory = damageInventory;
    this.fbaStorage = fbaStorage;
    this.freightFee = freightFee;
    this.freightGuanFee = freightGuanFee;
    this.headLine = headLine;
    this.inventory = inventory;
    this.liquidationFee = liquidationFee;
    this.liquidationIncome = liquidationIncome;
    this.logRemove = logRemove;
    this.longInventory = longInventory;
    this.lostInventory = lostInventory;
    this.mEmptyLayout = mEmptyLayout;
    this.missingFromInbound = missingFromInbound;
    this.orderOtherFee = orderOtherFee;
    this.orderOtherFeeLine = orderOtherFeeLine;
    this.otherCompensation = otherCompensation;
    this.otherLine = otherLine;
    this.own = own;
    this.paidServiecesFee = paidServiecesFee;
    this.pointsGranted = pointsGranted;
    this.pointsGrantedLine = pointsGrantedLine;
    this.refund = refund;
    this.scroll = scroll;
    this.spike = spike;
    this.subscribe = subscribe;
    this.title1 = title1;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtherFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the XML root's layout_width and layout_height are dropped and
    // the returned root has no layout parameters until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtherFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout parameters; the addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_other_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when attaching, a missing child still leaves the root added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static LayoutOtherFeeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The lookups run in alphabetical field order, which decides the reported id when several are
    // missing: if coupon and refund are both absent, the block breaks at coupon, the message names
    // coupon, and refund is never looked up.
    missingId: {
      id = R.id.abandon;
      // Each lookup's generic return is cast at the assignment, so a view with the id abandon that
      // is not an OtherFeeItem throws ClassCastException here rather than producing the
      // missing-view message.
      OtherFeeItem abandon = ViewBindings.findChildViewById(rootView, id);
      if (abandon == null) {
        break missingId;
      }

      id = R.id.amazon_other_za;
      OtherFeeItem amazonOtherZa = ViewBindings.findChildViewById(rootView, id);
      if (amazonOtherZa == null) {
        break missingId;
      }

      id = R.id.amazon_other_za_line;
      // The _line ids are typed as plain View, so a view of any class with that id passes the
      // lookup.
      View amazonOtherZaLine = ViewBindings.findChildViewById(rootView, id);
      if (amazonOtherZaLine == null) {
        break missingId;
      }

      id = R.id.buy_pay_fee;
      OtherFeeItem buyPayFee = ViewBindings.findChildViewById(rootView, id);
      if (buyPayFee == null) {
        break missingId;
      }

      id = R.id.buy_pay_fee_line;
      View buyPayFeeLine = ViewBindings.findChildViewById(rootView, id);
      if (buyPayFeeLine == null) {
        break missingId;
      }

      id = R.id.buy_refound;
      OtherFeeItem buyRefound = ViewBindings.findChildViewById(rootView, id);
      if (buyRefound == null) {
        break missingId;
      }

      id = R.id.compensation;
      OtherFeeItem compensation = ViewBindings.findChildViewById(rootView, id);
      if (compensation == null) {
        break missingId;
      }

      id = R.id.coperator_fee;
      OtherFeeItem coperatorFee = ViewBindings.findChildViewById(rootView, id);
      if (coperatorFee == null) {
        break missingId;
      }

      id = R.id.cost;
      // R.id.cost is also looked up by other bindings; the search covers only the tree under this
      // rootView, so a cost view elsewhere in the window is never matched.
      TextView cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.coupon;
      OtherFeeItem coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.damage_inventory;
      OtherFeeItem damageInventory = ViewBindings.findChildViewById(rootView, id);
      if (damageInventory == null) {
        break missingId;
      }

      id = R.id.fba_storage;
      OtherFeeItem fbaStorage = ViewBindings.findChildViewById(rootView, id);
      if (fbaStorage == null) {
        break missingId;
      }

      id = R.id.freight_fee;
      OtherFeeItem freightFee = ViewBindings.findChildViewById(rootView, id);
      if (freightFee == null) {
        break missingId;
      }

      id = R.id.freight_guan_fee;
      OtherFeeItem freightGuanFee = ViewBindings.findChildViewById(rootView, id);
      if (freightGuanFee == null) {
        break missingId;
      }

      id = R.id.head_line;
      View headLine = ViewBindings.findChildViewById(rootView, id);
      if (headLine == null) {
        break missingId;
      }

      id = R.id.inventory;
      OtherFeeItem inventory = ViewBindings.findChildViewById(rootView, id);
      if (inventory == null) {
        break missingId;
      }

      id = R.id.liquidation_fee;
      OtherFeeItem liquidationFee = ViewBindings.findChildViewById(rootView, id);
      if (liquidationFee == null) {
        break missingId;
      }

      id = R.id.liquidation_income;
      OtherFeeItem liquidationIncome = ViewBindings.findChildViewById(rootView, id);
      if (liquidationIncome == null) {
        break missingId;
      }

      id = R.id.log_remove;
      OtherFeeItem logRemove = ViewBindings.findChildViewById(rootView, id);
      if (logRemove == null) {
        break missingId;
      }

      id = R.id.long_inventory;
      OtherFeeItem longInventory = ViewBindings.findChildViewById(rootView, id);
      if (longInventory == null) {
        break missingId;
      }

      id = R.id.lost_inventory;
      OtherFeeItem lostInventory = ViewBindings.findChildViewById(rootView, id);
      if (lostInventory == null) {
        break missingId;
      }

      id = R.id.mEmptyLayout;
      // The stub is in the tree only until it has been inflated, so binding a root whose stub was
      // already inflated breaks out here and throws for mEmptyLayout.
      ViewStub mEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyLayout == null) {
        break missingId;
      }

      id = R.id.missing_from_Inbound;
      OtherFeeItem missingFromInbound = ViewBindings.findChildViewById(rootView, id);
      if (missingFromInbound == null) {
        break missingId;
      }

      id = R.id.order_other_fee;
      OtherFeeItem orderOtherFee = ViewBindings.findChildViewById(rootView, id);
      if (orderOtherFee == null) {
        break missingId;
      }

      id = R.id.order_other_fee_line;
      View orderOtherFeeLine = ViewBindings.findChildViewById(rootView, id);
      if (orderOtherFeeLine == null) {
        break missingId;
      }

      id = R.id.other_compensation;
      OtherFeeItem otherCompensation = ViewBindings.findChildViewById(rootView, id);
      if (otherCompensation == null) {
        break missingId;
      }

      id = R.id.other_line;
      View otherLine = ViewBindings.findChildViewById(rootView, id);
      if (otherLine == null) {
        break missingId;
      }

      id = R.id.own;
      TextView own = ViewBindings.findChildViewById(rootView, id);
      if (own == null) {
        break missingId;
      }

      id = R.id.paid_servieces_fee;
      OtherFeeItem paidServiecesFee = ViewBindings.findChildViewById(rootView, id);
      if (paidServiecesFee == null) {
        break missingId;
      }

      id = R.id.points_granted;
      OtherFeeItem pointsGranted = ViewBindings.findChildViewById(rootView, id);
      if (pointsGranted == null) {
        break missingId;
      }

      id = R.id.points_granted_line;
      View pointsGrantedLine = ViewBindings.findChildViewById(rootView, id);
      if (pointsGrantedLine == null) {
        break missingId;
      }

      id = R.id.refund;
      OtherFeeItem refund = ViewBindings.findChildViewById(rootView, id);
      if (refund == null) {
        break missingId;
      }

      id = R.id.scroll;
      // The ScrollView is looked up like any other descendant; the fee items need not sit inside
      // it for bind to succeed, since each lookup searches the whole tree below rootView.
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.spike;
      OtherFeeItem spike = ViewBindings.findChildViewById(rootView, id);
      if (spike == null) {
        break missingId;
      }

      id = R.id.subscribe;
      OtherFeeItem subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      id = R.id.title_1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title_2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // Reached only when all 37 lookups succeeded; the root must be a LinearLayout for this cast,
      // and the argument order must match the constructor exactly.
      return new LayoutOtherFeeBinding((LinearLayout) rootView, abandon, amazonOtherZa,
          amazonOtherZaLine, buyPayFee, buyPayFeeLine, buyRefound, compensation, coperatorFee, cost,
          coupon, damageInventory, fbaStorage, freightFee, freightGuanFee, headLine, inventory,
          liquidationFee, liquidationIncome, logRemove, longInventory, lostInventory, mEmptyLayout,
          missingFromInbound, orderOtherFee, orderOtherFeeLine, otherCompensation, otherLine, own,
          paidServiecesFee, pointsGranted, pointsGrantedLine, refund, scroll, spike, subscribe,
          title1, title2);
    }
    // For example, a missing title_2 gives "Missing required view with ID:
    // com.garrotec.app:id/title_2".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; any further absent views show up one at a time on
    // later calls.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
