/*
 * Keeps direct references to the views of the layout_payment_record_detail layout so callers can
 * reach them without repeated lookups. Both inflate overloads build the tree from that layout and
 * hand its root to bind. bind searches for the twenty-one required children by id and passes them,
 * with the root cast to LinearLayout, to the private constructor. All fields are final and set
 * once, so a binding stays tied to the tree it was built from. A tree lacking any child makes bind
 * throw rather than return a partial binding.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutPaymentRecordDetailBinding implements ViewBinding {
  /**
   * The same object bind received, stored without copying and exposed only through getRoot; every
   * child below was found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field matches the id of the same name written in snake case, for example
   * ivCountry to R.id.iv_country and tvTailNumValue to R.id.tv_tail_num_value. None of them is
   * null once bind has returned.
   */
  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlDetail;

  /**
   * Label and value views come in name pairs such as tvBankLabel and tvBankValue, but each half is
   * its own required lookup, so a layout holding only one half of a pair still fails in bind.
   */
  @NonNull
  public final TextView tvBankLabel;

  @NonNull
  public final TextView tvBankValue;

  @NonNull
  public final TextView tvCycleLabel;

  @NonNull
  public final TextView tvCycleValue;

  @NonNull
  public final TextView tvEditRemark;

  @NonNull
  public final TextView tvRemarkLabel;

  @NonNull
  public final TextView tvRemarkValue;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSumLabel;

  @NonNull
  public final TextView tvSumValue;

  @NonNull
  public final TextView tvTailNumLabel;

  @NonNull
  public final TextView tvTailNumValue;

  @NonNull
  public final TextView tvTransferDataLabel;

  @NonNull
  public final TextView tvTransferDataValue;

  @NonNull
  public final TextView tvTransferStatusLabel;

  @NonNull
  public final TextView tvTransferStatusValue;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor does no checks of its own and only stores the references.
   */
  private LayoutPaymentRecordDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCountry, @NonNull ImageView ivStatus, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout rlDetail, @NonNull TextView tvBankLabel,
      @NonNull TextView tvBankValue, @NonNull TextView tvCycleLabel,
      @NonNull TextView tvCycleValue, @NonNull TextView tvEditRemark,
      @NonNull TextView tvRemarkLabel, @NonNull TextView tvRemarkValue, @NonNull TextView tvShop,
      @NonNull TextView tvStatus, @NonNull TextView tvSumLabel, @NonNull TextView tvSumValue,
      @NonNull TextView tvTailNumLabel, @NonNull TextView tvTailNumValue,
      @NonNull TextView tvTransferDataLabel, @NonNull TextView tvTransferDataValue,
      @NonNull TextView tvTransferStatusLabel, @NonNull TextView tvTransferStatusValue) {
    this.rootView = rootView;
    this.ivCountry = ivCountry;
    this.ivStatus = ivStatus;
    this.llTitle = llTitle;
    this.rlDetail = rlDetail;
    this.tvBankLabel = tvBankLabel;
    this.tvBankValue = tvBankValue;
    this.tvCycleLabel = tvCycleLabel;
    this.tvCycleValue = tvCycleValue;
    this.tvEditRemark = tvEditRemark;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvRemarkValue = tvRemarkValue;
    this.tvShop = tvShop;
    this.tvStatus = tvStatus;
    this.tvSumLabel = tvSumLabel;
    this.tvSumValue = tvSumValue;
    this.tvTailNumLabel = tvTailNumLabel;
    this.tvTailNumValue = tvTailNumValue;
    this.tvTransferDataLabel = tvTransferDataLabel;
    this.tvTransferDataValue = tvTransferDataValue;
    this.tvTransferStatusLabel = tvTransferStatusLabel;
    this.tvTransferStatusValue = tvTransferStatusValue;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers get the concrete root
   * type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has nothing to build layout params from; the layout_
   * attributes on the XML root are not applied and the returned tree is detached.
   */
  @NonNull
  public static LayoutPaymentRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so the parent only supplies layout
    // params. Attachment happens through addView below, and bind receives the inflated root in
    // both cases rather than the parent.
    View root = inflater.inflate(R.layout.layout_payment_record_detail, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must itself be a LinearLayout, since the successful path casts it. A tree with all
   * the children but another root type ends in ClassCastException, not the missing-view error.
   */
  @NonNull
  public static LayoutPaymentRecordDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Example: if iv_country, iv_status and ll_title are found but rl_detail is not, id holds
      // R.id.rl_detail when the block is left. None of the later ids are searched, and the message
      // names rl_detail.
      id = R.id.iv_country;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_detail;
      RelativeLayout rlDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlDetail == null) {
        break missingId;
      }

      id = R.id.tv_bank_label;
      TextView tvBankLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBankLabel == null) {
        break missingId;
      }

      id = R.id.tv_bank_value;
      TextView tvBankValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBankValue == null) {
        break missingId;
      }

      id = R.id.tv_cycle_label;
      TextView tvCycleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleLabel == null) {
        break missingId;
      }

      id = R.id.tv_cycle_value;
      TextView tvCycleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleValue == null) {
        break missingId;
      }

      id = R.id.tv_edit_remark;
      TextView tvEditRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvEditRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_label;
      TextView tvRemarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkLabel == null) {
        break missingId;
      }

      id = R.id.tv_remark_value;
      TextView tvRemarkValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkValue == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_sum_label;
      TextView tvSumLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSumLabel == null) {
        break missingId;
      }

      id = R.id.tv_sum_value;
      TextView tvSumValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSumValue == null) {
        break missingId;
      }

      id = R.id.tv_tail_num_label;
      TextView tvTailNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTailNumLabel == null) {
        break missingId;
      }

      id = R.id.tv_tail_num_value;
      TextView tvTailNumValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTailNumValue == null) {
        break missingId;
      }

      id = R.id.tv_transfer_data_label;
      TextView tvTransferDataLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferDataLabel == null) {
        break missingId;
      }

      id = R.id.tv_transfer_data_value;
      TextView tvTransferDataValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferDataValue == null) {
        break missingId;
      }

      id = R.id.tv_transfer_status_label;
      TextView tvTransferStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferStatusLabel == null) {
        break missingId;
      }

      id = R.id.tv_transfer_status_value;
      TextView tvTransferStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferStatusValue == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; the arguments follow the order of the
      // constructor's parameters.
      return new LayoutPaymentRecordDetailBinding((LinearLayout) rootView, ivCountry, ivStatus,
          llTitle, rlDetail, tvBankLabel, tvBankValue, tvCycleLabel, tvCycleValue, tvEditRemark,
          tvRemarkLabel, tvRemarkValue, tvShop, tvStatus, tvSumLabel, tvSumValue, tvTailNumLabel,
          tvTailNumValue, tvTransferDataLabel, tvTransferDataValue, tvTransferStatusLabel,
          tvTransferStatusValue);
    }
    // Turns the int id into its full resource name, package:type/entry, so the message names the
    // view. id still holds the failing lookup's value because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
