/*
 * Holds typed references to the nine text views of the refund detail track item card, built either
 * from a fresh inflation or from an existing view tree. Both inflate overloads end in bind. bind
 * looks up each child by id in a fixed order and constructs the object only once all nine are
 * found. The first missing id aborts the lookup and is reported by its resource name. The root
 * must itself be a MaterialCardView, because bind casts it without checking.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garrotec.app.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutRefundDetailTrackItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the card typed as MaterialCardView
   * rather than as a plain View.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView rankDetailSalesReal;

  @NonNull
  public final TextView refundAmountTitle;

  @NonNull
  public final TextView refundOrderQuantity;

  @NonNull
  public final TextView reimburseMoney;

  @NonNull
  public final TextView reimburseMoneyTitle;

  @NonNull
  public final TextView reimburseNum;

  @NonNull
  public final TextView reimburseRatio;

  @NonNull
  public final TextView salesRealTitle;

  /**
   * Private, so instances come only from bind, which has confirmed that every argument is non-null
   * before calling it.
   */
  private LayoutRefundDetailTrackItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView date, @NonNull TextView rankDetailSalesReal,
      @NonNull TextView refundAmountTitle, @NonNull TextView refundOrderQuantity,
      @NonNull TextView reimburseMoney, @NonNull TextView reimburseMoneyTitle,
      @NonNull TextView reimburseNum, @NonNull TextView reimburseRatio,
      @NonNull TextView salesRealTitle) {
    this.rootView = rootView;
    this.date = date;
    this.rankDetailSalesReal = rankDetailSalesReal;
    this.refundAmountTitle = refundAmountTitle;
    this.refundOrderQuantity = refundOrderQuantity;
    this.reimburseMoney = reimburseMoney;
    this.reimburseMoneyTitle = reimburseMoneyTitle;
    this.reimburseNum = reimburseNum;
    this.reimburseRatio = reimburseRatio;
    this.salesRealTitle = salesRealTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the inflater has no parent from which to build
   * layout params for the card's root.
   */
  @NonNull
  public static LayoutRefundDetailTrackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefundDetailTrackItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, so the parent only supplies layout params and the
    // inflated card, not the parent, is returned. Attachment is then done by hand. With
    // attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.layout_refund_detail_track_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefundDetailTrackItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.rank_detail_sales_real;
      TextView rankDetailSalesReal = ViewBindings.findChildViewById(rootView, id);
      if (rankDetailSalesReal == null) {
        break missingId;
      }

      id = R.id.refund_amount_title;
      TextView refundAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (refundAmountTitle == null) {
        break missingId;
      }

      id = R.id.refund_order_quantity;
      TextView refundOrderQuantity = ViewBindings.findChildViewById(rootView, id);
      if (refundOrderQuantity == null) {
        break missingId;
      }

      id = R.id.reimburse_money;
      TextView reimburseMoney = ViewBindings.findChildViewById(rootView, id);
      if (reimburseMoney == null) {
        break missingId;
      }

      id = R.id.reimburse_money_title;
      TextView reimburseMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (reimburseMoneyTitle == null) {
        break missingId;
      }

      id = R.id.reimburse_num;
      TextView reimburseNum = ViewBindings.findChildViewById(rootView, id);
      if (reimburseNum == null) {
        break missingId;
      }

      id = R.id.reimburse_ratio;
      TextView reimburseRatio = ViewBindings.findChildViewById(rootView, id);
      if (reimburseRatio == null) {
        break missingId;
      }

      id = R.id.sales_real_title;
      TextView salesRealTitle = ViewBindings.findChildViewById(rootView, id);
      if (salesRealTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; a root of another view type fails this cast
      // with ClassCastException instead of the missing-view error.
      return new LayoutRefundDetailTrackItemBinding((MaterialCardView) rootView, date,
          rankDetailSalesReal, refundAmountTitle, refundOrderQuantity, reimburseMoney,
          reimburseMoneyTitle, reimburseNum, reimburseRatio, salesRealTitle);
    }
    // Lookups run in field order, so if both date and reimburse_ratio were absent, only date would
    // be named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
