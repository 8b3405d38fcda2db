/*
 * Binds the layout_gp_payment layout: a ConstraintLayout root with a Button, a nested
 * ConstraintLayout, a LinearLayout, a ViewStub and eleven TextViews. Ten of those TextViews form
 * label and value pairs for item, price, seller, start and end, and the eleventh is a separate tip
 * text. inflate creates the tree, and bind looks up all fifteen ids in field order. Only a full
 * set yields a binding; otherwise a NullPointerException names the first missing id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutGpPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buyNow;

  /**
   * Bound here only as a container. bind does not check which of the other views sit inside it,
   * because each lookup searches the whole tree below the root.
   */
  @NonNull
  public final ConstraintLayout clEnd;

  @NonNull
  public final LinearLayout llSubs;

  /**
   * Holds the ViewStub, not the layout it inflates. After ViewStub.inflate the stub leaves the
   * hierarchy, so this field still returns the detached stub, and the inflated view must be taken
   * from inflate's return value.
   */
  @NonNull
  public final ViewStub loading;

  @NonNull
  public final TextView tvEndLabel;

  @NonNull
  public final TextView tvEndValue;

  @NonNull
  public final TextView tvItemLabel;

  @NonNull
  public final TextView tvItemValue;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvPriceValue;

  @NonNull
  public final TextView tvSellerLabel;

  @NonNull
  public final TextView tvSellerValue;

  @NonNull
  public final TextView tvStartLabel;

  @NonNull
  public final TextView tvStartValue;

  @NonNull
  public final TextView tvSubsTip;

  /**
   * Private; only bind calls it, once all fifteen views have been found.
   */
  private LayoutGpPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull Button buyNow,
      @NonNull ConstraintLayout clEnd, @NonNull LinearLayout llSubs, @NonNull ViewStub loading,
      @NonNull TextView tvEndLabel, @NonNull TextView tvEndValue, @NonNull TextView tvItemLabel,
      @NonNull TextView tvItemValue, @NonNull TextView tvPriceLabel, @NonNull TextView tvPriceValue,
      @NonNull TextView tvSellerLabel, @NonNull TextView tvSellerValue,
      @NonNull TextView tvStartLabel, @NonNull TextView tvStartValue,
      @NonNull TextView tvSubsTip) {
    this.rootView = rootView;
    this.buyNow = buyNow;
    this.clEnd = clEnd;
    this.llSubs = llSubs;
    this.loading = loading;
    this.tvEndLabel = tvEndLabel;
    this.tvEndValue = tvEndValue;
    this.tvItemLabel = tvItemLabel;
    this.tvItemValue = tvItemValue;
    this.tvPriceLabel = tvPriceLabel;
    this.tvPriceValue = tvPriceValue;
    this.tvSellerLabel = tvSellerLabel;
    this.tvSellerValue = tvSellerValue;
    this.tvStartLabel = tvStartLabel;
    this.tvStartValue = tvStartValue;
    this.tvSubsTip = tvSubsTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGpPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGpPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. The parent, if given, only shapes
    // the layout params.
    View root = inflater.inflate(R.layout.layout_gp_payment, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGpPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Fifteen lookups run in field order. For example, if both tv_price_value and tv_subs_tip are
    // missing, the first nine lookups pass, the break at tv_price_value fires, and only that id is
    // reported.
    missingId: {
      id = R.id.buy_now;
      Button buyNow = ViewBindings.findChildViewById(rootView, id);
      if (buyNow == null) {
        break missingId;
      }

      id = R.id.cl_end;
      ConstraintLayout clEnd = ViewBindings.findChildViewById(rootView, id);
      if (clEnd == null) {
        break missingId;
      }

      id = R.id.ll_subs;
      LinearLayout llSubs = ViewBindings.findChildViewById(rootView, id);
      if (llSubs == null) {
        break missingId;
      }

      id = R.id.loading;
      // The lookup finds a ViewStub only while it is still in the hierarchy, that is, before it
      // has been inflated.
      ViewStub loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tv_end_label;
      TextView tvEndLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEndLabel == null) {
        break missingId;
      }

      id = R.id.tv_end_value;
      TextView tvEndValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValue == null) {
        break missingId;
      }

      id = R.id.tv_item_label;
      TextView tvItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLabel == null) {
        break missingId;
      }

      id = R.id.tv_item_value;
      TextView tvItemValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemValue == null) {
        break missingId;
      }

      id = R.id.tv_price_label;
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_price_value;
      TextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_seller_label;
      TextView tvSellerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerLabel == null) {
        break missingId;
      }

      id = R.id.tv_seller_value;
      TextView tvSellerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerValue == null) {
        break missingId;
      }

      id = R.id.tv_start_label;
      TextView tvStartLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLabel == null) {
        break missingId;
      }

      id = R.id.tv_start_value;
      TextView tvStartValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValue == null) {
        break missingId;
      }

      id = R.id.tv_subs_tip;
      TextView tvSubsTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsTip == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other
      // type.
      return new LayoutGpPaymentBinding((ConstraintLayout) rootView, buyNow, clEnd, llSubs, loading,
          tvEndLabel, tvEndValue, tvItemLabel, tvItemValue, tvPriceLabel, tvPriceValue,
          tvSellerLabel, tvSellerValue, tvStartLabel, tvStartValue, tvSubsTip);
    }
    // Resolves the id of the failed lookup to its resource name, so the message reads as an id
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
