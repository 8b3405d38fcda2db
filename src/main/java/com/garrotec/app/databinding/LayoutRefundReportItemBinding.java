/*
 * Binds the refund report item card to a nested header binding plus four text views. bind looks
 * them up in order and returns an instance only when every lookup succeeds; otherwise it throws
 * with the first missing id's resource name. The root view must be a MaterialCardView.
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

public final class LayoutRefundReportItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holds a binding object for the included header layout, not the raw view; the header's own
   * children are reached through this field.
   */
  @NonNull
  public final LayoutCommonHeaderStyle1Binding header;

  @NonNull
  public final TextView reimburseMoney;

  @NonNull
  public final TextView reimburseMoneyTitle;

  @NonNull
  public final TextView reimburseNum;

  @NonNull
  public final TextView reimburseRatio;

  private LayoutRefundReportItemBinding(@NonNull MaterialCardView rootView,
      @NonNull LayoutCommonHeaderStyle1Binding header, @NonNull TextView reimburseMoney,
      @NonNull TextView reimburseMoneyTitle, @NonNull TextView reimburseNum,
      @NonNull TextView reimburseRatio) {
    this.rootView = rootView;
    this.header = header;
    this.reimburseMoney = reimburseMoney;
    this.reimburseMoneyTitle = reimburseMoneyTitle;
    this.reimburseNum = reimburseNum;
    this.reimburseRatio = reimburseRatio;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefundReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefundReportItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated card, not the parent, is returned; with
    // attachToParent true, the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_refund_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefundReportItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The found header view is passed to the header binding's own bind, so its children are
      // resolved there before the remaining ids here are checked. The resulting binding is what
      // the constructor receives.
      LayoutCommonHeaderStyle1Binding binding_header = LayoutCommonHeaderStyle1Binding.bind(header);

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

      return new LayoutRefundReportItemBinding((MaterialCardView) rootView, binding_header,
          reimburseMoney, reimburseMoneyTitle, reimburseNum, reimburseRatio);
    }
    // For instance, a card with reimburse_num missing reaches this line with id still equal to
    // R.id.reimburse_num, and that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
