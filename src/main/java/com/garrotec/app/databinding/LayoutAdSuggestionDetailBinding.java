/*
 * Holds typed references to the forty views that layout_ad_suggestion_detail, rooted in a
 * ConstraintLayout, declares by id. These are thirty text views, an edit text, a ConstraintLayout,
 * five LinearLayouts, a list and two includes of the same layout. inflate creates the tree and
 * passes it to bind, which resolves the ids in alphabetical order and binds each include through
 * LayoutSmallProductInfoBinding. bind then either builds the binding or throws naming the first id
 * it could not find. Callers afterwards use the public final fields and getRoot; no member here
 * changes a view.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAdSuggestionDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * budgetBidding through budgetType are eight text views with ids starting budget_. The seven
   * target fields below follow the same naming but have no keyword entry, so the two groups differ
   * by exactly that one view.
   */
  @NonNull
  public final TextView budgetBidding;

  @NonNull
  public final TextView budgetCampaign;

  @NonNull
  public final TextView budgetGroup;

  @NonNull
  public final TextView budgetKeyword;

  @NonNull
  public final TextView budgetMatchType;

  @NonNull
  public final TextView budgetTarget;

  @NonNull
  public final TextView budgetTime;

  @NonNull
  public final TextView budgetType;

  @NonNull
  public final ConstraintLayout clSuggestion;

  /**
   * The only editable view in this binding. It is typed EditText, so the view under et_budget must
   * be an EditText or a subclass.
   */
  @NonNull
  public final EditText etBudget;

  /**
   * icProduct and icTarget are two separate LayoutSmallProductInfoBinding instances, each made
   * from its own included root. Identical ids inside the two includes therefore resolve to
   * different views.
   */
  @NonNull
  public final LayoutSmallProductInfoBinding icProduct;

  @NonNull
  public final LayoutSmallProductInfoBinding icTarget;

  /**
   * Each of the five LinearLayout fields is found directly below the root by its own id, whatever
   * nesting the layout uses, because lookups search all descendants.
   */
  @NonNull
  public final LinearLayout llSearchTerm;

  @NonNull
  public final LinearLayout llSearchTermReason;

  @NonNull
  public final LinearLayout llTarget;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final LinearLayout llUpdateReason;

  /**
   * Only the RecyclerView itself; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvSearchTerm;

  @NonNull
  public final TextView targetBidding;

  @NonNull
  public final TextView targetCampaign;

  @NonNull
  public final TextView targetGroup;

  @NonNull
  public final TextView targetMatchType;

  @NonNull
  public final TextView targetTarget;

  @NonNull
  public final TextView targetTime;

  @NonNull
  public final TextView targetType;

  /**
   * The fifteen tv fields run from tvApply to tvValidityPeriod. Several come in value and label
   * pairs by id, such as tv_click with tv_click_label, tv_impression with tv_impression_label and
   * tv_order with tv_order_label.
   */
  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvCampaignName;

  @NonNull
  public final TextView tvClick;

  @NonNull
  public final TextView tvClickLabel;

  @NonNull
  public final TextView tvCurrentBudget;

  @NonNull
  public final TextView tvDateRange;

  /**
   * A plain TextView: bind gives it no text or visibility, so what the layout declares is its
   * initial state.
   */
  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvImpression;

  @NonNull
  public final TextView tvImpressionLabel;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOrderLabel;

  @NonNull
  public final TextView tvReviseBudget;

  @NonNull
  public final TextView tvSuggestionBudget;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvValidityPeriod;

  /**
   * Takes all forty-one references (the root plus forty children) by position. Parameter order
   * must match bind's call exactly, and many neighbours share the TextView type, so swapping two
   * arguments would still compile while mislabelling views.
   */
  private LayoutAdSuggestionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView budgetBidding, @NonNull TextView budgetCampaign,
      @NonNull TextView budgetGroup, @NonNull TextView budgetKeyword,
      @NonNull TextView budgetMatchType, @NonNull TextView budgetTarget,
      @NonNull TextView budgetTime, @NonNull TextView budgetType,
      @NonNull ConstraintLayout clSuggestion, @NonNull EditText etBudget,
      @NonNull LayoutSmallProductInfoBinding icProduct,
      @NonNull LayoutSmallProductInfoBinding icTarget, @NonNull LinearLayout llSearchTerm,
      @NonNull LinearLayout llSearchTermReason, @NonNull LinearLayout llTarget,
      @NonNull LinearLayout llUpdate, @NonNull LinearLayout llUpdateReason,
      @NonNull RecyclerView rvSearchTerm, @NonNull TextView targetBidding,
      @NonNull TextView targetCampaign, @NonNull TextView targetGroup,
      @NonNull TextView targetMatchType, @NonNull TextView targetTarget,
      @NonNull TextView targetTime, @NonNull TextView targetType, @NonNull TextView tvApply,
      @NonNull TextView tvCampaignName, @NonNull TextView tvClick, @NonNull TextView tvClickLabel,
      @NonNull TextView tvCurrentBudget, @NonNull TextView tvDateRange, @NonNull TextView tvError,
      @NonNull TextView tvImpression, @NonNull TextView tvImpressionLabel,
      @NonNull TextView tvOrder, @NonNull TextView tvOrderLabel, @NonNull TextView tvReviseBudget,
      @NonNull TextView tvSuggestionBudget, @NonNull TextView tvTip2,
      @NonNull TextView tvValidityPeriod) {
    // Assignments only: the constructor neither inflates nor checks anything, and relies on bind
    // having done both.
    this.rootView = rootView;
    this.budgetBidding = budgetBidding;
    this.budgetCampaign = budgetCampaign;
    this.budgetGroup = budgetGroup;
    this.budgetKeyword = budgetKeyword;
    this.budgetMatchType = budgetMatchType;
    this.budgetTarget = budgetTarget;
    this.budgetTime = budgetTime;
    this.budgetType = budgetType;
    this.clSuggestion = clSuggestion;
    this.etBudget = etBudget;
    this.icProduct = icProduct;
    this.icTarget = icTarget;
    this.llSearchTerm = llSearchTerm;
    this.llSearchTermReason = llSearchTermReason;
    this.llTarget = llTarget;
    this.llUpdate = llUpdate;
    this.llUpdateReason = llUpdateReason;
    this.rvSearchTerm = rvSearchTerm;
    this.targetBidding = targetBidding;
    this.targetCampaign = targetCampaign;
    this.targetGroup = targetGroup;
    this.targetMatchType = targetMatchType;
    this.targetTarget = targetTarget;
    this.targetTime = targetTime;
    this.targetType = targetType;
    this.tvApply = tvApply;
    this.tvCampaignName = tvCampaignName;
    this.tvClick = tvClick;
    this.tvClickLabel = tvClickLabel;
    this.tvCurrentBudget = tvCurrentBudget;
    this.tvDateRange = tvDateRange;
    this.tvError = tvError;
    this.tvImpression = tvImpression;
    this.tvImpressionLabel = tvImpressionLabel;
    this.tvOrder = tvOrder;
    this.tvOrderLabel = tvOrderLabel;
    this.tvReviseBudget = tvReviseBudget;
    this.tvSuggestionBudget = tvSuggestionBudget;
    this.tvTip2 = tvTip2;
    this.tvValidityPeriod = tvValidityPeriod;
  }

  /**
   * Returns the root ConstraintLayout given to bind, the same view inflate may have added to a
   * parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no container to resolve against,
   * and returns the bound result.
   */
  @NonNull
  public static LayoutAdSuggestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdSuggestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterwards means the binding always
    // wraps the inflated root itself. Attaching through the inflater would instead return the
    // parent.
    View root = inflater.inflate(R.layout.layout_ad_suggestion_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdSuggestionDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its resource name.
    int id;
    // The labelled break leaves this block from any of the forty checks, skipping the constructor
    // call and landing on the error path after the block.
    missingId: {
      id = R.id.budget_bidding;
      TextView budgetBidding = ViewBindings.findChildViewById(rootView, id);
      if (budgetBidding == null) {
        break missingId;
      }

      id = R.id.budget_campaign;
      TextView budgetCampaign = ViewBindings.findChildViewById(rootView, id);
      if (budgetCampaign == null) {
        break missingId;
      }

      id = R.id.budget_group;
      TextView budgetGroup = ViewBindings.findChildViewById(rootView, id);
      if (budgetGroup == null) {
        break missingId;
      }

      id = R.id.budget_keyword;
      TextView budgetKeyword = ViewBindings.findChildViewById(rootView, id);
      if (budgetKeyword == null) {
        break missingId;
      }

      id = R.id.budget_match_type;
      TextView budgetMatchType = ViewBindings.findChildViewById(rootView, id);
      if (budgetMatchType == null) {
        break missingId;
      }

      id = R.id.budget_target;
      TextView budgetTarget = ViewBindings.findChildViewById(rootView, id);
      if (budgetTarget == null) {
        break missingId;
      }

      id = R.id.budget_time;
      TextView budgetTime = ViewBindings.findChildViewById(rootView, id);
      if (budgetTime == null) {
        break missingId;
      }

      id = R.id.budget_type;
      TextView budgetType = ViewBindings.findChildViewById(rootView, id);
      if (budgetType == null) {
        break missingId;
      }

      // cl_suggestion and et_budget come right after the budget_ group in lookup order, so a
      // missing budget_ view is always reported before either of them is checked.
      id = R.id.cl_suggestion;
      ConstraintLayout clSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (clSuggestion == null) {
        break missingId;
      }

      id = R.id.et_budget;
      EditText etBudget = ViewBindings.findChildViewById(rootView, id);
      if (etBudget == null) {
        break missingId;
      }

      // An include is looked up as a plain View under its include id and bound only once found.
      // Any exception from LayoutSmallProductInfoBinding.bind propagates out of this bind
      // unchanged.
      id = R.id.ic_product;
      View icProduct = ViewBindings.findChildViewById(rootView, id);
      if (icProduct == null) {
        break missingId;
      }
      LayoutSmallProductInfoBinding binding_icProduct = LayoutSmallProductInfoBinding.bind(icProduct);

      // ic_target is checked after ic_product, so if both includes were missing the message would
      // name ic_product.
      id = R.id.ic_target;
      View icTarget = ViewBindings.findChildViewById(rootView, id);
      if (icTarget == null) {
        break missingId;
      }
      LayoutSmallProductInfoBinding binding_icTarget = LayoutSmallProductInfoBinding.bind(icTarget);

      id = R.id.ll_search_term;
      LinearLayout llSearchTerm = ViewBindings.findChildViewById(rootView, id);
      if (llSearchTerm == null) {
        break missingId;
      }

      id = R.id.ll_search_term_reason;
      LinearLayout llSearchTermReason = ViewBindings.findChildViewById(rootView, id);
      if (llSearchTermReason == null) {
        break missingId;
      }

      id = R.id.ll_target;
      LinearLayout llTarget = ViewBindings.findChildViewById(rootView, id);
      if (llTarget == null) {
        break missingId;
      }

      id = R.id.ll_update;
      LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.ll_update_reason;
      LinearLayout llUpdateReason = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateReason == null) {
        break missingId;
      }

      // findChildViewById's result is cast to the declared type. A view under rv_search_term that
      // is not a RecyclerView therefore fails with ClassCastException here instead of reaching the
      // missing-id path.
      id = R.id.rv_search_term;
      RecyclerView rvSearchTerm = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchTerm == null) {
        break missingId;
      }

      id = R.id.target_bidding;
      TextView targetBidding = ViewBindings.findChildViewById(rootView, id);
      if (targetBidding == null) {
        break missingId;
      }

      id = R.id.target_campaign;
      TextView targetCampaign = ViewBindings.findChildViewById(rootView, id);
      if (targetCampaign == null) {
        break missingId;
      }

      id = R.id.target_group;
      TextView targetGroup = ViewBindings.findChildViewById(rootView, id);
      if (targetGroup == null) {
        break missingId;
      }

      id = R.id.target_match_type;
      TextView targetMatchType = ViewBindings.findChildViewById(rootView, id);
      if (targetMatchType == null) {
        break missingId;
      }

      id = R.id.target_target;
      TextView targetTarget = ViewBindings.findChildViewById(rootView, id);
      if (targetTarget == null) {
        break missingId;
      }

      id = R.id.target_time;
      TextView targetTime = ViewBindings.findChildViewById(rootView, id);
      if (targetTime == null) {
        break missingId;
      }

      id = R.id.target_type;
      TextView targetType = ViewBindings.findChildViewById(rootView, id);
      if (targetType == null) {
        break missingId;
      }

      // The tv_ lookups start here and run to the end. If the target_ group was complete and
      // tv_apply is absent, the error names tv_apply even when later tv_ views are missing too.
      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_campaign_name;
      TextView tvCampaignName = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignName == null) {
        break missingId;
      }

      id = R.id.tv_click;
      TextView tvClick = ViewBindings.findChildViewById(rootView, id);
      if (tvClick == null) {
        break missingId;
      }

      id = R.id.tv_click_label;
      TextView tvClickLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvClickLabel == null) {
        break missingId;
      }

      id = R.id.tv_current_budget;
      TextView tvCurrentBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBudget == null) {
        break missingId;
      }

      id = R.id.tv_date_range;
      TextView tvDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRange == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_impression;
      TextView tvImpression = ViewBindings.findChildViewById(rootView, id);
      if (tvImpression == null) {
        break missingId;
      }

      id = R.id.tv_impression_label;
      TextView tvImpressionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvImpressionLabel == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_order_label;
      TextView tvOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLabel == null) {
        break missingId;
      }

      id = R.id.tv_revise_budget;
      TextView tvReviseBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvReviseBudget == null) {
        break missingId;
      }

      id = R.id.tv_suggestion_budget;
      TextView tvSuggestionBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestionBudget == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_validity_period;
      TextView tvValidityPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvValidityPeriod == null) {
        break missingId;
      }

      // Reached only when all forty lookups passed and both includes were bound. The root must be
      // a ConstraintLayout, or this cast throws.
      return new LayoutAdSuggestionDetailBinding((ConstraintLayout) rootView, budgetBidding,
          budgetCampaign, budgetGroup, budgetKeyword, budgetMatchType, budgetTarget, budgetTime,
          budgetType, clSuggestion, etBudget, binding_icProduct, binding_icTarget, llSearchTerm,
          llSearchTermReason, llTarget, llUpdate, llUpdateReason, rvSearchTerm, targetBidding,
          targetCampaign, targetGroup, targetMatchType, targetTarget, targetTime, targetType,
          tvApply, tvCampaignName, tvClick, tvClickLabel, tvCurrentBudget, tvDateRange, tvError,
          tvImpression, tvImpressionLabel, tvOrder, tvOrderLabel, tvReviseBudget,
          tvSuggestionBudget, tvTip2, tvValidityPeriod);
    }
    // For example, if each lookup through tv_order_label succeeds but tv_revise_budget is absent,
    // id is R.id.tv_revise_budget at the break. The exception text then ends with that resource's
    // full name, package and type included.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of a null return, so callers of bind or inflate
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
