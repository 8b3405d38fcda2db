/*
 * Binds layout_site_content, whose root RelativeLayout is exposed both through getRoot and as
 * rlContent, along with an inner item layout, two shop texts, an action text, an icon and a plain
 * View. inflate creates the tree and forwards the root to bind. bind takes rlContent from the root
 * itself and looks up the remaining six children by ID in order, throwing on the first that is
 * missing.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSiteContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Always the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView shopStatus;

  @NonNull
  public final TextView siteAction;

  @NonNull
  public final ImageView siteIcon;

  /**
   * Kept as plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View view;

  private LayoutSiteContentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlItem,
      @NonNull TextView shopName, @NonNull TextView shopStatus, @NonNull TextView siteAction,
      @NonNull ImageView siteIcon, @NonNull View view) {
    this.rootView = rootView;
    this.rlContent = rlContent;
    this.rlItem = rlItem;
    this.shopName = shopName;
    this.shopStatus = shopStatus;
    this.siteAction = siteAction;
    this.siteIcon = siteIcon;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSiteContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSiteContentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the RelativeLayout root itself, not the parent.
    View root = inflater.inflate(R.layout.layout_site_content, parent, false);
    // attachToParent with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any lookup, so a root that is not a RelativeLayout fails with
   * ClassCastException before any missing-ID check. The root is not looked up by ID because
   * ViewBindings.findChildViewById searches only below the view it is given.
   */
  @NonNull
  public static LayoutSiteContentBinding bind(@NonNull View rootView) {
    // The root view itself is the rl_content layout.
    RelativeLayout rlContent = (RelativeLayout) rootView;

    // After a break, id holds the first child ID that was not found, for example shop_status when
    // rl_item and shop_name resolved.
    int id;
    missingId: {
      id = R.id.rl_item;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.shop_name;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.shop_status;
      TextView shopStatus = ViewBindings.findChildViewById(rootView, id);
      if (shopStatus == null) {
        break missingId;
      }

      id = R.id.site_action;
      TextView siteAction = ViewBindings.findChildViewById(rootView, id);
      if (siteAction == null) {
        break missingId;
      }

      id = R.id.site_icon;
      ImageView siteIcon = ViewBindings.findChildViewById(rootView, id);
      if (siteIcon == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rlContent.
      return new LayoutSiteContentBinding((RelativeLayout) rootView, rlContent, rlItem, shopName,
          shopStatus, siteAction, siteIcon, view);
    }
    // The stored ID is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
