/*
 * Binds the campaign settings layout to typed view references. The two inflate overloads build the
 * view tree from the layout resource, optionally add it to a parent, and hand the root to bind.
 * bind looks up each required child id in a fixed order and passes the found views to the private
 * constructor, which stores them in final fields that callers read directly; getRoot returns the
 * root. The first id that cannot be found stops binding with a NullPointerException naming that
 * id, so a partly filled binding is never returned.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;
import com.garrotec.app.widget.ErrorEditTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances only hold references: every view field is final and set once by the constructor, so
 * reading a field needs no further lookup and always gives the same view object for the life of
 * the binding.
 */
public final class LayoutAdCampaignSettingBinding implements ViewBinding {
    /**
     * Kept private and typed as ConstraintLayout; bind casts the supplied root to this type, so
     * the layout's top element must be a ConstraintLayout for binding to succeed.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView actionSave;

    @NonNull
    public final CheckBox cbBusinessBids;

    @NonNull
    public final TextView endDateValue;

    @NonNull
    public final ErrorEditTextView etAudience;

    @NonNull
    public final ErrorEditTextView etBudget;

    @NonNull
    public final ErrorEditTextView etBusiness;

    @NonNull
    public final ErrorEditTextView etCampaign;

    @NonNull
    public final ErrorEditTextView etOther;

    @NonNull
    public final ErrorEditTextView etProduct;

    @NonNull
    public final ErrorEditTextView etTop;

    @NonNull
    public final LinearLayout llAudienceBidContent;

    @NonNull
    public final LinearLayout llBusinessBidContent;

    @NonNull
    public final LinearLayout llDown;

    @NonNull
    public final LinearLayout llFixed;

    @NonNull
    public final LinearLayout llStrategy;

    @NonNull
    public final LinearLayout llUpDown;

    /**
     * Refers to the stub itself, not to the content it inflates; ViewStub.inflate removes the stub
     * from its parent, so after that call this field no longer points at anything on screen.
     */
    @NonNull
    public final ViewStub loading;

    /**
     * Declared as a CheckBox, so the view under rb_down must be a CheckBox or a subclass of it; a
     * view of another type fails with a ClassCastException inside bind rather than with the
     * missing-view exception.
     */
    @NonNull
    public final CheckBox rbDown;

    @NonNull
    public final CheckBox rbFixed;

    @NonNull
    public final RadioButton rbOffAmazonMaxReach;

    @NonNull
    public final RadioButton rbOffAmazonMinSpend;

    @NonNull
    public final CheckBox rbUpDown;

    @NonNull
    public final RadioGroup rgOffAmazon;

    /**
     * Typed as LinearLayout, so only LinearLayout members are reachable through this field, and
     * the view under rg_sort must be at least a LinearLayout.
     */
    @NonNull
    public final LinearLayout rgSort;

    @NonNull
    public final TextView startDateValue;

    @NonNull
    public final TextView tvActive;

    @NonNull
    public final TextView tvActiveName;

    @NonNull
    public final TextView tvAdStrategy;

    @NonNull
    public final TextView tvAudienceEg;

    @NonNull
    public final TextView tvAudienceName;

    @NonNull
    public final TextView tvAudienceTitle;

    /**
     * Typed as CheckBox, so the view under tv_audience_value must be a CheckBox or a subclass of
     * it.
     */
    @NonNull
    public final CheckBox tvAudienceValue;

    @NonNull
    public final TextView tvBudgetName;

    @NonNull
    public final TextView tvBusinessEg;

    @NonNull
    public final TextView tvBusinessPlacement;

    @NonNull
    public final TextView tvCampaignName;

    @NonNull
    public final TextView tvCostType;

    @NonNull
    public final TextView tvGroupName;

    @NonNull
    public final TextView tvOffAmazonTitle;

    @NonNull
    public final TextView tvOtherEg;

    @NonNull
    public final TextView tvPlacement;

    @NonNull
    public final TextView tvProductEg;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTarget;

    @NonNull
    public final TextView tvTopEg;

    @NonNull
    public final TextView tvType;

    /**
     * Private so that only bind can create instances, which means every argument has already been
     * checked for null; the constructor itself only copies references and validates nothing.
     */
    private LayoutAdCampaignSettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionSave,
            @NonNull CheckBox cbBusinessBids, @NonNull TextView endDateValue, @NonNull ErrorEditTextView etAudience,
            @NonNull ErrorEditTextView etBudget, @NonNull ErrorEditTextView etBusiness,
            @NonNull ErrorEditTextView etCampaign, @NonNull ErrorEditTextView etOther,
            @NonNull ErrorEditTextView etProduct, @NonNull ErrorEditTextView etTop,
            @NonNull LinearLayout llAudienceBidContent, @NonNull LinearLayout llBusinessBidContent,
            @NonNull LinearLayout llDown, @NonNull LinearLayout llFixed, @NonNull LinearLayout llStrategy,
            @NonNull LinearLayout llUpDown, @NonNull ViewStub loading, @NonNull CheckBox rbDown,
            @NonNull CheckBox rbFixed, @NonNull RadioButton rbOffAmazonMaxReach,
            @NonNull RadioButton rbOffAmazonMinSpend, @NonNull CheckBox rbUpDown, @NonNull RadioGroup rgOffAmazon,
            @NonNull LinearLayout rgSort, @NonNull TextView startDateValue, @NonNull TextView tvActive,
            @NonNull TextView tvActiveName, @NonNull TextView tvAdStrategy, @NonNull TextView tvAudienceEg,
            @NonNull TextView tvAudienceName, @NonNull TextView tvAudienceTitle, @NonNull CheckBox tvAudienceValue,
            @NonNull TextView tvBudgetName, @NonNull TextView tvBusinessEg, @NonNull TextView tvBusinessPlacement,
            @NonNull TextView tvCampaignName, @NonNull TextView tvCostType, @NonNull TextView tvGroupName,
            @NonNull TextView tvOffAmazonTitle, @NonNull TextView tvOtherEg, @NonNull TextView tvPlacement,
            @NonNull TextView tvProductEg, @NonNull TextView tvStatus, @NonNull TextView tvTarget,
            @NonNull TextView tvTopEg, @NonNull TextView tvType) {
        // Argument order in bind's call must match this parameter list exactly; many parameters
        // share a type, such as the TextViews, so a swapped pair would still compile and quietly
        // bind the wrong view to a field.
        this.rootView = rootView;
        this.actionSave = actionSave;
        this.cbBusinessBids = cbBusinessBids;
        this.endDateValue = endDateValue;
        this.etAudience = etAudience;
        this.etBudget = etBudget;
        this.etBusiness = etBusiness;
        this.etCampaign = etCampaign;
        this.etOther = etOther;
        this.etProduct = etProduct;
        this.etTop = etTop;
        this.llAudienceBidContent = llAudienceBidContent;
        this.llBusinessBidContent = llBusinessBidContent;
        this.llDown = llDown;
        this.llFixed = llFixed;
        this.llStrategy = llStrategy;
        this.llUpDown = llUpDown;
        this.loading = loading;
        this.rbDown = rbDown;
        this.rbFixed = rbFixed;
        this.rbOffAmazonMaxReach = rbOffAmazonMaxReach;
        this.rbOffAmazonMinSpend = rbOffAmazonMinSpend;
        this.rbUpDown = rbUpDown;
        this.rgOffAmazon = rgOffAmazon;
        this.rgSort = rgSort;
        this.startDateValue = startDateValue;
        this.tvActive = tvActive;
        this.tvActiveName = tvActiveName;
        this.tvAdStrategy = tvAdStrategy;
        this.tvAudienceEg = tvAudienceEg;
        this.tvAudienceName = tvAudienceName;
        this.tvAudienceTitle = tvAudienceTitle;
        this.tvAudienceValue = tvAudienceValue;
        this.tvBudgetName = tvBudgetName;
        this.tvBusinessEg = tvBusinessEg;
        this.tvBusinessPlacement = tvBusinessPlacement;
        this.tvCampaignName = tvCampaignName;
        this.tvCostType = tvCostType;
        this.tvGroupName = tvGroupName;
        this.tvOffAmazonTitle = tvOffAmazonTitle;
        this.tvOtherEg = tvOtherEg;
        this.tvPlacement = tvPlacement;
        this.tvProductEg = tvProductEg;
        this.tvStatus = tvStatus;
        this.tvTarget = tvTarget;
        this.tvTopEg = tvTopEg;
        this.tvType = tvType;
    }

    /**
     * Returns the same root that was passed to bind, already narrowed to ConstraintLayout, so
     * callers can use it as a ConstraintLayout without a cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflated root gets no layout params from a container and is not
     * attached, so the caller must add getRoot() to a view hierarchy itself.
     */
    @NonNull
    public static LayoutAdCampaignSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, because parent.addView is then
     * called on it; with attachToParent false a null parent is accepted.
     */
    @NonNull
    public static LayoutAdCampaignSettingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false: a non-null parent is used only to generate
        // layout params for the new root, and the returned View is the layout's own top element,
        // which is what bind needs.
        View root = inflater.inflate(R.layout.layout_ad_campaign_setting, parent, false);
        if (attachToParent) {
            // Attaching after inflation keeps root pointing at the layout's top view; with
            // attachToRoot true LayoutInflater would return the parent instead, and bind would
            // then be handed the wrong root.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already-inflated tree whose root is a ConstraintLayout containing all required
     * ids. Example: if every id is present except tv_status, the lookups run in order up to
     * tv_status, its null check breaks out of the block, the return is skipped, and the exception
     * message carries the resource name of tv_status.
     */
    @NonNull
    public static LayoutAdCampaignSettingBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Labeled block used as a single exit for failures: success leaves through the return at
        // its end, and each break jumps past the block, so the code after it runs only when some
        // lookup came back null.
        missingId: {
            // Each step stores the id in the shared variable before the lookup, so at the moment
            // of a break id still holds exactly the id that was not found.
            id = R.id.action_save;
            // findChildViewById searches below rootView rather than rootView itself and returns
            // null when nothing matches; the result is cast to the local variable's declared type
            // at this assignment.
            TextView actionSave = ViewBindings.findChildViewById(rootView, id);
            if (actionSave == null) {
                break missingId;
            }

            id = R.id.cb_business_bids;
            CheckBox cbBusinessBids = ViewBindings.findChildViewById(rootView, id);
            if (cbBusinessBids == null) {
                break missingId;
            }

            id = R.id.end_date_value;
            TextView endDateValue = ViewBindings.findChildViewById(rootView, id);
            if (endDateValue == null) {
                break missingId;
            }

            id = R.id.et_audience;
            ErrorEditTextView etAudience = ViewBindings.findChildViewById(rootView, id);
            if (etAudience == null) {
                break missingId;
            }

            id = R.id.et_budget;
            ErrorEditTextView etBudget = ViewBindings.findChildViewById(rootView, id);
            if (etBudget == null) {
                break missingId;
            }

            id = R.id.et_business;
            ErrorEditTextView etBusiness = ViewBindings.findChildViewById(rootView, id);
            if (etBusiness == null) {
                break missingId;
            }

            id = R.id.et_campaign;
            ErrorEditTextView etCampaign = ViewBindings.findChildViewById(rootView, id);
            if (etCampaign == null) {
                break missingId;
            }

            id = R.id.et_other;
            ErrorEditTextView etOther = ViewBindings.findChildViewById(rootView, id);
            if (etOther == null) {
                break missingId;
            }

            id = R.id.et_product;
            ErrorEditTextView etProduct = ViewBindings.findChildViewById(rootView, id);
            if (etProduct == null) {
                break missingId;
            }

            id = R.id.et_top;
            ErrorEditTextView etTop = ViewBindings.findChildViewById(rootView, id);
            if (etTop == null) {
                break missingId;
            }

            id = R.id.ll_audience_bid_content;
            LinearLayout llAudienceBidContent = ViewBindings.findChildViewById(rootView, id);
            if (llAudienceBidContent == null) {
                break missingId;
            }

            id = R.id.ll_business_bid_content;
            LinearLayout llBusinessBidContent = ViewBindings.findChildViewById(rootView, id);
            if (llBusinessBidContent == null) {
                break missingId;
            }

            id = R.id.ll_down;
            LinearLayout llDown = ViewBindings.findChildViewById(rootView, id);
            if (llDown == null) {
                break missingId;
            }

            id = R.id.ll_fixed;
            LinearLayout llFixed = ViewBindings.findChildViewById(rootView, id);
            if (llFixed == null) {
                break missingId;
            }

            id = R.id.ll_strategy;
            LinearLayout llStrategy = ViewBindings.findChildViewById(rootView, id);
            if (llStrategy == null) {
                break missingId;
            }

            id = R.id.ll_up_down;
            LinearLayout llUpDown = ViewBindings.findChildViewById(rootView, id);
            if (llUpDown == null) {
                break missingId;
            }

            id = R.id.loading;
            ViewStub loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.rb_down;
            CheckBox rbDown = ViewBindings.findChildViewById(rootView, id);
            if (rbDown == null) {
                break missingId;
            }

            id = R.id.rb_fixed;
            CheckBox rbFixed = ViewBindings.findChildViewById(rootView, id);
            if (rbFixed == null) {
                break missingId;
            }

            id = R.id.rb_off_amazon_max_reach;
            // Looked up independently of rgOffAmazon below, so this button is bound even though
            // the group it may belong to has not been checked yet.
            RadioButton rbOffAmazonMaxReach = ViewBindings.findChildViewById(rootView, id);
            if (rbOffAmazonMaxReach == null) {
                break missingId;
            }

            id = R.id.rb_off_amazon_min_spend;
            RadioButton rbOffAmazonMinSpend = ViewBindings.findChildViewById(rootView, id);
            if (rbOffAmazonMinSpend == null) {
                break missingId;
            }

            id = R.id.rb_up_down;
            CheckBox rbUpDown = ViewBindings.findChildViewById(rootView, id);
            if (rbUpDown == null) {
                break missingId;
            }

            id = R.id.rg_off_amazon;
            RadioGroup rgOffAmazon = ViewBindings.findChildViewById(rootView, id);
            if (rgOffAmazon == null) {
                break missingId;
            }

            id = R.id.rg_sort;
            LinearLayout rgSort = ViewBindings.findChildViewById(rootView, id);
            if (rgSort == null) {
                break missingId;
            }

            id = R.id.start_date_value;
            TextView startDateValue = ViewBindings.findChildViewById(rootView, id);
            if (startDateValue == null) {
                break missingId;
            }

            id = R.id.tv_active;
            TextView tvActive = ViewBindings.findChildViewById(rootView, id);
            if (tvActive == null) {
                break missingId;
            }

            id = R.id.tv_active_name;
            TextView tvActiveName = ViewBindings.findChildViewById(rootView, id);
            if (tvActiveName == null) {
                break missingId;
            }

            id = R.id.tv_ad_strategy;
            TextView tvAdStrategy = ViewBindings.findChildViewById(rootView, id);
            if (tvAdStrategy == null) {
                break missingId;
            }

            id = R.id.tv_audience_eg;
            TextView tvAudienceEg = ViewBindings.findChildViewById(rootView, id);
            if (tvAudienceEg == null) {
                break missingId;
            }

            id = R.id.tv_audience_name;
            TextView tvAudienceName = ViewBindings.findChildViewById(rootView, id);
            if (tvAudienceName == null) {
                break missingId;
            }

            id = R.id.tv_audience_title;
            TextView tvAudienceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAudienceTitle == null) {
                break missingId;
            }

            id = R.id.tv_audience_value;
            CheckBox tvAudienceValue = ViewBindings.findChildViewById(rootView, id);
            if (tvAudienceValue == null) {
                break missingId;
            }

            id = R.id.tv_budget_name;
            TextView tvBudgetName = ViewBindings.findChildViewById(rootView, id);
            if (tvBudgetName == null) {
                break missingId;
            }

            id = R.id.tv_business_eg;
            TextView tvBusinessEg = ViewBindings.findChildViewById(rootView, id);
            if (tvBusinessEg == null) {
                break missingId;
            }

            id = R.id.tv_business_placement;
            TextView tvBusinessPlacement = ViewBindings.findChildViewById(rootView, id);
            if (tvBusinessPlacement == null) {
                break missingId;
            }

            id = R.id.tv_campaign_name;
            TextView tvCampaignName = ViewBindings.findChildViewById(rootView, id);
            if (tvCampaignName == null) {
                break missingId;
            }

            id = R.id.tv_cost_type;
            TextView tvCostType = ViewBindings.findChildViewById(rootView, id);
            if (tvCostType == null) {
                break missingId;
            }

            id = R.id.tv_group_name;
            TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupName == null) {
                break missingId;
            }

            id = R.id.tv_off_amazon_title;
            TextView tvOffAmazonTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOffAmazonTitle == null) {
                break missingId;
            }

            id = R.id.tv_other_eg;
            TextView tvOtherEg = ViewBindings.findChildViewById(rootView, id);
            if (tvOtherEg == null) {
                break missingId;
            }

            id = R.id.tv_placement;
            TextView tvPlacement = ViewBindings.findChildViewById(rootView, id);
            if (tvPlacement == null) {
                break missingId;
            }

            id = R.id.tv_product_eg;
            TextView tvProductEg = ViewBindings.findChildViewById(rootView, id);
            if (tvProductEg == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_target;
            TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
            if (tvTarget == null) {
                break missingId;
            }

            id = R.id.tv_top_eg;
            TextView tvTopEg = ViewBindings.findChildViewById(rootView, id);
            if (tvTopEg == null) {
                break missingId;
            }

            // Last lookup; getting past its null check means every required id was found.
            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // The cast needs the root to be a ConstraintLayout; any other root type throws
            // ClassCastException here, after all lookups have already succeeded.
            return new LayoutAdCampaignSettingBinding((ConstraintLayout) rootView, actionSave, cbBusinessBids,
                    endDateValue, etAudience, etBudget, etBusiness, etCampaign, etOther, etProduct, etTop,
                    llAudienceBidContent, llBusinessBidContent, llDown, llFixed, llStrategy, llUpDown, loading, rbDown,
                    rbFixed, rbOffAmazonMaxReach, rbOffAmazonMinSpend, rbUpDown, rgOffAmazon, rgSort, startDateValue,
                    tvActive, tvActiveName, tvAdStrategy, tvAudienceEg, tvAudienceName, tvAudienceTitle,
                    tvAudienceValue, tvBudgetName, tvBusinessEg, tvBusinessPlacement, tvCampaignName, tvCostType,
                    tvGroupName, tvOffAmazonTitle, tvOtherEg, tvPlacement, tvProductEg, tvStatus, tvTarget, tvTopEg,
                    tvType);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception names only the first absent id in lookup order; later ids are never
        // checked, so fixing one missing view can reveal another on the next run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
