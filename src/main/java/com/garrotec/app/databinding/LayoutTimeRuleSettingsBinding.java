/*
 * Gives typed access to the ten required child views of the time rule settings layout, among them
 * a RecyclerView, a price input of the app's ErrorEditTextView type and a ViewStub. inflate builds
 * R.layout.layout_time_rule_settings and hands the root to bind, and bind can also be called alone
 * on an already inflated tree. bind checks the IDs one by one in a fixed order and stops at the
 * first absent view, throwing a NullPointerException that names it. The private constructor stores
 * each found view once, so every public field of a returned binding is non-null.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotec.app.R;
import com.garrotec.app.widget.ErrorEditTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutTimeRuleSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionSave;

  @NonNull
  public final ErrorEditTextView etOtherPrice;

  @NonNull
  public final LinearLayout llOther;

  /**
   * ViewStub.inflate removes the stub from its parent, so bind must run while the stub is still in
   * the tree for this lookup to find it as a ViewStub.
   */
  @NonNull
  public final ViewStub loading;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvBidType;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderPriceLabel;

  @NonNull
  public final TextView tvWarning;

  private LayoutTimeRuleSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionSave, @NonNull ErrorEditTextView etOtherPrice,
      @NonNull LinearLayout llOther, @NonNull ViewStub loading, @NonNull RecyclerView rvList,
      @NonNull TextView tvBidType, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvOrderPriceLabel, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.actionSave = actionSave;
    this.etOtherPrice = etOtherPrice;
    this.llOther = llOther;
    this.loading = loading;
    this.rvList = rvList;
    this.tvBidType = tvBidType;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvOrderPriceLabel = tvOrderPriceLabel;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeRuleSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calls the inflater with false so parent only lends layout parameters, then attaches the root
   * with addView when asked. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static LayoutTimeRuleSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_time_rule_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeRuleSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so after a break it is the first missing
    // view, and the views after it are not searched.
    missingId: {
      id = R.id.action_save;
      TextView actionSave = ViewBindings.findChildViewById(rootView, id);
      if (actionSave == null) {
        break missingId;
      }

      id = R.id.et_other_price;
      ErrorEditTextView etOtherPrice = ViewBindings.findChildViewById(rootView, id);
      if (etOtherPrice == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.loading;
      ViewStub loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_bid_type;
      TextView tvBidType = ViewBindings.findChildViewById(rootView, id);
      if (tvBidType == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_price_label;
      TextView tvOrderPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new LayoutTimeRuleSettingsBinding((ConstraintLayout) rootView, actionSave,
          etOtherPrice, llOther, loading, rvList, tvBidType, tvDesc, tvName, tvOrderPriceLabel,
          tvWarning);
    }
    // The error names the view by its full resource name, such as
    // "com.garrotec.app:id/et_other_price", not by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
