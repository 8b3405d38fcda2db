/*
 * Binds the ad account setting layout, rooted at a ConstraintLayout. It holds a save action, a
 * budget input of the app's ErrorEditTextView type, two radio groups with their buttons, and an
 * included common loading layout. inflate builds the view tree and hands its root to bind, which
 * checks thirteen required ids in a fixed order and wraps the included loader in its own
 * LayoutCommonLoadBinding. The first missing id aborts binding with a NullPointerException, so
 * callers get either every field set or no binding at all.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.ErrorEditTextView;

public final class LayoutAdAccountSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionSave;

  @NonNull
  public final ErrorEditTextView etBudget;

  @NonNull
  public final LinearLayout llBudget;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Holds a nested binding for the included loading layout rather than a raw view, so its children
   * are reached through that object's own fields.
   */
  @NonNull
  public final LayoutCommonLoadBinding loading;

  @NonNull
  public final RadioButton rb100;

  @NonNull
  public final RadioButton rb25;

  @NonNull
  public final RadioButton rbBudget;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioGroup rgAdd;

  @NonNull
  public final RadioGroup rgBudget;

  @NonNull
  public final TextView tvBudget;

  @NonNull
  public final TextView tvFilter;

  private LayoutAdAccountSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionSave, @NonNull ErrorEditTextView etBudget,
      @NonNull LinearLayout llBudget, @NonNull LinearLayout llContent,
      @NonNull LayoutCommonLoadBinding loading, @NonNull RadioButton rb100,
      @NonNull RadioButton rb25, @NonNull RadioButton rbBudget, @NonNull RadioButton rbNo,
      @NonNull RadioGroup rgAdd, @NonNull RadioGroup rgBudget, @NonNull TextView tvBudget,
      @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.actionSave = actionSave;
    this.etBudget = etBudget;
    this.llBudget = llBudget;
    this.llContent = llContent;
    this.loading = loading;
    this.rb100 = rb100;
    this.rb25 = rb25;
    this.rbBudget = rbBudget;
    this.rbNo = rbNo;
    this.rgAdd = rgAdd;
    this.rgBudget = rgBudget;
    this.tvBudget = tvBudget;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is not attached; the
    // caller adds it wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the root is added to parent
    // in a separate step, which keeps the inflate-then-bind path the same for both cases.
    View root = inflater.inflate(R.layout.layout_ad_account_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdAccountSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action_save;
      TextView actionSave = ViewBindings.findChildViewById(rootView, id);
      if (actionSave == null) {
        break missingId;
      }

      id = R.id.et_budget;
      // The lookup result is assigned to an ErrorEditTextView, so the view at et_budget must be
      // that class or the assignment throws ClassCastException.
      ErrorEditTextView etBudget = ViewBindings.findChildViewById(rootView, id);
      if (etBudget == null) {
        break missingId;
      }

      id = R.id.ll_budget;
      LinearLayout llBudget = ViewBindings.findChildViewById(rootView, id);
      if (llBudget == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.loading;
      // The included root is fetched as a plain View, so only its presence is checked at this
      // point; its inner views are handled by the nested bind on the next step.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The included view is handed to LayoutCommonLoadBinding, and that binding, not the raw
      // view, is what the loading field stores.
      LayoutCommonLoadBinding binding_loading = LayoutCommonLoadBinding.bind(loading);

      id = R.id.rb_100;
      RadioButton rb100 = ViewBindings.findChildViewById(rootView, id);
      if (rb100 == null) {
        break missingId;
      }

      id = R.id.rb_25;
      RadioButton rb25 = ViewBindings.findChildViewById(rootView, id);
      if (rb25 == null) {
        break missingId;
      }

      id = R.id.rb_budget;
      RadioButton rbBudget = ViewBindings.findChildViewById(rootView, id);
      if (rbBudget == null) {
        break missingId;
      }

      id = R.id.rb_no;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rg_add;
      RadioGroup rgAdd = ViewBindings.findChildViewById(rootView, id);
      if (rgAdd == null) {
        break missingId;
      }

      id = R.id.rg_budget;
      RadioGroup rgBudget = ViewBindings.findChildViewById(rootView, id);
      if (rgBudget == null) {
        break missingId;
      }

      id = R.id.tv_budget;
      TextView tvBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvBudget == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // This is reached only after all thirteen lookups succeeded. For example, if both et_budget
      // and tv_filter were absent, the earlier et_budget check would already have broken out, so
      // the error names the first missing id in this order.
      return new LayoutAdAccountSettingBinding((ConstraintLayout) rootView, actionSave, etBudget,
          llBudget, llContent, binding_loading, rb100, rb25, rbBudget, rbNo, rgAdd, rgBudget,
          tvBudget, tvFilter);
    }
    // getResourceName turns the int id back into its package:type/name form so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
