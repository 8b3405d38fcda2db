/*
 * Binds a payment record card whose root is a MaterialCardView. The card holds an image, a
 * relative layout and eight text views: label and value pairs for cycle, remark and sum, plus shop
 * and status. Both inflate methods end in bind, which finds the ten children by id in a fixed
 * order and builds the binding only when all are present. The first failed lookup stops the
 * search, and its resource name goes into the thrown exception. All fields are final, so a binding
 * stays tied to the card it was made from.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemPaymentRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to MaterialCardView, so the layout root must
   * be of that type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivToDetail;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvCycleLabel;

  @NonNull
  public final TextView tvCycleValue;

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

  /**
   * Reached only from bind, after all ten lookups have returned non-null views.
   */
  private ItemPaymentRecordBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivToDetail, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvCycleLabel, @NonNull TextView tvCycleValue,
      @NonNull TextView tvRemarkLabel, @NonNull TextView tvRemarkValue, @NonNull TextView tvShop,
      @NonNull TextView tvStatus, @NonNull TextView tvSumLabel, @NonNull TextView tvSumValue) {
    this.rootView = rootView;
    this.ivToDetail = ivToDetail;
    this.rlItem = rlItem;
    this.tvCycleLabel = tvCycleLabel;
    this.tvCycleValue = tvCycleValue;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvRemarkValue = tvRemarkValue;
    this.tvShop = tvShop;
    this.tvStatus = tvStatus;
    this.tvSumLabel = tvSumLabel;
    this.tvSumValue = tvSumValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachment off so that the card itself is returned, then adds it to parent only
   * when asked; a true flag needs a non-null parent.
   */
  @NonNull
  public static ItemPaymentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentRecordBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_to_detail;
      ImageView ivToDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivToDetail == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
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

      // The root cast comes only after all ten lookups, so a root of the wrong type is reported
      // only after every child has been found.
      return new ItemPaymentRecordBinding((MaterialCardView) rootView, ivToDetail, rlItem,
          tvCycleLabel, tvCycleValue, tvRemarkLabel, tvRemarkValue, tvShop, tvStatus, tvSumLabel,
          tvSumValue);
    }
    // Example: with tv_status absent, the seven lookups before it succeed, tv_sum_label and
    // tv_sum_value are skipped, and the message names tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so bind declares nothing and a mismatch between the layout
    // and this binding fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
