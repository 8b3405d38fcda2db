/*
 * Holds typed references to the views of the layout_ad_group_inner_setting layout, so callers read
 * fields instead of looking views up. Both inflate overloads build the view tree from that layout
 * and pass its root to bind. bind finds thirteen child views by ID in a fixed order and hands
 * them, with the root, to the private constructor. bind either returns a binding whose fields are
 * all non-null or throws, so a partly filled binding is never created.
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

/**
 * Immutable once built: every reference is final and is set only in the constructor.
 */
public final class LayoutAdGroupInnerSettingBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private and reached through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionSave;

  @NonNull
  public final TextInputEditText adCampaignName;

  @NonNull
  public final TextView adCampaignStatus;

  @NonNull
  public final TextInputEditText budget;

  @NonNull
  public final CustomTextInputLayout budgetInputLayout;

  @NonNull
  public final LinearLayout layoutStatus;

  /**
   * This is the ViewStub itself, not the view it inflates; once inflated, a stub removes itself
   * from the hierarchy, so this field then refers to a detached stub.
   */
  @NonNull
  public final ViewStub loading;

  @NonNull
  public final CustomTextInputLayout nameInputLayout;

  @NonNull
  public final Chip statusArchived;

  @NonNull
  public final ChipGroup statusGroup;

  @NonNull
  public final Chip statusOpen;

  @NonNull
  public final Chip statusPaused;

  @NonNull
  public final TextView symbol;

  /**
   * Private, so instances only come from bind after every lookup has succeeded; it stores the
   * arguments and checks nothing itself.
   */
  private LayoutAdGroupInnerSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionSave, @NonNull TextInputEditText adCampaignName,
      @NonNull TextView adCampaignStatus, @NonNull TextInputEditText budget,
      @NonNull CustomTextInputLayout budgetInputLayout, @NonNull LinearLayout layoutStatus,
      @NonNull ViewStub loading, @NonNull CustomTextInputLayout nameInputLayout,
      @NonNull Chip statusArchived, @NonNull ChipGroup statusGroup, @NonNull Chip statusOpen,
      @NonNull Chip statusPaused, @NonNull TextView symbol) {
    this.rootView = rootView;
    this.actionSave = actionSave;
    this.adCampaignName = adCampaignName;
    this.adCampaignStatus = adCampaignStatus;
    this.budget = budget;
    this.budgetInputLayout = budgetInputLayout;
    this.layoutStatus = layoutStatus;
    this.loading = loading;
    this.nameInputLayout = nameInputLayout;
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

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and the view stays unattached.
   */
  @NonNull
  public static LayoutAdGroupInnerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static LayoutAdGroupInnerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params, while attachToRoot is always false, so the
    // inflater returns the layout's own root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.layout_ad_group_inner_setting, parent, false);
    if (attachToParent) {
      // Attached by hand afterwards, as the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere; rootView must be a ConstraintLayout, or the cast in
   * the final return throws ClassCastException after every lookup has passed.
   */
  @NonNull
  public static LayoutAdGroupInnerSettingBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup, so after an early exit it still holds the ID of the view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block; the block's only normal exit is its
    // return, so any code after it runs only when a view was missing.
    missingId: {
      // Lookups stop at the first miss: for example, if both budget and symbol are absent, the
      // exception names only budget.
      id = R.id.action_save;
      // findChildViewById searches the descendants of rootView, not rootView itself; a view of
      // another class under this ID fails with ClassCastException on assignment.
      MaterialButton actionSave = ViewBindings.findChildViewById(rootView, id);
      if (actionSave == null) {
        break missingId;
      }

      id = R.id.ad_campaign_name;
      TextInputEditText adCampaignName = ViewBindings.findChildViewById(rootView, id);
      if (adCampaignName == null) {
        break missingId;
      }

      id = R.id.ad_campaign_status;
      TextView adCampaignStatus = ViewBindings.findChildViewById(rootView, id);
      if (adCampaignStatus == null) {
        break missingId;
      }

      id = R.id.budget;
      TextInputEditText budget = ViewBindings.findChildViewById(rootView, id);
      if (budget == null) {
        break missingId;
      }

      id = R.id.budget_input_layout;
      CustomTextInputLayout budgetInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (budgetInputLayout == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.loading;
      ViewStub loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.name_input_layout;
      CustomTextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.status_archived;
      Chip statusArchived = ViewBindings.findChildViewById(rootView, id);
      if (statusArchived == null) {
        break missingId;
      }

      id = R.id.status_group;
      ChipGroup statusGroup = ViewBindings.findChildViewById(rootView, id);
      if (statusGroup == null) {
        break missingId;
      }

      id = R.id.status_open;
      Chip statusOpen = ViewBindings.findChildViewById(rootView, id);
      if (statusOpen == null) {
        break missingId;
      }

      id = R.id.status_paused;
      Chip statusPaused = ViewBindings.findChildViewById(rootView, id);
      if (statusPaused == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      return new LayoutAdGroupInnerSettingBinding((ConstraintLayout) rootView, actionSave,
          adCampaignName, adCampaignStatus, budget, budgetInputLayout, layoutStatus, loading,
          nameInputLayout, statusArchived, statusGroup, statusOpen, statusPaused, symbol);
    }
    // getResourceName turns the int ID into its package:type/name form for the message, and throws
    // Resources.NotFoundException if the ID is not among rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
