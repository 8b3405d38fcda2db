/*
 * Gives typed access to the views of the layout_item_multil_switch layout, whose root is a
 * RelativeLayout. The inflate overloads build the tree and call bind. bind finds three children by
 * id and reuses the root as the item field, then passes them to the private constructor. The first
 * missing child ends binding with a NullPointerException that names its id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutItemMultilSwitchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView drag;

  /**
   * Same object as the root, so item and getRoot return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final ImageView siteIcon;

  private LayoutItemMultilSwitchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView drag,
      @NonNull RelativeLayout item, @NonNull TextView shopName, @NonNull ImageView siteIcon) {
    this.rootView = rootView;
    this.drag = drag;
    this.item = item;
    this.shopName = shopName;
    this.siteIcon = siteIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemMultilSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemMultilSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true the root is added with addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_multil_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemMultilSwitchBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.drag;
      ImageView drag = ViewBindings.findChildViewById(rootView, id);
      if (drag == null) {
        break missingId;
      }

      // item is the root itself, so it needs no lookup and cannot be missing; a root that is not a
      // RelativeLayout throws ClassCastException here, after drag was found but before shop_name
      // is checked.
      RelativeLayout item = (RelativeLayout) rootView;

      id = R.id.shop_name;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.site_icon;
      ImageView siteIcon = ViewBindings.findChildViewById(rootView, id);
      if (siteIcon == null) {
        break missingId;
      }

      // Reached only when drag, shop_name and site_icon were all found.
      return new LayoutItemMultilSwitchBinding((RelativeLayout) rootView, drag, item, shopName,
          siteIcon);
    }
    // For example, "com.garrotec.app:id/site_icon" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException if the id has no name in these resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
