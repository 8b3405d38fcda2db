/*
 * Wraps layout_type_refund_select, whose root is itself a MultiRowsRadioGroup holding three radio
 * buttons. bind reuses the root view as the group field, so sortTypeGroup and getRoot() return the
 * same object, and only the three buttons are looked up by id. inflate always ends in bind, so
 * either path yields a fully populated holder or a NullPointerException naming the missing button.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.MultiRowsRadioGroup;

public final class LayoutTypeRefundSelectBinding implements ViewBinding {
  @NonNull
  private final MultiRowsRadioGroup rootView;

  /**
   * This is the same instance as rootView. It is exposed as a public field, while rootView stays
   * private and is reached through getRoot().
   */
  @NonNull
  public final MultiRowsRadioGroup sortTypeGroup;

  @NonNull
  public final RadioButton sortTypeRefound;

  @NonNull
  public final RadioButton sortTypeRefoundGoods;

  @NonNull
  public final RadioButton sortTypeRefundRate;

  private LayoutTypeRefundSelectBinding(@NonNull MultiRowsRadioGroup rootView,
      @NonNull MultiRowsRadioGroup sortTypeGroup, @NonNull RadioButton sortTypeRefound,
      @NonNull RadioButton sortTypeRefoundGoods, @NonNull RadioButton sortTypeRefundRate) {
    this.rootView = rootView;
    this.sortTypeGroup = sortTypeGroup;
    this.sortTypeRefound = sortTypeRefound;
    this.sortTypeRefoundGoods = sortTypeRefoundGoods;
    this.sortTypeRefundRate = sortTypeRefundRate;
  }

  @Override
  @NonNull
  public MultiRowsRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTypeRefundSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTypeRefundSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the MultiRowsRadioGroup root itself; with attachToRoot true, the
    // inflater would return parent, and bind would receive parent instead of the group.
    View root = inflater.inflate(R.layout.layout_type_refund_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTypeRefundSelectBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its id.
    int id;
    missingId: {
      // The root needs no lookup and no null check. It is cast directly, and a root of any other
      // type throws ClassCastException before any button is searched.
      MultiRowsRadioGroup sortTypeGroup = (MultiRowsRadioGroup) rootView;

      // id is set before each lookup, so a break leaves it naming the missing button. For example,
      // with sort_type_refound_goods absent, sort_type_refound is found first and the message
      // names sort_type_refound_goods.
      id = R.id.sort_type_refound;
      RadioButton sortTypeRefound = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeRefound == null) {
        break missingId;
      }

      id = R.id.sort_type_refound_goods;
      RadioButton sortTypeRefoundGoods = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeRefoundGoods == null) {
        break missingId;
      }

      id = R.id.sort_type_refund_rate;
      RadioButton sortTypeRefundRate = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeRefundRate == null) {
        break missingId;
      }

      return new LayoutTypeRefundSelectBinding((MultiRowsRadioGroup) rootView, sortTypeGroup,
          sortTypeRefound, sortTypeRefoundGoods, sortTypeRefundRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
