/*
 * Wraps a layout whose only element is a CmpFeeItem widget. bind checks and casts the view it is
 * given, and that same object serves as both the root and the cmpItem field, so there are no child
 * lookups and no missing-id path.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;
import com.garrotec.app.widget.CmpFeeItem;

import androidx.viewbinding.ViewBinding;

public final class LayoutItemRefundPercentBinding implements ViewBinding {
  @NonNull
  private final CmpFeeItem rootView;

  @NonNull
  public final CmpFeeItem cmpItem;

  private LayoutItemRefundPercentBinding(@NonNull CmpFeeItem rootView, @NonNull CmpFeeItem cmpItem) {
    this.rootView = rootView;
    this.cmpItem = cmpItem;
  }

  @Override
  @NonNull
  public CmpFeeItem getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemRefundPercentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemRefundPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_refund_percent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemRefundPercentBinding bind(@NonNull View rootView) {
    // An explicit null check is needed here, since there is no id lookup that could otherwise fail
    // with a named message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is not a CmpFeeItem.
    CmpFeeItem cmpItem = (CmpFeeItem) rootView;

    return new LayoutItemRefundPercentBinding((CmpFeeItem) rootView, cmpItem);
  }
}
