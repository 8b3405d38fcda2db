/*
 * Wraps the layout_ad_campaign_group view tree: a ConstraintLayout holding a cancel text, a bottom
 * icon and a RecyclerView of items. inflate creates the tree and delegates to bind. bind collects
 * the three children by id into the final public fields, or throws a NullPointerException naming
 * the first absent id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAdCampaignGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionCancel;

  @NonNull
  public final ImageView bottomIcon;

  @NonNull
  public final RecyclerView showItems;

  private LayoutAdCampaignGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionCancel, @NonNull ImageView bottomIcon,
      @NonNull RecyclerView showItems) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.bottomIcon = bottomIcon;
    this.showItems = showItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdCampaignGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdCampaignGroupBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflate returning the layout root; attachment, when asked for,
    // happens through parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ad_campaign_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdCampaignGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run cancel, icon, list; with several ids absent, only the earliest one appears in
      // the exception.
      id = R.id.action_cancel;
      TextView actionCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.bottom_icon;
      ImageView bottomIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = R.id.show_items;
      // Each result is cast to the expected widget type, so a view with the right id but another
      // class fails with ClassCastException instead of the null path.
      RecyclerView showItems = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (showItems == null) {
        break missingId;
      }

      return new LayoutAdCampaignGroupBinding((ConstraintLayout) rootView, actionCancel, bottomIcon,
          showItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
