/*
 * Binds the layout_claim layout: a ConstraintLayout root with text views, two LinearLayout items,
 * a FlexboxLayout and three seller entries that each come from an included layout. bind looks up
 * all fifteen children by id in field order, wrapping each seller include in its own
 * LayoutItemClaimSellerBinding, and throws with the first missing id's name if any lookup returns
 * null. Both inflate overloads end in bind, so a binding exists only when every child was found.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.flexbox.FlexboxLayout;

public final class LayoutClaimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appeal;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView claimNum;

  @NonNull
  public final LinearLayout itemThree;

  @NonNull
  public final LinearLayout itemTwo;

  /**
   * Typed as the Flexbox library's FlexboxLayout, so the view with id layout_money must be that
   * class or bind fails on the assignment.
   */
  @NonNull
  public final FlexboxLayout layoutMoney;

  @NonNull
  public final TextView plusOne;

  @NonNull
  public final TextView plusTwo;

  @NonNull
  public final TextView reimbursement;

  /**
   * The three seller fields share one binding type, so each is a separate instance over its own
   * include root with the same inner field names.
   */
  @NonNull
  public final LayoutItemClaimSellerBinding sellerOne;

  @NonNull
  public final LayoutItemClaimSellerBinding sellerThree;

  @NonNull
  public final LayoutItemClaimSellerBinding sellerTwo;

  @NonNull
  public final TextView symbolOne;

  @NonNull
  public final TextView symbolThree;

  @NonNull
  public final TextView symbolTwo;

  /**
   * Parameters follow alphabetical field order, which places sellerThree before sellerTwo;
   * arguments are matched by position, so edits here must keep that order.
   */
  private LayoutClaimBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appeal,
      @NonNull TextView cardName, @NonNull TextView claimNum, @NonNull LinearLayout itemThree,
      @NonNull LinearLayout itemTwo, @NonNull FlexboxLayout layoutMoney, @NonNull TextView plusOne,
      @NonNull TextView plusTwo, @NonNull TextView reimbursement,
      @NonNull LayoutItemClaimSellerBinding sellerOne,
      @NonNull LayoutItemClaimSellerBinding sellerThree,
      @NonNull LayoutItemClaimSellerBinding sellerTwo, @NonNull TextView symbolOne,
      @NonNull TextView symbolThree, @NonNull TextView symbolTwo) {
    this.rootView = rootView;
    this.appeal = appeal;
    this.cardName = cardName;
    this.claimNum = claimNum;
    this.itemThree = itemThree;
    this.itemTwo = itemTwo;
    this.layoutMoney = layoutMoney;
    this.plusOne = plusOne;
    this.plusTwo = plusTwo;
    this.reimbursement = reimbursement;
    this.sellerOne = sellerOne;
    this.sellerThree = sellerThree;
    this.sellerTwo = sellerTwo;
    this.symbolOne = symbolOne;
    this.symbolThree = symbolThree;
    this.symbolTwo = symbolTwo;
  }

  /**
   * Narrowed to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the ConstraintLayout root that bind casts; with true
    // it would return the parent.
    View root = inflater.inflate(R.layout.layout_claim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClaimBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appeal;
      TextView appeal = ViewBindings.findChildViewById(rootView, id);
      if (appeal == null) {
        break missingId;
      }

      id = R.id.card_name;
      TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.claimNum;
      TextView claimNum = ViewBindings.findChildViewById(rootView, id);
      if (claimNum == null) {
        break missingId;
      }

      id = R.id.item_three;
      LinearLayout itemThree = ViewBindings.findChildViewById(rootView, id);
      if (itemThree == null) {
        break missingId;
      }

      id = R.id.item_two;
      LinearLayout itemTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemTwo == null) {
        break missingId;
      }

      id = R.id.layout_money;
      FlexboxLayout layoutMoney = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoney == null) {
        break missingId;
      }

      id = R.id.plus_one;
      TextView plusOne = ViewBindings.findChildViewById(rootView, id);
      if (plusOne == null) {
        break missingId;
      }

      id = R.id.plus_two;
      TextView plusTwo = ViewBindings.findChildViewById(rootView, id);
      if (plusTwo == null) {
        break missingId;
      }

      id = R.id.reimbursement;
      TextView reimbursement = ViewBindings.findChildViewById(rootView, id);
      if (reimbursement == null) {
        break missingId;
      }

      // The seller includes are found as plain Views and wrapped right away, so binding_sellerOne
      // exists before seller_three is even searched.
      id = R.id.seller_one;
      View sellerOne = ViewBindings.findChildViewById(rootView, id);
      if (sellerOne == null) {
        break missingId;
      }
      LayoutItemClaimSellerBinding binding_sellerOne = LayoutItemClaimSellerBinding.bind(sellerOne);

      // Lookups run seller_one, seller_three, seller_two; if seller_three is missing, the message
      // names seller_three even when seller_two is also absent, since the block stops at the first
      // null.
      id = R.id.seller_three;
      View sellerThree = ViewBindings.findChildViewById(rootView, id);
      if (sellerThree == null) {
        break missingId;
      }
      LayoutItemClaimSellerBinding binding_sellerThree = LayoutItemClaimSellerBinding.bind(sellerThree);

      id = R.id.seller_two;
      View sellerTwo = ViewBindings.findChildViewById(rootView, id);
      if (sellerTwo == null) {
        break missingId;
      }
      LayoutItemClaimSellerBinding binding_sellerTwo = LayoutItemClaimSellerBinding.bind(sellerTwo);

      id = R.id.symbol_one;
      TextView symbolOne = ViewBindings.findChildViewById(rootView, id);
      if (symbolOne == null) {
        break missingId;
      }

      id = R.id.symbol_three;
      TextView symbolThree = ViewBindings.findChildViewById(rootView, id);
      if (symbolThree == null) {
        break missingId;
      }

      id = R.id.symbol_two;
      TextView symbolTwo = ViewBindings.findChildViewById(rootView, id);
      if (symbolTwo == null) {
        break missingId;
      }

      // Arguments go in the constructor's parameter order, binding_sellerThree before
      // binding_sellerTwo; swapping them would still compile, since both have the same type, but
      // would exchange the two fields.
      return new LayoutClaimBinding((ConstraintLayout) rootView, appeal, cardName, claimNum,
          itemThree, itemTwo, layoutMoney, plusOne, plusTwo, reimbursement, binding_sellerOne,
          binding_sellerThree, binding_sellerTwo, symbolOne, symbolThree, symbolTwo);
    }
    // Reached only through a break, so id holds the last one assigned: the lookup that returned
    // null. getResourceName gives a package:type/entry name, such as one ending in id/symbol_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
