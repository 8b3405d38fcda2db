/*
 * Wraps the layout_ad_campaign_group_item view tree, a FrameLayout around one radio button;
 * inflate builds it and bind pulls the button out by id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAdCampaignGroupItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton rbItem;

  /**
   * Private so instances come only from bind, which has already checked that rbItem exists.
   */
  private LayoutAdCampaignGroupItemBinding(@NonNull FrameLayout rootView,
      @NonNull RadioButton rbItem) {
    this.rootView = rootView;
    this.rbItem = rbItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdCampaignGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdCampaignGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ad_campaign_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdCampaignGroupItemBinding bind(@NonNull View rootView) {
    // With only one required child there is no labeled block; the null check throws directly with
    // the id's resource name.
    int id = R.id.rb_item;
    RadioButton rbItem = (RadioButton) ViewBindings.findChildViewById(rootView, id);
    if (rbItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast, not checked, so bind expects a view inflated from this layout; any other
    // root type throws ClassCastException.
    return new LayoutAdCampaignGroupItemBinding((FrameLayout) rootView, rbItem);
  }
}
