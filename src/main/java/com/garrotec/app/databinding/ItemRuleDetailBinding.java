/*
 * Binds the item_rule_detail layout, giving callers its RelativeLayout root and two TextViews as
 * typed fields. Both inflate overloads end in bind, which looks up each child once; the private
 * constructor means every instance comes from bind with all fields non-null.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRuleDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvRuleTimeValue;

  @NonNull
  public final TextView tvRuleValue;

  private ItemRuleDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvRuleTimeValue, @NonNull TextView tvRuleValue) {
    this.rootView = rootView;
    this.tvRuleTimeValue = tvRuleTimeValue;
    this.tvRuleValue = tvRuleValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRuleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRuleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the parent only supplies layout params; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_rule_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRuleDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.tv_rule_time_value;
      TextView tvRuleTimeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRuleTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_rule_value;
      TextView tvRuleValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRuleValue == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ItemRuleDetailBinding((RelativeLayout) rootView, tvRuleTimeValue, tvRuleValue);
    }
    // Reached only through a break, so id holds the failed lookup: if tv_rule_time_value is found
    // but tv_rule_value is not, the message names tv_rule_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
