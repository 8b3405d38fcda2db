/*
 * Binds a layout whose root is a MultiRowsRadioGroup holding three payment status buttons: all,
 * paid and refunded. bind looks up the three buttons in that order and throws a
 * NullPointerException naming the first missing id. The root itself fills both rootView and
 * sortTypeGroup, so the two fields hold the same group.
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

public final class LayoutFinancialOrdeerStatusSelectBinding implements ViewBinding {
  @NonNull
  private final MultiRowsRadioGroup rootView;

  @NonNull
  public final RadioButton payStatusAll;

  @NonNull
  public final RadioButton payStatusPayed;

  @NonNull
  public final RadioButton payStatusRefund;

  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  private LayoutFinancialOrdeerStatusSelectBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull RadioButton payStatusAll, @NonNull RadioButton payStatusPayed,
      @NonNull RadioButton payStatusRefund, @NonNull MultiRowsRadioGroup sortTypeGroup) {
    this.rootView = rootView;
    this.payStatusAll = payStatusAll;
    this.payStatusPayed = payStatusPayed;
    this.payStatusRefund = payStatusRefund;
    this.sortTypeGroup = sortTypeGroup;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFinancialOrdeerStatusSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFinancialOrdeerStatusSelectBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView means that attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_financial_ordeer_status_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFinancialOrdeerStatusSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pay_status_all;
      RadioButton payStatusAll = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (payStatusAll == null) {
        break missingId;
      }

      id = R.id.pay_status_payed;
      RadioButton payStatusPayed = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (payStatusPayed == null) {
        break missingId;
      }

      id = R.id.pay_status_refund;
      RadioButton payStatusRefund = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (payStatusRefund == null) {
        break missingId;
      }

      // The group is the root view itself, cast rather than looked up; another root type throws a
      // ClassCastException.
      MultiRowsRadioGroup sortTypeGroup = (MultiRowsRadioGroup) rootView;

      return new LayoutFinancialOrdeerStatusSelectBinding((MultiRowsRadioGroup) rootView,
          payStatusAll, payStatusPayed, payStatusRefund, sortTypeGroup);
    }
    // Reached only through a break; the last id tried is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
