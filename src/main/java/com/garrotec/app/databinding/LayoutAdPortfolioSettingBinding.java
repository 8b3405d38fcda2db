/*
 * Binds the views of the layout_ad_portfolio_setting layout to typed final fields, so callers
 * reach them without looking them up by ID. Both inflate overloads inflate that layout and pass
 * its root to bind. bind looks up each required child by ID in a fixed order and calls the private
 * constructor only after every lookup has succeeded, so every instance holds a non-null reference
 * in each field. If any lookup fails, bind throws a NullPointerException naming the first absent
 * ID instead of returning a partial binding. The view with ID loading is wrapped in a
 * LayoutCommonLoadBinding rather than kept as a plain view.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;
import com.garrotec.app.widget.ErrorEditTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Implementing ViewBinding lets code that handles any binding reach the inflated tree through
 * getRoot.
 */
public final class LayoutAdPortfolioSettingBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so a layout whose root has another type
   * fails there with a ClassCastException before this field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and assigned once in the constructor, so it keeps pointing at the
   * view that bind found.
   */
  @NonNull
  public final TextView actionSave;

  @NonNull
  public final TextView endDateValue;

  @NonNull
  public final TextView endDateValue1;

  @NonNull
  public final ErrorEditTextView etBudget;

  @NonNull
  public final ErrorEditTextView etBudget1;

  @NonNull
  public final ErrorEditTextView etCampaign;

  @NonNull
  public final LinearLayout llBudget;

  @NonNull
  public final LinearLayout llMonth;

  /**
   * Holds the nested binding built from the view with ID loading, not that view itself.
   */
  @NonNull
  public final LayoutCommonLoadBinding loading;

  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbScope;

  @NonNull
  public final RadioGroup rgBudget;

  @NonNull
  public final TextView startDateValue;

  @NonNull
  public final TextView tvCampaignName;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabel1;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views it has
   * already checked for null.
   */
  private LayoutAdPortfolioSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionSave, @NonNull TextView endDateValue,
      @NonNull TextView endDateValue1, @NonNull ErrorEditTextView etBudget,
      @NonNull ErrorEditTextView etBudget1, @NonNull ErrorEditTextView etCampaign,
      @NonNull LinearLayout llBudget, @NonNull LinearLayout llMonth,
      @NonNull LayoutCommonLoadBinding loading, @NonNull RadioButton rbMonth,
      @NonNull RadioButton rbNo, @NonNull RadioButton rbScope, @NonNull RadioGroup rgBudget,
      @NonNull TextView startDateValue, @NonNull TextView tvCampaignName,
      @NonNull TextView tvLabel, @NonNull TextView tvLabel1) {
    this.rootView = rootView;
    this.actionSave = actionSave;
    this.endDateValue = endDateValue;
    this.endDateValue1 = endDateValue1;
    this.etBudget = etBudget;
    this.etBudget1 = etBudget1;
    this.etCampaign = etCampaign;
    this.llBudget = llBudget;
    this.llMonth = llMonth;
    this.loading = loading;
    this.rbMonth = rbMonth;
    this.rbNo = rbNo;
    this.rbScope = rbScope;
    this.rgBudget = rgBudget;
    this.startDateValue = startDateValue;
    this.tvCampaignName = tvCampaignName;
    this.tvLabel = tvLabel;
    this.tvLabel1 = tvLabel1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes of the layout's root get no parent to
   * resolve against, and nothing is attached.
   */
  @NonNull
  public static LayoutAdPortfolioSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdPortfolioSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and attaching is
    // done below, so that inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_ad_portfolio_setting, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a failed lookup throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutAdPortfolioSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.action_save;
      // findChildViewById searches below rootView and returns the type the variable asks for; a
      // view of another class under this ID fails with a ClassCastException at this assignment.
      TextView actionSave = ViewBindings.findChildViewById(rootView, id);
      if (actionSave == null) {
        break missingId;
      }

      id = R.id.end_date_value;
      TextView endDateValue = ViewBindings.findChildViewById(rootView, id);
      if (endDateValue == null) {
        break missingId;
      }

      id = R.id.end_date_value1;
      TextView endDateValue1 = ViewBindings.findChildViewById(rootView, id);
      if (endDateValue1 == null) {
        break missingId;
      }

      id = R.id.et_budget;
      ErrorEditTextView etBudget = ViewBindings.findChildViewById(rootView, id);
      if (etBudget == null) {
        break missingId;
      }

      id = R.id.et_budget1;
      ErrorEditTextView etBudget1 = ViewBindings.findChildViewById(rootView, id);
      if (etBudget1 == null) {
        break missingId;
      }

      id = R.id.et_campaign;
      ErrorEditTextView etCampaign = ViewBindings.findChildViewById(rootView, id);
      if (etCampaign == null) {
        break missingId;
      }

      id = R.id.ll_budget;
      LinearLayout llBudget = ViewBindings.findChildViewById(rootView, id);
      if (llBudget == null) {
        break missingId;
      }

      id = R.id.ll_month;
      LinearLayout llMonth = ViewBindings.findChildViewById(rootView, id);
      if (llMonth == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining IDs are
      // checked. If a later ID is missing, this object is dropped along with the exception.
      LayoutCommonLoadBinding binding_loading = LayoutCommonLoadBinding.bind(loading);

      id = R.id.rb_month;
      RadioButton rbMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbMonth == null) {
        break missingId;
      }

      id = R.id.rb_no;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rb_scope;
      RadioButton rbScope = ViewBindings.findChildViewById(rootView, id);
      if (rbScope == null) {
        break missingId;
      }

      id = R.id.rg_budget;
      RadioGroup rgBudget = ViewBindings.findChildViewById(rootView, id);
      if (rgBudget == null) {
        break missingId;
      }

      id = R.id.start_date_value;
      TextView startDateValue = ViewBindings.findChildViewById(rootView, id);
      if (startDateValue == null) {
        break missingId;
      }

      id = R.id.tv_campaign_name;
      TextView tvCampaignName = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignName == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_label1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      // Reached only when all 17 lookups have returned a view.
      return new LayoutAdPortfolioSettingBinding((ConstraintLayout) rootView, actionSave,
          endDateValue, endDateValue1, etBudget, etBudget1, etCampaign, llBudget, llMonth,
          binding_loading, rbMonth, rbNo, rbScope, rgBudget, startDateValue, tvCampaignName,
          tvLabel, tvLabel1);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name. For example,
    // if rb_no is absent, the lookups through loading and rb_month pass, id equals R.id.rb_no, and
    // the message ends in id/rb_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
