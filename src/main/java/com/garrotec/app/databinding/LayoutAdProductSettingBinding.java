/*
 * Binds the views of the layout_ad_product_setting layout to typed final fields. inflate creates
 * the tree and passes its root to bind. bind resolves seven IDs in order and constructs the
 * binding only when all of them are found, otherwise it throws a NullPointerException naming the
 * first missing ID. The loading field holds a ViewStub rather than an inflated view.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LayoutAdProductSettingBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so the layout's root must have that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionSave;

  @NonNull
  public final TextView adCampaignStatus;

  /**
   * Holds the stub itself. Once a ViewStub is inflated it removes itself from its parent, so this
   * field does not give access to the views it inflates.
   */
  @NonNull
  public final ViewStub loading;

  @NonNull
  public final Chip statusArchived;

  @NonNull
  public final ChipGroup statusGroup;

  @NonNull
  public final Chip statusOpen;

  @NonNull
  public final Chip statusPaused;

  /**
   * Private, so only bind creates instances, and then only with all seven views found.
   */
  private LayoutAdProductSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionSave, @NonNull TextView adCampaignStatus,
      @NonNull ViewStub loading, @NonNull Chip statusArchived, @NonNull ChipGroup statusGroup,
      @NonNull Chip statusOpen, @NonNull Chip statusPaused) {
    this.rootView = rootView;
    this.actionSave = actionSave;
    this.adCampaignStatus = adCampaignStatus;
    this.loading = loading;
    this.statusArchived = statusArchived;
    this.statusGroup = statusGroup;
    this.statusOpen = statusOpen;
    this.statusPaused = statusPaused;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static LayoutAdProductSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdProductSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the return value; parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_ad_product_setting, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdProductSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.action_save;
      MaterialButton actionSave = ViewBindings.findChildViewById(rootView, id);
      if (actionSave == null) {
        break missingId;
      }

      id = R.id.ad_campaign_status;
      TextView adCampaignStatus = ViewBindings.findChildViewById(rootView, id);
      if (adCampaignStatus == null) {
        break missingId;
      }

      id = R.id.loading;
      // The lookup must find the stub before it is inflated; after inflation it is no longer in
      // the tree and this step breaks out with id set to R.id.loading.
      ViewStub loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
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

      // Reached only after all seven lookups returned a view.
      return new LayoutAdProductSettingBinding((ConstraintLayout) rootView, actionSave,
          adCampaignStatus, loading, statusArchived, statusGroup, statusOpen, statusPaused);
    }
    // For example, if status_group is the first absent ID, id equals R.id.status_group, and the
    // message ends with that ID's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
