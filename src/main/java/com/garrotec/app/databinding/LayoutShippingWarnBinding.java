/*
 * Gives callers direct, typed references to the views of the layout_shipping_warn layout so they
 * can fill those views without repeated lookups. Both inflate overloads create the view tree and
 * pass its root to bind. bind looks up each required child by id in a fixed order and calls the
 * private constructor only after every lookup has succeeded. The twelve child fields are final and
 * set once, so a binding stays tied to the tree it was built from. If any listed id is missing
 * from the tree, bind throws instead of returning a partly filled object.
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
import com.google.android.material.card.MaterialCardView;

public final class LayoutShippingWarnBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as LinearLayout rather than
   * as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvSecond;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvDefectOrder;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvSecondDefectOrder;

  @NonNull
  public final TextView tvSecondRate;

  @NonNull
  public final TextView tvSecondTime;

  @NonNull
  public final TextView tvSecondTotalOrder;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalOrder;

  /**
   * Private, so instances come only from bind, after every view has been found non-null; the
   * constructor itself checks nothing.
   */
  private LayoutShippingWarnBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cvSecond,
      @NonNull TextView tvBottomTip, @NonNull TextView tvDefectOrder, @NonNull TextView tvRate,
      @NonNull TextView tvSecondDefectOrder, @NonNull TextView tvSecondRate,
      @NonNull TextView tvSecondTime, @NonNull TextView tvSecondTotalOrder, @NonNull TextView tvShop,
      @NonNull TextView tvTarget, @NonNull TextView tvTime, @NonNull TextView tvTotalOrder) {
    this.rootView = rootView;
    this.cvSecond = cvSecond;
    this.tvBottomTip = tvBottomTip;
    this.tvDefectOrder = tvDefectOrder;
    this.tvRate = tvRate;
    this.tvSecondDefectOrder = tvSecondDefectOrder;
    this.tvSecondRate = tvSecondRate;
    this.tvSecondTime = tvSecondTime;
    this.tvSecondTotalOrder = tvSecondTotalOrder;
    this.tvShop = tvShop;
    this.tvTarget = tvTarget;
    this.tvTime = tvTime;
    this.tvTotalOrder = tvTotalOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShippingWarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShippingWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent while
    // leaving attachment to the next step; when attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.layout_shipping_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShippingWarnBinding bind(@NonNull View rootView) {
    // id holds the id being tried at each step, so after a break it names the first missing view;
    // for example, if tv_rate is absent, the checks for cv_second, tv_bottom_tip and
    // tv_defect_order pass, id stays at R.id.tv_rate and the message names that resource.
    int id;
    missingId: {
      id = R.id.cv_second;
      // findChildViewById searches below the root, so a view may sit inside nested containers
      // rather than directly under the LinearLayout.
      MaterialCardView cvSecond = ViewBindings.findChildViewById(rootView, id);
      if (cvSecond == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tip;
      TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      id = R.id.tv_defect_order;
      TextView tvDefectOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvDefectOrder == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_second_defect_order;
      TextView tvSecondDefectOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondDefectOrder == null) {
        break missingId;
      }

      id = R.id.tv_second_rate;
      TextView tvSecondRate = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondRate == null) {
        break missingId;
      }

      id = R.id.tv_second_time;
      TextView tvSecondTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTime == null) {
        break missingId;
      }

      id = R.id.tv_second_total_order;
      TextView tvSecondTotalOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTotalOrder == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_total_order;
      TextView tvTotalOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOrder == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all the lookups have already succeeded.
      return new LayoutShippingWarnBinding((LinearLayout) rootView, cvSecond, tvBottomTip,
          tvDefectOrder, tvRate, tvSecondDefectOrder, tvSecondRate, tvSecondTime, tvSecondTotalOrder,
          tvShop, tvTarget, tvTime, tvTotalOrder);
    }
    // Reached only through a break; getResourceName turns the int id into a readable resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
