/*
 * Collects the twenty-two required child views of an inventory settings layout into final fields:
 * text views, an image view, edit texts, radio groups, radio buttons, a linear layout and a view
 * stub. inflate inflates the layout and passes the root to bind. bind looks up each id in
 * alphabetical order of the id names, stops at the first missing one and throws with its resource
 * name; otherwise it hands all the views to the private constructor in that same order. The object
 * holds no other state, so callers work with the views directly through the public fields.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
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

public final class LayoutInventorySettingsctivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionSave;

  @NonNull
  public final ImageView actionShowTip;

  /**
   * The three EditText fields are plain references; this class applies no parsing or validation,
   * so anything typed must be read and checked by the caller.
   */
  @NonNull
  public final EditText dayWarningItem;

  @NonNull
  public final RadioButton filterFba;

  @NonNull
  public final RadioButton filterFbmFba;

  /**
   * Radio groups and radio buttons are each looked up by id on their own; this class keeps no
   * selection state, so the checked button must be read from the views.
   */
  @NonNull
  public final RadioGroup filterGroup;

  @NonNull
  public final LinearLayout inventoryNarf;

  @NonNull
  public final TextView inventoryShare;

  @NonNull
  public final RadioButton inventoryShareOff;

  @NonNull
  public final RadioButton inventoryShareOn;

  @NonNull
  public final RadioGroup inventoryValueGroup;

  /**
   * A ViewStub replaces itself in the hierarchy when inflated, so afterwards this field still
   * points at the detached stub rather than at the inflated content; callers need the view
   * returned by the stub's inflate.
   */
  @NonNull
  public final ViewStub loading;

  @NonNull
  public final EditText predictSellItem;

  @NonNull
  public final RadioButton reduncyFba;

  @NonNull
  public final RadioButton reduncyFbmFba;

  @NonNull
  public final EditText starWarningItem;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvRedundance;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  /**
   * Parameter order matches the field order and the argument order in bind; with so many
   * parameters of the same type, swapping two TextView or RadioButton arguments would compile yet
   * bind the wrong views.
   */
  private LayoutInventorySettingsctivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionSave, @NonNull ImageView actionShowTip,
      @NonNull EditText dayWarningItem, @NonNull RadioButton filterFba,
      @NonNull RadioButton filterFbmFba, @NonNull RadioGroup filterGroup,
      @NonNull LinearLayout inventoryNarf, @NonNull TextView inventoryShare,
      @NonNull RadioButton inventoryShareOff, @NonNull RadioButton inventoryShareOn,
      @NonNull RadioGroup inventoryValueGroup, @NonNull ViewStub loading,
      @NonNull EditText predictSellItem, @NonNull RadioButton reduncyFba,
      @NonNull RadioButton reduncyFbmFba, @NonNull EditText starWarningItem, @NonNull TextView tvAge,
      @NonNull TextView tvRedundance, @NonNull TextView tvTip, @NonNull TextView tvTip1,
      @NonNull TextView tvTip2, @NonNull TextView tvTip3) {
    this.rootView = rootView;
    this.actionSave = actionSave;
    this.actionShowTip = actionShowTip;
    this.dayWarningItem = dayWarningItem;
    this.filterFba = filterFba;
    this.filterFbmFba = filterFbmFba;
    this.filterGroup = filterGroup;
    this.inventoryNarf = inventoryNarf;
    this.inventoryShare = inventoryShare;
    this.inventoryShareOff = inventoryShareOff;
    this.inventoryShareOn = inventoryShareOn;
    this.inventoryValueGroup = inventoryValueGroup;
    this.loading = loading;
    this.predictSellItem = predictSellItem;
    this.reduncyFba = reduncyFba;
    this.reduncyFbmFba = reduncyFbmFba;
    this.starWarningItem = starWarningItem;
    this.tvAge = tvAge;
    this.tvRedundance = tvRedundance;
    this.tvTip = tvTip;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInventorySettingsctivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInventorySettingsctivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the parent only provides layout parameters; with attachToParent
    // true the root is added by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_inventory_settingsctivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInventorySettingsctivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the labeled block with its id for the error message.
    int id;
    missingId: {
      // Before each lookup the id is written to id, so when a break leaves the block id names the
      // first missing view; if action_save exists but action_show_tip does not, the exception
      // names action_show_tip and no later id is checked.
      id = R.id.action_save;
      TextView actionSave = ViewBindings.findChildViewById(rootView, id);
      if (actionSave == null) {
        break missingId;
      }

      id = R.id.action_show_tip;
      ImageView actionShowTip = ViewBindings.findChildViewById(rootView, id);
      if (actionShowTip == null) {
        break missingId;
      }

      id = R.id.day_warning_item;
      EditText dayWarningItem = ViewBindings.findChildViewById(rootView, id);
      if (dayWarningItem == null) {
        break missingId;
      }

      id = R.id.filter_fba;
      RadioButton filterFba = ViewBindings.findChildViewById(rootView, id);
      if (filterFba == null) {
        break missingId;
      }

      id = R.id.filter_fbm_fba;
      RadioButton filterFbmFba = ViewBindings.findChildViewById(rootView, id);
      if (filterFbmFba == null) {
        break missingId;
      }

      id = R.id.filter_group;
      RadioGroup filterGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterGroup == null) {
        break missingId;
      }

      id = R.id.inventory_narf;
      LinearLayout inventoryNarf = ViewBindings.findChildViewById(rootView, id);
      if (inventoryNarf == null) {
        break missingId;
      }

      id = R.id.inventory_share;
      TextView inventoryShare = ViewBindings.findChildViewById(rootView, id);
      if (inventoryShare == null) {
        break missingId;
      }

      id = R.id.inventory_share_off;
      RadioButton inventoryShareOff = ViewBindings.findChildViewById(rootView, id);
      if (inventoryShareOff == null) {
        break missingId;
      }

      id = R.id.inventory_share_on;
      RadioButton inventoryShareOn = ViewBindings.findChildViewById(rootView, id);
      if (inventoryShareOn == null) {
        break missingId;
      }

      id = R.id.inventory_value_group;
      RadioGroup inventoryValueGroup = ViewBindings.findChildViewById(rootView, id);
      if (inventoryValueGroup == null) {
        break missingId;
      }

      id = R.id.loading;
      // The stub leaves the hierarchy once inflated, so calling bind again on the same root
      // afterwards finds nothing under this id unless the inflated content carries it, and then
      // throws for loading.
      ViewStub loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.predict_sell_item;
      EditText predictSellItem = ViewBindings.findChildViewById(rootView, id);
      if (predictSellItem == null) {
        break missingId;
      }

      id = R.id.reduncy_fba;
      RadioButton reduncyFba = ViewBindings.findChildViewById(rootView, id);
      if (reduncyFba == null) {
        break missingId;
      }

      id = R.id.reduncy_fbm_fba;
      RadioButton reduncyFbmFba = ViewBindings.findChildViewById(rootView, id);
      if (reduncyFbmFba == null) {
        break missingId;
      }

      id = R.id.star_warning_item;
      EditText starWarningItem = ViewBindings.findChildViewById(rootView, id);
      if (starWarningItem == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_redundance;
      TextView tvRedundance = ViewBindings.findChildViewById(rootView, id);
      if (tvRedundance == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip3;
      TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child lookup has passed, so a wrong
      // root class shows up as a ClassCastException rather than as the missing-view message.
      return new LayoutInventorySettingsctivityBinding((ConstraintLayout) rootView, actionSave,
          actionShowTip, dayWarningItem, filterFba, filterFbmFba, filterGroup, inventoryNarf,
          inventoryShare, inventoryShareOff, inventoryShareOn, inventoryValueGroup, loading,
          predictSellItem, reduncyFba, reduncyFbmFba, starWarningItem, tvAge, tvRedundance, tvTip,
          tvTip1, tvTip2, tvTip3);
    }
    // getResourceName gives the full package:type/name string for the stored id; an id unknown to
    // the resources would throw a resource-not-found exception here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
