/*
 * Wraps the view tree of the layout_buy_common_bottom layout, whose root is a LinearLayout, in an
 * object with twenty public final view fields. The inflate overloads build the tree and hand its
 * root to bind. bind finds nineteen children by id, mixing LinearLayout, RelativeLayout,
 * ConstraintLayout and TextView types. It fills the remaining field, actionLayout, with the root
 * itself, and builds the instance only when no lookup fails.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

/**
 * Callers reach the views through the public fields and the root through getRoot; every field is
 * non-null once construction succeeds.
 */
public final class LayoutBuyCommonBottomBinding implements ViewBinding {
  /**
   * Holds the same object as actionLayout below, since bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionBuyMonth;

  /**
   * Unlike actionBuyMonth, this is a RelativeLayout, so the action_buy_year view in the layout
   * must be of that class for the cast on assignment to succeed.
   */
  @NonNull
  public final RelativeLayout actionBuyYear;

  /**
   * Not looked up by id; bind assigns the root view here, so changing the root element's type in
   * the layout breaks this field too.
   */
  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LinearLayout buyMonthYear;

  @NonNull
  public final ConstraintLayout layoutSellerInfo;

  @NonNull
  public final LinearLayout layoutYearPrice;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView monthUnit;

  @NonNull
  public final TextView off;

  @NonNull
  public final TextView offlineContent;

  @NonNull
  public final TextView otherSellerDiffPk;

  @NonNull
  public final TextView perMonth;

  @NonNull
  public final TextView sellerId;

  @NonNull
  public final TextView sellerIdH;

  @NonNull
  public final TextView shopH;

  @NonNull
  public final TextView shopId;

  @NonNull
  public final TextView siteH;

  @NonNull
  public final TextView siteId;

  @NonNull
  public final TextView yearPerMonth;

  @NonNull
  public final TextView yearPrice;

  /**
   * Private, so bind is the only route to an instance; the many same-typed TextView parameters
   * must be passed in exactly this order.
   */
  private LayoutBuyCommonBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionBuyMonth, @NonNull RelativeLayout actionBuyYear,
      @NonNull LinearLayout actionLayout, @NonNull LinearLayout buyMonthYear,
      @NonNull ConstraintLayout layoutSellerInfo, @NonNull LinearLayout layoutYearPrice,
      @NonNull TextView month, @NonNull TextView monthUnit, @NonNull TextView off,
      @NonNull TextView offlineContent, @NonNull TextView otherSellerDiffPk,
      @NonNull TextView perMonth, @NonNull TextView sellerId, @NonNull TextView sellerIdH,
      @NonNull TextView shopH, @NonNull TextView shopId, @NonNull TextView siteH,
      @NonNull TextView siteId, @NonNull TextView yearPerMonth, @NonNull TextView yearPrice) {
    this.rootView = rootView;
    this.actionBuyMonth = actionBuyMonth;
    this.actionBuyYear = actionBuyYear;
    this.actionLayout = actionLayout;
    this.buyMonthYear = buyMonthYear;
    this.layoutSellerInfo = layoutSellerInfo;
    this.layoutYearPrice = layoutYearPrice;
    this.month = month;
    this.monthUnit = monthUnit;
    this.off = off;
    this.offlineContent = offlineContent;
    this.otherSellerDiffPk = otherSellerDiffPk;
    this.perMonth = perMonth;
    this.sellerId = sellerId;
    this.sellerIdH = sellerIdH;
    this.shopH = shopH;
    this.shopId = shopId;
    this.siteH = siteH;
    this.siteId = siteId;
    this.yearPerMonth = yearPerMonth;
    this.yearPrice = yearPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout, which is also the object stored in actionLayout.
    return rootView;
  }

  @NonNull
  public static LayoutBuyCommonBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyCommonBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that the returned view is this layout's root, not
    // the parent, while the parent still provides layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_buy_common_bottom, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyCommonBottomBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Nineteen lookups run in the order below; for example, if month and year_price are both
    // absent, the exception names month because its lookup comes first and ends the block.
    missingId: {
      id = R.id.action_buy_month;
      LinearLayout actionBuyMonth = ViewBindings.findChildViewById(rootView, id);
      if (actionBuyMonth == null) {
        break missingId;
      }

      id = R.id.action_buy_year;
      RelativeLayout actionBuyYear = ViewBindings.findChildViewById(rootView, id);
      if (actionBuyYear == null) {
        break missingId;
      }

      // The lookups below search under the root, so the root itself is taken by cast; a root that
      // is not a LinearLayout throws ClassCastException here, and id keeps its previous value
      // because no lookup happens at this step.
      LinearLayout actionLayout = (LinearLayout) rootView;

      id = R.id.buy_month_year;
      LinearLayout buyMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (buyMonthYear == null) {
        break missingId;
      }

      id = R.id.layout_seller_info;
      // The seller info group is a ConstraintLayout, while sibling containers are LinearLayouts;
      // each lookup's cast depends on the declared type of its variable.
      ConstraintLayout layoutSellerInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSellerInfo == null) {
        break missingId;
      }

      id = R.id.layout_year_price;
      LinearLayout layoutYearPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutYearPrice == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.month_unit;
      TextView monthUnit = ViewBindings.findChildViewById(rootView, id);
      if (monthUnit == null) {
        break missingId;
      }

      id = R.id.off;
      TextView off = ViewBindings.findChildViewById(rootView, id);
      if (off == null) {
        break missingId;
      }

      id = R.id.offline_content;
      TextView offlineContent = ViewBindings.findChildViewById(rootView, id);
      if (offlineContent == null) {
        break missingId;
      }

      id = R.id.other_seller_diff_pk;
      TextView otherSellerDiffPk = ViewBindings.findChildViewById(rootView, id);
      if (otherSellerDiffPk == null) {
        break missingId;
      }

      id = R.id.per_month;
      TextView perMonth = ViewBindings.findChildViewById(rootView, id);
      if (perMonth == null) {
        break missingId;
      }

      id = R.id.seller_id;
      TextView sellerId = ViewBindings.findChildViewById(rootView, id);
      if (sellerId == null) {
        break missingId;
      }

      id = R.id.seller_id_h;
      TextView sellerIdH = ViewBindings.findChildViewById(rootView, id);
      if (sellerIdH == null) {
        break missingId;
      }

      id = R.id.shop_h;
      TextView shopH = ViewBindings.findChildViewById(rootView, id);
      if (shopH == null) {
        break missingId;
      }

      id = R.id.shop_id;
      TextView shopId = ViewBindings.findChildViewById(rootView, id);
      if (shopId == null) {
        break missingId;
      }

      id = R.id.site_h;
      TextView siteH = ViewBindings.findChildViewById(rootView, id);
      if (siteH == null) {
        break missingId;
      }

      id = R.id.site_id;
      TextView siteId = ViewBindings.findChildViewById(rootView, id);
      if (siteId == null) {
        break missingId;
      }

      id = R.id.year_per_month;
      TextView yearPerMonth = ViewBindings.findChildViewById(rootView, id);
      if (yearPerMonth == null) {
        break missingId;
      }

      id = R.id.year_price;
      TextView yearPrice = ViewBindings.findChildViewById(rootView, id);
      if (yearPrice == null) {
        break missingId;
      }

      // The root is cast once more for the rootView field; both this argument and actionLayout end
      // up as the same LinearLayout instance.
      return new LayoutBuyCommonBottomBinding((LinearLayout) rootView, actionBuyMonth,
          actionBuyYear, actionLayout, buyMonthYear, layoutSellerInfo, layoutYearPrice, month,
          monthUnit, off, offlineContent, otherSellerDiffPk, perMonth, sellerId, sellerIdH, shopH,
          shopId, siteH, siteId, yearPerMonth, yearPrice);
    }
    // Converts the numeric id of the failed lookup to its full resource name so the message points
    // at the layout entry, for example one ending in id/month.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
