/*
 * Binds the views of the smart price detail layout to typed fields, so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind, as does a caller that already
 * holds an inflated root. bind looks up each required child, wraps the product header include in
 * its own binding, and hands everything to the private constructor. Every field is final and set
 * once. If a required child is absent, bind throws instead of returning a partly filled binding,
 * so each field of a returned binding is non-null.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

/**
 * Implements ViewBinding, so generic code can take the root through getRoot without knowing which
 * layout this is.
 */
public final class LayoutSmartPriceDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type is ConstraintLayout because bind casts
   * the inflated root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llDefaultPrice;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llPriceRange;

  @NonNull
  public final LinearLayout llRule;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final LinearLayout llTimeRule;

  /**
   * Holds the stub object itself. Once the stub is inflated it leaves the hierarchy, but this
   * field still refers to the stub, not to the content it inflated.
   */
  @NonNull
  public final ViewStub loading;

  /**
   * A nested binding for the included header. The header's own children are reached through it,
   * not through fields of this class.
   */
  @NonNull
  public final LayoutMultiProductHeaderBinding productHeader;

  @NonNull
  public final TextView statusName;

  @NonNull
  public final ImageView switchStatus;

  @NonNull
  public final TextView tvBuyBox;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvCurrentPriceLabel;

  @NonNull
  public final TextView tvDefaultPrice;

  @NonNull
  public final TextView tvDefaultPriceLabel;

  @NonNull
  public final TextView tvLowPrice;

  @NonNull
  public final TextView tvMaxPrice;

  @NonNull
  public final TextView tvMaxPriceLabel;

  @NonNull
  public final TextView tvMinPrice;

  @NonNull
  public final TextView tvMinPriceLabel;

  @NonNull
  public final TextView tvPriceRangeLabel;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTimeRule;

  @NonNull
  public final TextView warning;

  /**
   * Arguments are assigned purely by position and must line up with the call at the end of bind.
   * Many parameters are TextViews, so swapping two of them still compiles and silently binds the
   * wrong views.
   */
  private LayoutSmartPriceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llDefaultPrice, @NonNull LinearLayout llDetail,
      @NonNull LinearLayout llHistory, @NonNull LinearLayout llPriceRange,
      @NonNull LinearLayout llRule, @NonNull LinearLayout llSwitch,
      @NonNull LinearLayout llTimeRule, @NonNull ViewStub loading,
      @NonNull LayoutMultiProductHeaderBinding productHeader, @NonNull TextView statusName,
      @NonNull ImageView switchStatus, @NonNull TextView tvBuyBox, @NonNull TextView tvCurrentPrice,
      @NonNull TextView tvCurrentPriceLabel, @NonNull TextView tvDefaultPrice,
      @NonNull TextView tvDefaultPriceLabel, @NonNull TextView tvLowPrice,
      @NonNull TextView tvMaxPrice, @NonNull TextView tvMaxPriceLabel,
      @NonNull TextView tvMinPrice, @NonNull TextView tvMinPriceLabel,
      @NonNull TextView tvPriceRangeLabel, @NonNull TextView tvRule, @NonNull TextView tvTimeRule,
      @NonNull TextView warning) {
    this.rootView = rootView;
    this.llDefaultPrice = llDefaultPrice;
    this.llDetail = llDetail;
    this.llHistory = llHistory;
    this.llPriceRange = llPriceRange;
    this.llRule = llRule;
    this.llSwitch = llSwitch;
    this.llTimeRule = llTimeRule;
    this.loading = loading;
    this.productHeader = productHeader;
    this.statusName = statusName;
    this.switchStatus = switchStatus;
    this.tvBuyBox = tvBuyBox;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvCurrentPriceLabel = tvCurrentPriceLabel;
    this.tvDefaultPrice = tvDefaultPrice;
    this.tvDefaultPriceLabel = tvDefaultPriceLabel;
    this.tvLowPrice = tvLowPrice;
    this.tvMaxPrice = tvMaxPrice;
    this.tvMaxPriceLabel = tvMaxPriceLabel;
    this.tvMinPrice = tvMinPrice;
    this.tvMinPriceLabel = tvMinPriceLabel;
    this.tvPriceRangeLabel = tvPriceRangeLabel;
    this.tvRule = tvRule;
    this.tvTimeRule = tvTimeRule;
    this.warning = warning;
  }

  /**
   * Returns the same instance on every call. The return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root gets no layout params from a container and is not attached,
   * so the caller must add it somewhere.
   */
  @NonNull
  public static LayoutSmartPriceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmartPriceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit the parent's type.
    // Passing false stops it from attaching, so the layout's own root comes back rather than the
    // parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.layout_smart_price_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartPriceDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that lookup's
    // resource id, which skips the return. The code after the block therefore runs only on
    // failure. For example, if ll_detail and warning are both missing, the lookups stop at
    // ll_detail, warning is never checked, and the message names ll_detail.
    missingId: {
      id = R.id.ll_default_price;
      // The generic lookup is assigned to a typed local, so a view with this id but of another
      // class throws ClassCastException here rather than taking the missing-view path.
      LinearLayout llDefaultPrice = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultPrice == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_price_range;
      LinearLayout llPriceRange = ViewBindings.findChildViewById(rootView, id);
      if (llPriceRange == null) {
        break missingId;
      }

      id = R.id.ll_rule;
      LinearLayout llRule = ViewBindings.findChildViewById(rootView, id);
      if (llRule == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.ll_time_rule;
      LinearLayout llTimeRule = ViewBindings.findChildViewById(rootView, id);
      if (llTimeRule == null) {
        break missingId;
      }

      id = R.id.loading;
      ViewStub loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.product_header;
      View productHeader = ViewBindings.findChildViewById(rootView, id);
      if (productHeader == null) {
        break missingId;
      }
      // Binding the header applies that class's own checks to the header's children. A child
      // missing there throws from inside that call, before any of the remaining lookups below run.
      LayoutMultiProductHeaderBinding binding_productHeader = LayoutMultiProductHeaderBinding.bind(productHeader);

      id = R.id.status_name;
      TextView statusName = ViewBindings.findChildViewById(rootView, id);
      if (statusName == null) {
        break missingId;
      }

      id = R.id.switch_status;
      ImageView switchStatus = ViewBindings.findChildViewById(rootView, id);
      if (switchStatus == null) {
        break missingId;
      }

      id = R.id.tv_buy_box;
      TextView tvBuyBox = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyBox == null) {
        break missingId;
      }

      id = R.id.tv_current_price;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_current_price_label;
      TextView tvCurrentPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_default_price;
      TextView tvDefaultPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultPrice == null) {
        break missingId;
      }

      id = R.id.tv_default_price_label;
      TextView tvDefaultPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_low_price;
      TextView tvLowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLowPrice == null) {
        break missingId;
      }

      id = R.id.tv_max_price;
      TextView tvMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPrice == null) {
        break missingId;
      }

      id = R.id.tv_max_price_label;
      TextView tvMaxPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_min_price;
      TextView tvMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPrice == null) {
        break missingId;
      }

      id = R.id.tv_min_price_label;
      TextView tvMinPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_price_range_label;
      TextView tvPriceRangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRangeLabel == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_time_rule;
      TextView tvTimeRule = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRule == null) {
        break missingId;
      }

      id = R.id.warning;
      TextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, and only after every lookup has succeeded.
      return new LayoutSmartPriceDetailBinding((ConstraintLayout) rootView, llDefaultPrice, llDetail,
          llHistory, llPriceRange, llRule, llSwitch, llTimeRule, loading, binding_productHeader,
          statusName, switchStatus, tvBuyBox, tvCurrentPrice, tvCurrentPriceLabel, tvDefaultPrice,
          tvDefaultPriceLabel, tvLowPrice, tvMaxPrice, tvMaxPriceLabel, tvMinPrice, tvMinPriceLabel,
          tvPriceRangeLabel, tvRule, tvTimeRule, warning);
    }
    // Turns the numeric id into its full resource name so the message says which view is missing,
    // rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
