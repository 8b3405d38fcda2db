/*
 * Binds the fragment_account_performance layout into typed fields under a LinearLayout root. It
 * holds twenty RightDrawableLeftTextView children, each name paired with a matching Rate name,
 * plus three plain TextView children, tv_tip1 to tv_tip3. Both inflate methods build the tree and
 * pass its root to bind, which looks up the twenty-three children in the same order the fields are
 * declared. The first absent ID stops the search and is reported by resource name in a
 * NullPointerException, so a binding either holds every view or is never created. Callers reach
 * the views only through the public final fields and getRoot.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.RightDrawableLeftTextView;

/**
 * Holds references only and keeps no listeners or state of its own, so putting values into these
 * views is left to the caller.
 */
public final class FragmentAccountPerformanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as RightDrawableLeftTextView, so the view under tv_cancellation_shipped in the layout
   * must be that class or a subclass; the same holds for every field typed this way.
   */
  @NonNull
  public final RightDrawableLeftTextView tvCancellationShipped;

  @NonNull
  public final RightDrawableLeftTextView tvCancellationShippedRate;

  @NonNull
  public final RightDrawableLeftTextView tvCompliance;

  @NonNull
  public final RightDrawableLeftTextView tvComplianceRate;

  @NonNull
  public final RightDrawableLeftTextView tvCreditCard;

  @NonNull
  public final RightDrawableLeftTextView tvCreditCardRate;

  @NonNull
  public final RightDrawableLeftTextView tvDelay30;

  @NonNull
  public final RightDrawableLeftTextView tvDelay30Rate;

  @NonNull
  public final RightDrawableLeftTextView tvDelay7;

  @NonNull
  public final RightDrawableLeftTextView tvDelay7Rate;

  @NonNull
  public final RightDrawableLeftTextView tvEffectiveTracking;

  @NonNull
  public final RightDrawableLeftTextView tvEffectiveTrackingRate;

  @NonNull
  public final RightDrawableLeftTextView tvNegative;

  @NonNull
  public final RightDrawableLeftTextView tvNegativeRate;

  @NonNull
  public final RightDrawableLeftTextView tvOnTime;

  @NonNull
  public final RightDrawableLeftTextView tvOnTimeRate;

  @NonNull
  public final RightDrawableLeftTextView tvOrderDefect;

  @NonNull
  public final RightDrawableLeftTextView tvOrderDefectRate;

  /**
   * The three tip fields are typed as plain TextView, so only TextView members are reachable
   * through them here, whatever subclass the layout declares.
   */
  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  @NonNull
  public final RightDrawableLeftTextView tvTransactionGuarantee;

  @NonNull
  public final RightDrawableLeftTextView tvTransactionGuaranteeRate;

  /**
   * Parameters arrive in the same order as the lookups in bind. Since most share one type,
   * swapping two arguments would still compile and silently bind a view to the wrong field.
   */
  private FragmentAccountPerformanceBinding(@NonNull LinearLayout rootView,
      @NonNull RightDrawableLeftTextView tvCancellationShipped,
      @NonNull RightDrawableLeftTextView tvCancellationShippedRate,
      @NonNull RightDrawableLeftTextView tvCompliance,
      @NonNull RightDrawableLeftTextView tvComplianceRate,
      @NonNull RightDrawableLeftTextView tvCreditCard,
      @NonNull RightDrawableLeftTextView tvCreditCardRate,
      @NonNull RightDrawableLeftTextView tvDelay30,
      @NonNull RightDrawableLeftTextView tvDelay30Rate,
      @NonNull RightDrawableLeftTextView tvDelay7, @NonNull RightDrawableLeftTextView tvDelay7Rate,
      @NonNull RightDrawableLeftTextView tvEffectiveTracking,
      @NonNull RightDrawableLeftTextView tvEffectiveTrackingRate,
      @NonNull RightDrawableLeftTextView tvNegative,
      @NonNull RightDrawableLeftTextView tvNegativeRate,
      @NonNull RightDrawableLeftTextView tvOnTime,
      @NonNull RightDrawableLeftTextView tvOnTimeRate,
      @NonNull RightDrawableLeftTextView tvOrderDefect,
      @NonNull RightDrawableLeftTextView tvOrderDefectRate, @NonNull TextView tvTip1,
      @NonNull TextView tvTip2, @NonNull TextView tvTip3,
      @NonNull RightDrawableLeftTextView tvTransactionGuarantee,
      @NonNull RightDrawableLeftTextView tvTransactionGuaranteeRate) {
    this.rootView = rootView;
    this.tvCancellationShipped = tvCancellationShipped;
    this.tvCancellationShippedRate = tvCancellationShippedRate;
    this.tvCompliance = tvCompliance;
    this.tvComplianceRate = tvComplianceRate;
    this.tvCreditCard = tvCreditCard;
    this.tvCreditCardRate = tvCreditCardRate;
    this.tvDelay30 = tvDelay30;
    this.tvDelay30Rate = tvDelay30Rate;
    this.tvDelay7 = tvDelay7;
    this.tvDelay7Rate = tvDelay7Rate;
    this.tvEffectiveTracking = tvEffectiveTracking;
    this.tvEffectiveTrackingRate = tvEffectiveTrackingRate;
    this.tvNegative = tvNegative;
    this.tvNegativeRate = tvNegativeRate;
    this.tvOnTime = tvOnTime;
    this.tvOnTimeRate = tvOnTimeRate;
    this.tvOrderDefect = tvOrderDefect;
    this.tvOrderDefectRate = tvOrderDefectRate;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
    this.tvTransactionGuarantee = tvTransactionGuarantee;
    this.tvTransactionGuaranteeRate = tvTransactionGuaranteeRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact root passed to bind; its parent, if any, was set by inflate or by whoever
    // built the tree.
    return rootView;
  }

  @NonNull
  public static FragmentAccountPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater cannot build layout parameters for the root, so layout_
    // attributes on the root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, because a true value would make inflate
    // return the parent instead of the layout root that bind must cast.
    View root = inflater.inflate(R.layout.fragment_account_performance, parent, false);
    // Attaching after inflation requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountPerformanceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // Each break leaves this block with id holding the ID just checked, skipping the constructor
    // call; the code after the block is reached only that way, because the block ends in a return.
    missingId: {
      id = R.id.tv_cancellation_shipped;
      // findChildViewById is generic, so a view found under this ID that is not a
      // RightDrawableLeftTextView throws ClassCastException on this assignment rather than taking
      // the missing-view path.
      RightDrawableLeftTextView tvCancellationShipped = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellationShipped == null) {
        break missingId;
      }

      id = R.id.tv_cancellation_shipped_rate;
      RightDrawableLeftTextView tvCancellationShippedRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellationShippedRate == null) {
        break missingId;
      }

      id = R.id.tv_compliance;
      RightDrawableLeftTextView tvCompliance = ViewBindings.findChildViewById(rootView, id);
      if (tvCompliance == null) {
        break missingId;
      }

      id = R.id.tv_compliance_rate;
      RightDrawableLeftTextView tvComplianceRate = ViewBindings.findChildViewById(rootView, id);
      if (tvComplianceRate == null) {
        break missingId;
      }

      id = R.id.tv_credit_card;
      RightDrawableLeftTextView tvCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCard == null) {
        break missingId;
      }

      id = R.id.tv_credit_card_rate;
      RightDrawableLeftTextView tvCreditCardRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCardRate == null) {
        break missingId;
      }

      id = R.id.tv_delay_30;
      RightDrawableLeftTextView tvDelay30 = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay30 == null) {
        break missingId;
      }

      id = R.id.tv_delay_30_rate;
      RightDrawableLeftTextView tvDelay30Rate = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay30Rate == null) {
        break missingId;
      }

      id = R.id.tv_delay_7;
      RightDrawableLeftTextView tvDelay7 = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay7 == null) {
        break missingId;
      }

      id = R.id.tv_delay_7_rate;
      RightDrawableLeftTextView tvDelay7Rate = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay7Rate == null) {
        break missingId;
      }

      id = R.id.tv_effective_tracking;
      RightDrawableLeftTextView tvEffectiveTracking = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveTracking == null) {
        break missingId;
      }

      id = R.id.tv_effective_tracking_rate;
      RightDrawableLeftTextView tvEffectiveTrackingRate = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveTrackingRate == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      RightDrawableLeftTextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_negative_rate;
      RightDrawableLeftTextView tvNegativeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvNegativeRate == null) {
        break missingId;
      }

      id = R.id.tv_on_time;
      RightDrawableLeftTextView tvOnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOnTime == null) {
        break missingId;
      }

      id = R.id.tv_on_time_rate;
      RightDrawableLeftTextView tvOnTimeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvOnTimeRate == null) {
        break missingId;
      }

      id = R.id.tv_order_defect;
      RightDrawableLeftTextView tvOrderDefect = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDefect == null) {
        break missingId;
      }

      id = R.id.tv_order_defect_rate;
      RightDrawableLeftTextView tvOrderDefectRate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDefectRate == null) {
        break missingId;
      }

      // Lookups switch to plain TextView here; any TextView subclass under tv_tip1 to tv_tip3
      // passes the implicit cast.
      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip3;
      TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      // The last pair is checked after the tips, so with tv_tip2 and tv_transaction_guarantee both
      // absent, the error names tv_tip2.
      id = R.id.tv_transaction_guarantee;
      RightDrawableLeftTextView tvTransactionGuarantee = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionGuarantee == null) {
        break missingId;
      }

      id = R.id.tv_transaction_guarantee_rate;
      RightDrawableLeftTextView tvTransactionGuaranteeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionGuaranteeRate == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeeded; the LinearLayout cast is the last
      // check and throws ClassCastException for any other root type.
      return new FragmentAccountPerformanceBinding((LinearLayout) rootView, tvCancellationShipped,
          tvCancellationShippedRate, tvCompliance, tvComplianceRate, tvCreditCard, tvCreditCardRate,
          tvDelay30, tvDelay30Rate, tvDelay7, tvDelay7Rate, tvEffectiveTracking,
          tvEffectiveTrackingRate, tvNegative, tvNegativeRate, tvOnTime, tvOnTimeRate,
          tvOrderDefect, tvOrderDefectRate, tvTip1, tvTip2, tvTip3, tvTransactionGuarantee,
          tvTransactionGuaranteeRate);
    }
    // getResourceName turns the numeric ID into a package:id/entry string, so a missing
    // tv_delay_7_rate appears in the message as a name ending in id/tv_delay_7_rate.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding exists, so no caller can hold a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
