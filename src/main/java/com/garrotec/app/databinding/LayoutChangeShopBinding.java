/*
 * Binds the layout_change_shop layout: a LinearLayout root with two TextViews, a RecyclerView and
 * a plain View. bind looks the four children up by id, in the same order as the fields, and builds
 * the binding only if all four exist. inflate just creates the tree and routes it through bind.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutChangeShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionState;

  @NonNull
  public final RecyclerView regions;

  @NonNull
  public final View regionsOutside;

  @NonNull
  public final TextView shopName;

  /**
   * Private constructor; bind is the only path in, which is why every field can be declared
   * non-null.
   */
  private LayoutChangeShopBinding(@NonNull LinearLayout rootView, @NonNull TextView actionState,
      @NonNull RecyclerView regions, @NonNull View regionsOutside, @NonNull TextView shopName) {
    this.rootView = rootView;
    this.actionState = actionState;
    this.regions = regions;
    this.regionsOutside = regionsOutside;
    this.shopName = shopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChangeShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChangeShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater set the root's layout params for that
    // container while still returning the root itself.
    View root = inflater.inflate(R.layout.layout_change_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChangeShopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The first null lookup breaks out with id still set to it, so with action_state and regions
    // present but regions_outside absent, the thrown message names regions_outside and shop_name
    // is never searched.
    missingId: {
      id = R.id.action_state;
      TextView actionState = ViewBindings.findChildViewById(rootView, id);
      if (actionState == null) {
        break missingId;
      }

      id = R.id.regions;
      RecyclerView regions = ViewBindings.findChildViewById(rootView, id);
      if (regions == null) {
        break missingId;
      }

      id = R.id.regions_outside;
      View regionsOutside = ViewBindings.findChildViewById(rootView, id);
      if (regionsOutside == null) {
        break missingId;
      }

      id = R.id.shop_name;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      return new LayoutChangeShopBinding((LinearLayout) rootView, actionState, regions,
          regionsOutside, shopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
