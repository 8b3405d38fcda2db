/*
 * Supplies typed references to the twelve text views of the layout_customer_warn layout, whose
 * root is a LinearLayout. The inflate overloads create the tree and pass it to bind. bind looks up
 * each id in a fixed order, from tv_defect through tv_two_two. It either returns a holder with
 * every field set or throws with the name of the first id it failed to find. The holder has no
 * setters and never touches the texts; callers read the fields and fill the views themselves.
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

public final class LayoutCustomerWarnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDefect;

  @NonNull
  public final TextView tvDefectOrderNum;

  @NonNull
  public final TextView tvDefectTip;

  @NonNull
  public final TextView tvOneOne;

  @NonNull
  public final TextView tvOneTwo;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvThreeOne;

  @NonNull
  public final TextView tvThreeTwo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTwoOne;

  @NonNull
  public final TextView tvTwoTwo;

  /**
   * Private, so instances come only from bind, which checks that none of these arguments is null
   * before calling it.
   */
  private LayoutCustomerWarnBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDefect,
      @NonNull TextView tvDefectOrderNum, @NonNull TextView tvDefectTip, @NonNull TextView tvOneOne,
      @NonNull TextView tvOneTwo, @NonNull TextView tvOrderNum, @NonNull TextView tvShop,
      @NonNull TextView tvThreeOne, @NonNull TextView tvThreeTwo, @NonNull TextView tvTime,
      @NonNull TextView tvTwoOne, @NonNull TextView tvTwoTwo) {
    this.rootView = rootView;
    this.tvDefect = tvDefect;
    this.tvDefectOrderNum = tvDefectOrderNum;
    this.tvDefectTip = tvDefectTip;
    this.tvOneOne = tvOneOne;
    this.tvOneTwo = tvOneTwo;
    this.tvOrderNum = tvOrderNum;
    this.tvShop = tvShop;
    this.tvThreeOne = tvThreeOne;
    this.tvThreeTwo = tvThreeTwo;
    this.tvTime = tvTime;
    this.tvTwoOne = tvTwoOne;
    this.tvTwoTwo = tvTwoTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomerWarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomerWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attachToRoot false lets layout params come from the parent
    // without adding the view. The addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_customer_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomerWarnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, which lets the code after the block know which
      // view was missing.
      id = R.id.tv_defect;
      TextView tvDefect = ViewBindings.findChildViewById(rootView, id);
      if (tvDefect == null) {
        break missingId;
      }

      id = R.id.tv_defect_order_num;
      TextView tvDefectOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDefectOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_defect_tip;
      TextView tvDefectTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDefectTip == null) {
        break missingId;
      }

      id = R.id.tv_one_one;
      TextView tvOneOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOneOne == null) {
        break missingId;
      }

      id = R.id.tv_one_two;
      TextView tvOneTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTwo == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tv_three_one;
      TextView tvThreeOne = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeOne == null) {
        break missingId;
      }

      id = R.id.tv_three_two;
      TextView tvThreeTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeTwo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_two_one;
      TextView tvTwoOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoOne == null) {
        break missingId;
      }

      id = R.id.tv_two_two;
      TextView tvTwoTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoTwo == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The argument order must match the
      // constructor's parameter order: all of them are TextView, so a swap would still compile but
      // bind the wrong views.
      return new LayoutCustomerWarnBinding((LinearLayout) rootView, tvDefect, tvDefectOrderNum,
          tvDefectTip, tvOneOne, tvOneTwo, tvOrderNum, tvShop, tvThreeOne, tvThreeTwo, tvTime,
          tvTwoOne, tvTwoTwo);
    }
    // Example: if only tv_time is missing, the first nine lookups succeed and id is R.id.tv_time
    // when the block exits. tv_two_one and tv_two_two are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
