/*
 * Inflates the layout_sales_profit_order_item resource and collects typed references to its
 * LinearLayout root and twenty-one named descendants. Two of those descendants are wrapped in
 * nested LayoutCommonProductBinding objects. Both inflate overloads end in bind, and bind is the
 * only caller of the private constructor. bind checks the ids one at a time in a fixed order and
 * throws on the first one it cannot find, so an instance is either fully populated or never
 * created.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Holds no state beyond the view references taken at construction, and the fields are final, so a
 * binding stays tied to the one view tree it was built from.
 */
public final class LayoutSalesProfitOrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flex;

  @NonNull
  public final LayoutCommonProductBinding icProduct1;

  @NonNull
  public final LayoutCommonProductBinding icProduct2;

  @NonNull
  public final View line;

  @NonNull
  public final TextView loading;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView orderPreview;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvFive;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvPromotionAmount;

  @NonNull
  public final TextView tvPromotionAmountLabel;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvType;

  private LayoutSalesProfitOrderItemBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flex, @NonNull LayoutCommonProductBinding icProduct1,
      @NonNull LayoutCommonProductBinding icProduct2, @NonNull View line,
      @NonNull TextView loading, @NonNull ImageView more, @NonNull TextView orderPreview,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountLabel, @NonNull TextView tvChannel,
      @NonNull TextView tvFive, @NonNull TextView tvFour, @NonNull TextView tvOne,
      @NonNull TextView tvOrder, @NonNull TextView tvPromotionAmount,
      @NonNull TextView tvPromotionAmountLabel, @NonNull TextView tvStatus,
      @NonNull TextView tvThree, @NonNull TextView tvTime, @NonNull TextView tvTwo,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.flex = flex;
    this.icProduct1 = icProduct1;
    this.icProduct2 = icProduct2;
    this.line = line;
    this.loading = loading;
    this.more = more;
    this.orderPreview = orderPreview;
    this.tvAmount = tvAmount;
    this.tvAmountLabel = tvAmountLabel;
    this.tvChannel = tvChannel;
    this.tvFive = tvFive;
    this.tvFour = tvFour;
    this.tvOne = tvOne;
    this.tvOrder = tvOrder;
    this.tvPromotionAmount = tvPromotionAmount;
    this.tvPromotionAmountLabel = tvPromotionAmountLabel;
    this.tvStatus = tvStatus;
    this.tvThree = tvThree;
    this.tvTime = tvTime;
    this.tvTwo = tvTwo;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSalesProfitOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is placed in no container and the caller must
    // add getRoot() to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSalesProfitOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when attachToParent is true. parent only
    // supplies layout params for the root, and attaching is done by hand below, so the same bind
    // step runs either way.
    View root = inflater.inflate(R.layout.layout_sales_profit_order_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called directly on an already-inflated tree of this layout, not only from inflate; it
   * inflates nothing itself.
   */
  @NonNull
  public static LayoutSalesProfitOrderItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; id then names it in the exception.
    int id;
    // Lookups run in the order shown. If tv_status and tv_time were both missing, the message
    // would name tv_status, because the block is left at the first miss.
    missingId: {
      id = R.id.flex;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, so the root can never satisfy one of these ids.
      FlexboxLayout flex = ViewBindings.findChildViewById(rootView, id);
      if (flex == null) {
        break missingId;
      }

      id = R.id.ic_product1;
      View icProduct1;
      icProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (icProduct1 == null) {
        break missingId;
      }
      // Binding the included layout right after finding it means that a missing child inside
      // ic_product1 throws from LayoutCommonProductBinding.bind before ic_product2 or any later id
      // is checked.
      LayoutCommonProductBinding binding_icProduct1 = LayoutCommonProductBinding.bind(icProduct1);

      id = R.id.ic_product2;
      View icProduct2;
      icProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (icProduct2 == null) {
        break missingId;
      }
      LayoutCommonProductBinding binding_icProduct2 = LayoutCommonProductBinding.bind(icProduct2);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loading;
      TextView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.order_preview;
      TextView orderPreview = ViewBindings.findChildViewById(rootView, id);
      if (orderPreview == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_label;
      TextView tvAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_five;
      TextView tvFive = ViewBindings.findChildViewById(rootView, id);
      if (tvFive == null) {
        break missingId;
      }

      id = R.id.tv_four;
      TextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_promotion_amount;
      TextView tvPromotionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionAmount == null) {
        break missingId;
      }

      id = R.id.tv_promotion_amount_label;
      TextView tvPromotionAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root of another type. The arguments
      // must stay in the constructor's parameter order, since most share the TextView type and a
      // swap would still compile.
      return new LayoutSalesProfitOrderItemBinding((LinearLayout) rootView, flex,
          binding_icProduct1, binding_icProduct2, line, loading, more, orderPreview, tvAmount,
          tvAmountLabel, tvChannel, tvFive, tvFour, tvOne, tvOrder, tvPromotionAmount,
          tvPromotionAmountLabel, tvStatus, tvThree, tvTime, tvTwo, tvType);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the absent view rather than showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
