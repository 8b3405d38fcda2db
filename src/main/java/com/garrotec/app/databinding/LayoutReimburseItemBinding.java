/*
 * Binds the layout_reimburse_item layout, a LinearLayout with eight TextView children, to typed
 * fields. Either inflate overload inflates the layout and calls bind, and bind can also be used
 * alone on a root that is already inflated. bind looks up the eight TextViews in declaration order
 * inside a labeled block and builds the holder only when all are present. A missing one leaves its
 * id in the local id and ends in a NullPointerException naming it.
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

public final class LayoutReimburseItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so another root class fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView reimburseMoney;

  @NonNull
  public final TextView reimburseNum;

  @NonNull
  public final TextView reimburseRatio;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView t3;

  @NonNull
  public final TextView t4;

  private LayoutReimburseItemBinding(@NonNull LinearLayout rootView, @NonNull TextView quantity,
      @NonNull TextView reimburseMoney, @NonNull TextView reimburseNum,
      @NonNull TextView reimburseRatio, @NonNull TextView t1, @NonNull TextView t2,
      @NonNull TextView t3, @NonNull TextView t4) {
    this.rootView = rootView;
    this.quantity = quantity;
    this.reimburseMoney = reimburseMoney;
    this.reimburseNum = reimburseNum;
    this.reimburseRatio = reimburseRatio;
    this.t1 = t1;
    this.t2 = t2;
    this.t3 = t3;
    this.t4 = t4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReimburseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for inflate(inflater, null, false): the root is detached and gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReimburseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root for it; the explicit addView below is the
    // only attach, so the root is never added twice.
    View root = inflater.inflate(R.layout.layout_reimburse_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReimburseItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Every lookup assigns id before searching, so at a break id holds the one that was not found;
    // with quantity through reimburse_ratio present and t1 absent, the message reports the
    // resource name of R.id.t1.
    missingId: {
      id = R.id.quantity;
      // findChildViewById searches below rootView and returns the match as the declared type; a
      // view with this id but another class shows up as ClassCastException here rather than as the
      // missing-view error.
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.reimburse_money;
      TextView reimburseMoney = ViewBindings.findChildViewById(rootView, id);
      if (reimburseMoney == null) {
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

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.t3;
      TextView t3 = ViewBindings.findChildViewById(rootView, id);
      if (t3 == null) {
        break missingId;
      }

      id = R.id.t4;
      TextView t4 = ViewBindings.findChildViewById(rootView, id);
      if (t4 == null) {
        break missingId;
      }

      return new LayoutReimburseItemBinding((LinearLayout) rootView, quantity, reimburseMoney,
          reimburseNum, reimburseRatio, t1, t2, t3, t4);
    }
    // Reached only through break; getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
