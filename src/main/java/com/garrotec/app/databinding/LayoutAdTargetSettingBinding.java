/*
 * Holds typed references to the twelve child views of the layout_ad_target_setting layout on a
 * ConstraintLayout root. These include a MaterialButton, three TextViews, a TextInputEditText with
 * a CustomTextInputLayout, a LinearLayout, a ChipGroup with three Chips, and a loading ViewStub.
 * The inflate overloads inflate the layout and delegate to bind. bind resolves each id in order
 * and calls the private constructor only once all twelve are present, so every public field of a
 * returned binding is non-null. Any absent view stops the lookups and raises a
 * NullPointerException with that view's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.CustomTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

public final class LayoutAdTargetSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionSave;

  @NonNull
  public final TextView adCampaignStatus;

  @NonNull
  public final TextView adRecommendBid;

  @NonNull
  public final TextInputEditText budget;

  @NonNull
  public final CustomTextInputLayout budgetInputLayout;

  @NonNull
  public final LinearLayout layoutStatus;

  /**
   * Refers to the stub itself. After the stub is inflated it is no longer in the hierarchy, so
   * this field does not reach the inflated view.
   */
  @NonNull
  public final ViewStub loading;

  @NonNull
  public final Chip statusArchived;

  /**
   * Looked up by its own id, like the three Chip fields. Each chip is resolved separately from the
   * root rather than through this group.
   */
  @NonNull
  public final ChipGroup statusGroup;

  @NonNull
  public final Chip statusOpen;

  @NonNull
  public final Chip statusPaused;

  @NonNull
  public final TextView symbol;

  private LayoutAdTargetSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionSave, @NonNull TextView adCampaignStatus,
      @NonNull TextView adRecommendBid, @NonNull TextInputEditText budget,
      @NonNull CustomTextInputLayout budgetInputLayout, @NonNull LinearLayout layoutStatus,
      @NonNull ViewStub loading, @NonNull Chip statusArchived, @NonNull ChipGroup statusGroup,
      @NonNull Chip statusOpen, @NonNull Chip statusPaused, @NonNull TextView symbol) {
    this.rootView = rootView;
    this.actionSave = actionSave;
    this.adCampaignStatus = adCampaignStatus;
    this.adRecommendBid = adRecommendBid;
    this.budget = budget;
    this.budgetInputLayout = budgetInputLayout;
    this.layoutStatus = layoutStatus;
    this.loading = loading;
    this.statusArchived = statusArchived;
    this.statusGroup = statusGroup;
    this.statusOpen = statusOpen;
    this.statusPaused = statusPaused;
    this.symbol = symbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdTargetSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdTargetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is the separate addView step below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ad_target_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdTargetSettingBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing id is reported after the block.
    int id;
    missingId: {
      id = R.id.action_save;
      // Each cast in this block assumes the layout's view type for that id. A view of another
      // type, for example something other than a CustomTextInputLayout at budget_input_layout,
      // throws ClassCastException rather than the missing-view exception below.
      MaterialButton actionSave = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionSave == null) {
        break missingId;
      }

      id = R.id.ad_campaign_status;
      TextView adCampaignStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adCampaignStatus == null) {
        break missingId;
      }

      id = R.id.ad_recommend_bid;
      TextView adRecommendBid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adRecommendBid == null) {
        break missingId;
      }

      id = R.id.budget;
      TextInputEditText budget = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (budget == null) {
        break missingId;
      }

      id = R.id.budget_input_layout;
      CustomTextInputLayout budgetInputLayout = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (budgetInputLayout == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearLayout layoutStatus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.loading;
      ViewStub loading = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.status_archived;
      Chip statusArchived = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (statusArchived == null) {
        break missingId;
      }

      id = R.id.status_group;
      ChipGroup statusGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (statusGroup == null) {
        break missingId;
      }

      id = R.id.status_open;
      Chip statusOpen = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (statusOpen == null) {
        break missingId;
      }

      id = R.id.status_paused;
      Chip statusPaused = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (statusPaused == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root itself must be a ConstraintLayout.
      return new LayoutAdTargetSettingBinding((ConstraintLayout) rootView, actionSave,
          adCampaignStatus, adRecommendBid, budget, budgetInputLayout, layoutStatus, loading,
          statusArchived, statusGroup, statusOpen, statusPaused, symbol);
    }
    // Example: if only symbol is absent, eleven lookups succeed, id is left at R.id.symbol, and
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
