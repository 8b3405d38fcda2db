/*
 * Holds typed references to the seven required child views of the layout_main_fragment view tree
 * and to its RelativeLayout root, so callers use fields instead of repeated lookups. Both inflate
 * overloads end in bind, which finds each child by id in a fixed order. If a child is missing,
 * bind throws a NullPointerException naming the first missing id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances exist only through bind, so every public field comes from a lookup that succeeded and
 * none of them is null.
 */
public final class LayoutMainFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeAlert;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final LinearLayout featuresList;

  /**
   * Holds a nested binding for the included layout rather than its bare view.
   */
  @NonNull
  public final LayoutNoNormalBinding noNormalTip;

  @NonNull
  public final TextView showContent;

  @NonNull
  public final RelativeLayout systemAlertContent;

  @NonNull
  public final ConstraintLayout tipLayout;

  private LayoutMainFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeAlert, @NonNull NestedScrollView container,
      @NonNull LinearLayout featuresList, @NonNull LayoutNoNormalBinding noNormalTip,
      @NonNull TextView showContent, @NonNull RelativeLayout systemAlertContent,
      @NonNull ConstraintLayout tipLayout) {
    this.rootView = rootView;
    this.closeAlert = closeAlert;
    this.container = container;
    this.featuresList = featuresList;
    this.noNormalTip = noNormalTip;
    this.showContent = showContent;
    this.systemAlertContent = systemAlertContent;
    this.tipLayout = tipLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attach=false but still receives parent, so it can build layout
    // params from it. Any attaching happens on the next lines, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this block. That skips the constructor and goes to the
    // error code below, with id still holding the id that failed.
    missingId: {
      id = R.id.close_alert;
      ImageView closeAlert = ViewBindings.findChildViewById(rootView, id);
      if (closeAlert == null) {
        break missingId;
      }

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.features_list;
      LinearLayout featuresList = ViewBindings.findChildViewById(rootView, id);
      if (featuresList == null) {
        break missingId;
      }

      id = R.id.no_normal_tip;
      View noNormalTip = ViewBindings.findChildViewById(rootView, id);
      if (noNormalTip == null) {
        break missingId;
      }
      // The view found under no_normal_tip is bound as its own layout, and its children are
      // reached through this nested binding.
      LayoutNoNormalBinding binding_noNormalTip = LayoutNoNormalBinding.bind(noNormalTip);

      id = R.id.show_content;
      TextView showContent = ViewBindings.findChildViewById(rootView, id);
      if (showContent == null) {
        break missingId;
      }

      id = R.id.system_alert_content;
      RelativeLayout systemAlertContent = ViewBindings.findChildViewById(rootView, id);
      if (systemAlertContent == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      ConstraintLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new LayoutMainFragmentBinding((RelativeLayout) rootView, closeAlert, container,
          featuresList, binding_noNormalTip, showContent, systemAlertContent, tipLayout);
    }
    // getResourceName turns the int id into its resource name, so a missing container is reported
    // by a name ending in id/container rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
