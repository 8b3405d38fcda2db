/*
 * Binds the 29 required views of the layout_ad_schedule_settings layout, rooted in a
 * ConstraintLayout, to public final fields. The two inflate overloads create the tree and delegate
 * to bind. bind resolves each child by ID inside a labeled block and records the current ID before
 * each lookup. It then either constructs the binding from all the results or throws, naming the
 * first ID that was not found. Once built, the binding only holds references; it keeps no other
 * state and never looks views up again.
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
import com.google.android.material.button.MaterialButton;

public final class LayoutAdScheduleSettingsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, which is typed as ConstraintLayout so callers get the root
   * without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionSave;

  /**
   * Typed MaterialButton here, although the item layout binds the same R.id.action_update as a
   * LinearLayout; each binding searches only its own tree, so the shared ID does not mix them up.
   */
  @NonNull
  public final MaterialButton actionUpdate;

  @NonNull
  public final TextView campaignName;

  @NonNull
  public final TextView dateHead;

  @NonNull
  public final LinearLayout dateSettings;

  @NonNull
  public final LinearLayout daySettings;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView hCampaign;

  @NonNull
  public final TextView hGroup;

  @NonNull
  public final TextView hScheduleStatus;

  @NonNull
  public final TextView hScheduleType;

  @NonNull
  public final TextView hTarget;

  @NonNull
  public final ConstraintLayout layoutGroup;

  @NonNull
  public final View lineCampaign;

  @NonNull
  public final View lineGroup;

  @NonNull
  public final View lineStatus;

  @NonNull
  public final View lineTarget;

  @NonNull
  public final View lineType;

  /**
   * Holds the ViewStub itself; once the stub is inflated it is replaced in the hierarchy by the
   * inflated view, so this reference never points to that view, and the result must be taken from
   * inflate() or looked up.
   */
  @NonNull
  public final ViewStub loading;

  @NonNull
  public final TextView op1;

  @NonNull
  public final TextView op2;

  @NonNull
  public final TextView op3;

  @NonNull
  public final TextView scheduleStatus;

  @NonNull
  public final TextView scheduleType;

  @NonNull
  public final TextView setDateTip;

  @NonNull
  public final TextView setPriceTip;

  @NonNull
  public final TextView statementType;

  @NonNull
  public final ConstraintLayout targetGroup;

  @NonNull
  public final TextView targetName;

  /**
   * Private, so instances come only from bind after every argument is known to be non-null. The
   * parameter order must match bind's argument list, because most parameters are TextView or View
   * and a swap would still compile.
   */
  private LayoutAdScheduleSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionSave, @NonNull MaterialButton actionUpdate,
      @NonNull TextView campaignName, @NonNull TextView dateHead,
      @NonNull LinearLayout dateSettings, @NonNull LinearLayout daySettings,
      @NonNull TextView groupName, @NonNull TextView hCampaign, @NonNull TextView hGroup,
      @NonNull TextView hScheduleStatus, @NonNull TextView hScheduleType, @NonNull TextView hTarget,
      @NonNull ConstraintLayout layoutGroup, @NonNull View lineCampaign, @NonNull View lineGroup,
      @NonNull View lineStatus, @NonNull View lineTarget, @NonNull View lineType,
      @NonNull ViewStub loading, @NonNull TextView op1, @NonNull TextView op2, @NonNull TextView op3,
      @NonNull TextView scheduleStatus, @NonNull TextView scheduleType,
      @NonNull TextView setDateTip, @NonNull TextView setPriceTip,
      @NonNull TextView statementType, @NonNull ConstraintLayout targetGroup,
      @NonNull TextView targetName) {
    this.rootView = rootView;
    this.actionSave = actionSave;
    this.actionUpdate = actionUpdate;
    this.campaignName = campaignName;
    this.dateHead = dateHead;
    this.dateSettings = dateSettings;
    this.daySettings = daySettings;
    this.groupName = groupName;
    this.hCampaign = hCampaign;
    this.hGroup = hGroup;
    this.hScheduleStatus = hScheduleStatus;
    this.hScheduleType = hScheduleType;
    this.hTarget = hTarget;
    this.layoutGroup = layoutGroup;
    this.lineCampaign = lineCampaign;
    this.lineGroup = lineGroup;
    this.lineStatus = lineStatus;
    this.lineTarget = lineTarget;
    this.lineType = lineType;
    this.loading = loading;
    this.op1 = op1;
    this.op2 = op2;
    this.op3 = op3;
    this.scheduleStatus = scheduleStatus;
    this.scheduleType = scheduleType;
    this.setDateTip = setDateTip;
    this.setPriceTip = setPriceTip;
    this.statementType = statementType;
    this.targetGroup = targetGroup;
    this.targetName = targetName;
  }

  /**
   * Returns the ConstraintLayout handed to bind, the same object whether the tree was inflated
   * here or elsewhere.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is returned detached and its XML layout_ attributes are not
   * applied to any container.
   */
  @NonNull
  public static LayoutAdScheduleSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives parent to the inflater only for building layout parameters. attachToParent is forced
   * false there so the returned view is the root itself; addView then attaches it when requested.
   * A true flag needs a non-null parent, because addView is invoked on it.
   */
  @NonNull
  public static LayoutAdScheduleSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ad_schedule_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every required view must exist somewhere below rootView; the first one missing, in the order
   * of the fields, ends the search and is the only one reported.
   */
  @NonNull
  public static LayoutAdScheduleSettingsBinding bind(@NonNull View rootView) {
    // Set ahead of each lookup so that, once control leaves the block by break, the exception can
    // name the exact view that was absent.
    int id;
    // Any break here bypasses the constructor call and continues at the exception below; reaching
    // the return means all 29 lookups succeeded.
    missingId: {
      id = R.id.action_save;
      MaterialButton actionSave = ViewBindings.findChildViewById(rootView, id);
      if (actionSave == null) {
        break missingId;
      }

      id = R.id.action_update;
      MaterialButton actionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (actionUpdate == null) {
        break missingId;
      }

      id = R.id.campaign_name;
      TextView campaignName = ViewBindings.findChildViewById(rootView, id);
      if (campaignName == null) {
        break missingId;
      }

      id = R.id.date_head;
      TextView dateHead = ViewBindings.findChildViewById(rootView, id);
      if (dateHead == null) {
        break missingId;
      }

      id = R.id.date_settings;
      LinearLayout dateSettings = ViewBindings.findChildViewById(rootView, id);
      if (dateSettings == null) {
        break missingId;
      }

      id = R.id.day_settings;
      LinearLayout daySettings = ViewBindings.findChildViewById(rootView, id);
      if (daySettings == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.h_campaign;
      TextView hCampaign = ViewBindings.findChildViewById(rootView, id);
      if (hCampaign == null) {
        break missingId;
      }

      id = R.id.h_group;
      TextView hGroup = ViewBindings.findChildViewById(rootView, id);
      if (hGroup == null) {
        break missingId;
      }

      id = R.id.h_schedule_status;
      TextView hScheduleStatus = ViewBindings.findChildViewById(rootView, id);
      if (hScheduleStatus == null) {
        break missingId;
      }

      id = R.id.h_schedule_type;
      TextView hScheduleType = ViewBindings.findChildViewById(rootView, id);
      if (hScheduleType == null) {
        break missingId;
      }

      id = R.id.h_target;
      TextView hTarget = ViewBindings.findChildViewById(rootView, id);
      if (hTarget == null) {
        break missingId;
      }

      id = R.id.layout_group;
      // Lookups cover descendants at any depth, so views nested in this group are found too; if
      // two descendants share an ID, the first match is the one bound.
      ConstraintLayout layoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup == null) {
        break missingId;
      }

      id = R.id.line_campaign;
      View lineCampaign = ViewBindings.findChildViewById(rootView, id);
      if (lineCampaign == null) {
        break missingId;
      }

      id = R.id.line_group;
      View lineGroup = ViewBindings.findChildViewById(rootView, id);
      if (lineGroup == null) {
        break missingId;
      }

      id = R.id.line_status;
      View lineStatus = ViewBindings.findChildViewById(rootView, id);
      if (lineStatus == null) {
        break missingId;
      }

      id = R.id.line_target;
      View lineTarget = ViewBindings.findChildViewById(rootView, id);
      if (lineTarget == null) {
        break missingId;
      }

      id = R.id.line_type;
      View lineType = ViewBindings.findChildViewById(rootView, id);
      if (lineType == null) {
        break missingId;
      }

      id = R.id.loading;
      // bind must run while the stub is still in the tree; once inflated, the stub is removed and
      // the lookup would no longer find it.
      ViewStub loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.op1;
      TextView op1 = ViewBindings.findChildViewById(rootView, id);
      if (op1 == null) {
        break missingId;
      }

      id = R.id.op2;
      TextView op2 = ViewBindings.findChildViewById(rootView, id);
      if (op2 == null) {
        break missingId;
      }

      id = R.id.op3;
      TextView op3 = ViewBindings.findChildViewById(rootView, id);
      if (op3 == null) {
        break missingId;
      }

      id = R.id.schedule_status;
      TextView scheduleStatus = ViewBindings.findChildViewById(rootView, id);
      if (scheduleStatus == null) {
        break missingId;
      }

      id = R.id.schedule_type;
      TextView scheduleType = ViewBindings.findChildViewById(rootView, id);
      if (scheduleType == null) {
        break missingId;
      }

      id = R.id.set_date_tip;
      TextView setDateTip = ViewBindings.findChildViewById(rootView, id);
      if (setDateTip == null) {
        break missingId;
      }

      id = R.id.set_price_tip;
      TextView setPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (setPriceTip == null) {
        break missingId;
      }

      id = R.id.statement_type;
      TextView statementType = ViewBindings.findChildViewById(rootView, id);
      if (statementType == null) {
        break missingId;
      }

      id = R.id.target_group;
      ConstraintLayout targetGroup = ViewBindings.findChildViewById(rootView, id);
      if (targetGroup == null) {
        break missingId;
      }

      id = R.id.target_name;
      TextView targetName = ViewBindings.findChildViewById(rootView, id);
      if (targetName == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the root is cast here, and any other root type
      // throws ClassCastException.
      return new LayoutAdScheduleSettingsBinding((ConstraintLayout) rootView, actionSave,
          actionUpdate, campaignName, dateHead, dateSettings, daySettings, groupName, hCampaign,
          hGroup, hScheduleStatus, hScheduleType, hTarget, layoutGroup, lineCampaign, lineGroup,
          lineStatus, lineTarget, lineType, loading, op1, op2, op3, scheduleStatus, scheduleType,
          setDateTip, setPriceTip, statementType, targetGroup, targetName);
    }
    // Resolves the ID to its full resource name for the message, e.g.
    // "com.garrotec.app:id/target_name".
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException so that bind, and both inflate overloads through it, never
    // return null or a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
