/*
 * Wraps one inflated settings layout in an object with a typed, non-null field for the root and
 * for each of its thirty-two named child views. Callers get an instance from one of the two
 * inflate methods or from bind. The inflate methods build the view tree and always finish by
 * calling bind. bind looks up every child by resource id and hands them to the private
 * constructor. No instance is created unless every lookup succeeds, so a layout that lacks any
 * listed id, or whose root is not a ConstraintLayout, ends in an exception rather than a partly
 * filled binding.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.ErrorEditTextView;
import com.garrotec.app.widget.MultiRowsRadioGroup;

public final class LayoutAdAiTargetSettingBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and returned by getRoot. Its type is ConstraintLayout
   * because bind casts the passed root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionSave;

  @NonNull
  public final ConstraintLayout clProductsExpand;

  /**
   * Typed as the app's ErrorEditTextView, so the view found under et_acos must be of that class. A
   * plain EditText under that id would fail with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ErrorEditTextView etAcos;

  @NonNull
  public final ErrorEditTextView etBudget;

  @NonNull
  public final EditText etTargetName;

  @NonNull
  public final LinearLayout llAggressive;

  @NonNull
  public final LinearLayout llManageMode;

  @NonNull
  public final LinearLayout llNewLaunch;

  @NonNull
  public final LinearLayout llProductSection;

  @NonNull
  public final LinearLayout llProducts;

  @NonNull
  public final LinearLayout llStable;

  @NonNull
  public final LinearLayout llStrategy;

  /**
   * A ViewStub placeholder. Once the stub is inflated it removes itself from the hierarchy, so
   * this field keeps pointing at the stub object rather than at the layout it produced.
   */
  @NonNull
  public final ViewStub loading;

  @NonNull
  public final RadioButton rbAggressive;

  @NonNull
  public final RadioButton rbManageModeValue;

  @NonNull
  public final RadioButton rbNewLaunch;

  @NonNull
  public final RadioButton rbStable;

  @NonNull
  public final MultiRowsRadioGroup rgSort;

  @NonNull
  public final TextView tvAcosLabel;

  @NonNull
  public final TextView tvAcosLabel1;

  @NonNull
  public final TextView tvAdStrategy;

  @NonNull
  public final TextView tvAggressiveTip;

  @NonNull
  public final TextView tvAllBudgetLabel;

  @NonNull
  public final TextView tvAllBudgetLabel1;

  @NonNull
  public final TextView tvCampaignLabel;

  @NonNull
  public final TextView tvCampaignValue;

  @NonNull
  public final TextView tvManageModeLabel;

  @NonNull
  public final TextView tvNewLaunchTip;

  @NonNull
  public final TextView tvProductsExpand;

  @NonNull
  public final TextView tvProductsLabel;

  @NonNull
  public final TextView tvStableTip;

  @NonNull
  public final TextView tvTargetLabel;

  private LayoutAdAiTargetSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionSave, @NonNull ConstraintLayout clProductsExpand,
      @NonNull ErrorEditTextView etAcos, @NonNull ErrorEditTextView etBudget,
      @NonNull EditText etTargetName, @NonNull LinearLayout llAggressive,
      @NonNull LinearLayout llManageMode, @NonNull LinearLayout llNewLaunch,
      @NonNull LinearLayout llProductSection, @NonNull LinearLayout llProducts,
      @NonNull LinearLayout llStable, @NonNull LinearLayout llStrategy, @NonNull ViewStub loading,
      @NonNull RadioButton rbAggressive, @NonNull RadioButton rbManageModeValue,
      @NonNull RadioButton rbNewLaunch, @NonNull RadioButton rbStable,
      @NonNull MultiRowsRadioGroup rgSort, @NonNull TextView tvAcosLabel,
      @NonNull TextView tvAcosLabel1, @NonNull TextView tvAdStrategy,
      @NonNull TextView tvAggressiveTip, @NonNull TextView tvAllBudgetLabel,
      @NonNull TextView tvAllBudgetLabel1, @NonNull TextView tvCampaignLabel,
      @NonNull TextView tvCampaignValue, @NonNull TextView tvManageModeLabel,
      @NonNull TextView tvNewLaunchTip, @NonNull TextView tvProductsExpand,
      @NonNull TextView tvProductsLabel, @NonNull TextView tvStableTip,
      @NonNull TextView tvTargetLabel) {
    // Only copies references; it neither checks the arguments nor touches the views.
    this.rootView = rootView;
    this.actionSave = actionSave;
    this.clProductsExpand = clProductsExpand;
    this.etAcos = etAcos;
    this.etBudget = etBudget;
    this.etTargetName = etTargetName;
    this.llAggressive = llAggressive;
    this.llManageMode = llManageMode;
    this.llNewLaunch = llNewLaunch;
    this.llProductSection = llProductSection;
    this.llProducts = llProducts;
    this.llStable = llStable;
    this.llStrategy = llStrategy;
    this.loading = loading;
    this.rbAggressive = rbAggressive;
    this.rbManageModeValue = rbManageModeValue;
    this.rbNewLaunch = rbNewLaunch;
    this.rbStable = rbStable;
    this.rgSort = rgSort;
    this.tvAcosLabel = tvAcosLabel;
    this.tvAcosLabel1 = tvAcosLabel1;
    this.tvAdStrategy = tvAdStrategy;
    this.tvAggressiveTip = tvAggressiveTip;
    this.tvAllBudgetLabel = tvAllBudgetLabel;
    this.tvAllBudgetLabel1 = tvAllBudgetLabel1;
    this.tvCampaignLabel = tvCampaignLabel;
    this.tvCampaignValue = tvCampaignValue;
    this.tvManageModeLabel = tvManageModeLabel;
    this.tvNewLaunchTip = tvNewLaunchTip;
    this.tvProductsExpand = tvProductsExpand;
    this.tvProductsLabel = tvProductsLabel;
    this.tvStableTip = tvStableTip;
    this.tvTargetLabel = tvTargetLabel;
  }

  /**
   * Satisfies ViewBinding with a ConstraintLayout return type, so callers can use the root's
   * layout API without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not turned into layout
   * parameters and the root is not attached anywhere. The caller adds getRoot() to a container
   * itself.
   */
  @NonNull
  public static LayoutAdAiTargetSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdAiTargetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so the parent is used only to create layout parameters
    // for the root, and attaching happens explicitly below. This way inflate returns the layout's
    // own root rather than the parent, and bind needs exactly that root.
    View root = inflater.inflate(R.layout.layout_ad_ai_target_setting, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child is missing, the root has already been added to
    // the parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any root view whose tree holds all the ids looked up below, including one inflated
   * elsewhere. It inflates nothing and does not change the views.
   */
  @NonNull
  public static LayoutAdAiTargetSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several ids are absent the message names the first
      // one. For example, if both action_save and tv_target_label are missing, the exception
      // reports action_save.
      id = R.id.action_save;
      // findChildViewById is generic, so the found view is cast to the declared type at this
      // assignment. A view of another class under this id throws ClassCastException instead of
      // reaching the null check.
      TextView actionSave = ViewBindings.findChildViewById(rootView, id);
      if (actionSave == null) {
        break missingId;
      }

      id = R.id.cl_products_expand;
      ConstraintLayout clProductsExpand = ViewBindings.findChildViewById(rootView, id);
      if (clProductsExpand == null) {
        break missingId;
      }

      id = R.id.et_acos;
      ErrorEditTextView etAcos = ViewBindings.findChildViewById(rootView, id);
      if (etAcos == null) {
        break missingId;
      }

      id = R.id.et_budget;
      ErrorEditTextView etBudget = ViewBindings.findChildViewById(rootView, id);
      if (etBudget == null) {
        break missingId;
      }

      id = R.id.et_target_name;
      EditText etTargetName = ViewBindings.findChildViewById(rootView, id);
      if (etTargetName == null) {
        break missingId;
      }

      id = R.id.ll_aggressive;
      LinearLayout llAggressive = ViewBindings.findChildViewById(rootView, id);
      if (llAggressive == null) {
        break missingId;
      }

      id = R.id.ll_manage_mode;
      LinearLayout llManageMode = ViewBindings.findChildViewById(rootView, id);
      if (llManageMode == null) {
        break missingId;
      }

      id = R.id.ll_new_launch;
      LinearLayout llNewLaunch = ViewBindings.findChildViewById(rootView, id);
      if (llNewLaunch == null) {
        break missingId;
      }

      id = R.id.ll_product_section;
      LinearLayout llProductSection = ViewBindings.findChildViewById(rootView, id);
      if (llProductSection == null) {
        break missingId;
      }

      id = R.id.ll_products;
      LinearLayout llProducts = ViewBindings.findChildViewById(rootView, id);
      if (llProducts == null) {
        break missingId;
      }

      id = R.id.ll_stable;
      LinearLayout llStable = ViewBindings.findChildViewById(rootView, id);
      if (llStable == null) {
        break missingId;
      }

      id = R.id.ll_strategy;
      LinearLayout llStrategy = ViewBindings.findChildViewById(rootView, id);
      if (llStrategy == null) {
        break missingId;
      }

      // The stub itself is looked up, so this succeeds only while some view under the root still
      // carries the loading id. After the stub has been inflated and has left the tree, binding
      // the same root again can stop here.
      id = R.id.loading;
      ViewStub loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rb_aggressive;
      RadioButton rbAggressive = ViewBindings.findChildViewById(rootView, id);
      if (rbAggressive == null) {
        break missingId;
      }

      id = R.id.rb_manage_mode_value;
      RadioButton rbManageModeValue = ViewBindings.findChildViewById(rootView, id);
      if (rbManageModeValue == null) {
        break missingId;
      }

      id = R.id.rb_new_launch;
      RadioButton rbNewLaunch = ViewBindings.findChildViewById(rootView, id);
      if (rbNewLaunch == null) {
        break missingId;
      }

      id = R.id.rb_stable;
      RadioButton rbStable = ViewBindings.findChildViewById(rootView, id);
      if (rbStable == null) {
        break missingId;
      }

      id = R.id.rg_sort;
      // rg_sort must be the app's MultiRowsRadioGroup. The four radio buttons are bound as
      // separate fields above, so reaching them does not go through the group.
      MultiRowsRadioGroup rgSort = ViewBindings.findChildViewById(rootView, id);
      if (rgSort == null) {
        break missingId;
      }

      id = R.id.tv_acos_label;
      TextView tvAcosLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAcosLabel == null) {
        break missingId;
      }

      id = R.id.tv_acos_label1;
      TextView tvAcosLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAcosLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_ad_strategy;
      TextView tvAdStrategy = ViewBindings.findChildViewById(rootView, id);
      if (tvAdStrategy == null) {
        break missingId;
      }

      id = R.id.tv_aggressive_tip;
      TextView tvAggressiveTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAggressiveTip == null) {
        break missingId;
      }

      id = R.id.tv_all_budget_label;
      TextView tvAllBudgetLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAllBudgetLabel == null) {
        break missingId;
      }

      id = R.id.tv_all_budget_label1;
      TextView tvAllBudgetLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAllBudgetLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_campaign_label;
      TextView tvCampaignLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignLabel == null) {
        break missingId;
      }

      id = R.id.tv_campaign_value;
      TextView tvCampaignValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignValue == null) {
        break missingId;
      }

      id = R.id.tv_manage_mode_label;
      TextView tvManageModeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvManageModeLabel == null) {
        break missingId;
      }

      id = R.id.tv_new_launch_tip;
      TextView tvNewLaunchTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNewLaunchTip == null) {
        break missingId;
      }

      id = R.id.tv_products_expand;
      TextView tvProductsExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsExpand == null) {
        break missingId;
      }

      id = R.id.tv_products_label;
      TextView tvProductsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsLabel == null) {
        break missingId;
      }

      id = R.id.tv_stable_tip;
      TextView tvStableTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStableTip == null) {
        break missingId;
      }

      id = R.id.tv_target_label;
      TextView tvTargetLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetLabel == null) {
        break missingId;
      }
      // Reached only after all thirty-two children were found. The cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new LayoutAdAiTargetSettingBinding((ConstraintLayout) rootView, actionSave,
          clProductsExpand, etAcos, etBudget, etTargetName, llAggressive, llManageMode, llNewLaunch,
          llProductSection, llProducts, llStable, llStrategy, loading, rbAggressive,
          rbManageModeValue, rbNewLaunch, rbStable, rgSort, tvAcosLabel, tvAcosLabel1, tvAdStrategy,
          tvAggressiveTip, tvAllBudgetLabel, tvAllBudgetLabel1, tvCampaignLabel, tvCampaignValue,
          tvManageModeLabel, tvNewLaunchTip, tvProductsExpand, tvProductsLabel, tvStableTip,
          tvTargetLabel);
    }
    // getResourceName turns the numeric id into package:type/name for the message, e.g.
    // "com.garrotec.app:id/tv_target_label".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with missing fields.
    // Both inflate methods pass this exception on unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
