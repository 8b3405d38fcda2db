/*
 * Gives typed access to the views of one layout_fba_fee_notify_item row, whose views come in
 * matching before and after sets (frame, container, label, fee, id and time) plus a create-time
 * text and a nested product layout. bind casts the root, resolves the product include into its own
 * binding, then finds the remaining thirteen children in a fixed order. The inflate overloads only
 * build the tree and delegate to bind. The first id not found stops binding with an exception that
 * names it.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.MediumBoldTextView;

public final class LayoutFbaFeeNotifyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up: bind sets it to the root view itself, so clItem and getRoot() are the same
   * object.
   */
  @NonNull
  public final ConstraintLayout clItem;

  /**
   * Binding over the included product layout; its own views are reached through this object.
   */
  @NonNull
  public final LayoutCommonProductBinding clProduct;

  @NonNull
  public final FrameLayout flAfter;

  @NonNull
  public final FrameLayout flBefore;

  @NonNull
  public final ConstraintLayout llAfter;

  @NonNull
  public final ConstraintLayout llBefore;

  @NonNull
  public final TextView tvAfter;

  @NonNull
  public final MediumBoldTextView tvAfterFee;

  @NonNull
  public final TextView tvAfterId;

  @NonNull
  public final TextView tvAfterTime;

  @NonNull
  public final TextView tvBefore;

  @NonNull
  public final MediumBoldTextView tvBeforeFee;

  @NonNull
  public final TextView tvBeforeId;

  @NonNull
  public final TextView tvBeforeTime;

  @NonNull
  public final TextView tvCreateTime;

  private LayoutFbaFeeNotifyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull LayoutCommonProductBinding clProduct,
      @NonNull FrameLayout flAfter, @NonNull FrameLayout flBefore, @NonNull ConstraintLayout llAfter,
      @NonNull ConstraintLayout llBefore, @NonNull TextView tvAfter,
      @NonNull MediumBoldTextView tvAfterFee, @NonNull TextView tvAfterId,
      @NonNull TextView tvAfterTime, @NonNull TextView tvBefore,
      @NonNull MediumBoldTextView tvBeforeFee, @NonNull TextView tvBeforeId,
      @NonNull TextView tvBeforeTime, @NonNull TextView tvCreateTime) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.clProduct = clProduct;
    this.flAfter = flAfter;
    this.flBefore = flBefore;
    this.llAfter = llAfter;
    this.llBefore = llBefore;
    this.tvAfter = tvAfter;
    this.tvAfterFee = tvAfterFee;
    this.tvAfterId = tvAfterId;
    this.tvAfterTime = tvAfterTime;
    this.tvBefore = tvBefore;
    this.tvBeforeFee = tvBeforeFee;
    this.tvBeforeId = tvBeforeId;
    this.tvBeforeTime = tvBeforeTime;
    this.tvCreateTime = tvCreateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater creates no layout params for the root, so the row's own layout
   * width and height are not applied until a container supplies params.
   */
  @NonNull
  public static LayoutFbaFeeNotifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFbaFeeNotifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build params matching the parent type
    // while keeping this method's return value the row root.
    View root = inflater.inflate(R.layout.layout_fba_fee_notify_item, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFbaFeeNotifyItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Every exit from this block other than the final return is a break on a missing view, leaving
    // id set to that view's id.
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // even when all children exist.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      // The product include is looked up first and bound immediately, ahead of the thirteen
      // plain-view lookups.
      id = R.id.cl_product;
      View clProduct = ViewBindings.findChildViewById(rootView, id);
      if (clProduct == null) {
        break missingId;
      }
      LayoutCommonProductBinding binding_clProduct = LayoutCommonProductBinding.bind(clProduct);

      id = R.id.fl_after;
      FrameLayout flAfter = ViewBindings.findChildViewById(rootView, id);
      if (flAfter == null) {
        break missingId;
      }

      id = R.id.fl_before;
      FrameLayout flBefore = ViewBindings.findChildViewById(rootView, id);
      if (flBefore == null) {
        break missingId;
      }

      id = R.id.ll_after;
      ConstraintLayout llAfter = ViewBindings.findChildViewById(rootView, id);
      if (llAfter == null) {
        break missingId;
      }

      id = R.id.ll_before;
      ConstraintLayout llBefore = ViewBindings.findChildViewById(rootView, id);
      if (llBefore == null) {
        break missingId;
      }

      id = R.id.tv_after;
      TextView tvAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvAfter == null) {
        break missingId;
      }

      id = R.id.tv_after_fee;
      // The layout must declare this exact class at tv_after_fee; a plain TextView there makes the
      // typed assignment throw ClassCastException.
      MediumBoldTextView tvAfterFee = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterFee == null) {
        break missingId;
      }

      id = R.id.tv_after_id;
      TextView tvAfterId = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterId == null) {
        break missingId;
      }

      id = R.id.tv_after_time;
      TextView tvAfterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterTime == null) {
        break missingId;
      }

      id = R.id.tv_before;
      TextView tvBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvBefore == null) {
        break missingId;
      }

      id = R.id.tv_before_fee;
      MediumBoldTextView tvBeforeFee = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeFee == null) {
        break missingId;
      }

      id = R.id.tv_before_id;
      TextView tvBeforeId = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeId == null) {
        break missingId;
      }

      id = R.id.tv_before_time;
      TextView tvBeforeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeTime == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      // clItem and the root argument are the same view, passed twice because the constructor keeps
      // them as separate fields.
      return new LayoutFbaFeeNotifyItemBinding((ConstraintLayout) rootView, clItem,
          binding_clProduct, flAfter, flBefore, llAfter, llBefore, tvAfter, tvAfterFee, tvAfterId,
          tvAfterTime, tvBefore, tvBeforeFee, tvBeforeId, tvBeforeTime, tvCreateTime);
    }
    // Example: with tv_after_fee missing but every earlier id present, id still equals
    // R.id.tv_after_fee, so the message ends with its package:id/tv_after_fee name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
