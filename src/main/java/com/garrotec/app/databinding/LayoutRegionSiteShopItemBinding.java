/*
 * Binds the shop row layout: a ConstraintLayout root containing a Barrier, a CheckBox, an inner
 * ConstraintLayout, a header divider and four text views. inflate creates the tree and hands it to
 * bind, which resolves the eight children by id in a fixed order. It builds the binding only if
 * all are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutRegionSiteShopItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that positions other views and draws nothing itself.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CheckBox cbShop;

  /**
   * A nested ConstraintLayout, separate from the root returned by getRoot().
   */
  @NonNull
  public final ConstraintLayout flShop;

  /**
   * Held as plain View, so bind applies no cast for it.
   */
  @NonNull
  public final View headerLine;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvSwitchShop;

  private LayoutRegionSiteShopItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull CheckBox cbShop, @NonNull ConstraintLayout flShop,
      @NonNull View headerLine, @NonNull TextView tvCurrent, @NonNull TextView tvError,
      @NonNull TextView tvShopName, @NonNull TextView tvSwitchShop) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cbShop = cbShop;
    this.flShop = flShop;
    this.headerLine = headerLine;
    this.tvCurrent = tvCurrent;
    this.tvError = tvError;
    this.tvShopName = tvShopName;
    this.tvSwitchShop = tvSwitchShop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegionSiteShopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegionSiteShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. A true value adds the root via addView and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_region_site_shop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegionSiteShopItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the missing view's id for getResourceName
    // below.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cb_shop;
      CheckBox cbShop = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbShop == null) {
        break missingId;
      }

      id = R.id.fl_shop;
      // A child with this id but of another type throws ClassCastException here rather than
      // reaching the missing-id path.
      ConstraintLayout flShop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (flShop == null) {
        break missingId;
      }

      id = R.id.header_line;
      View headerLine = ViewBindings.findChildViewById(rootView, id);
      if (headerLine == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_switch_shop;
      TextView tvSwitchShop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchShop == null) {
        break missingId;
      }

      // Reached only once all eight lookups succeeded; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new LayoutRegionSiteShopItemBinding((ConstraintLayout) rootView, barrier, cbShop,
          flShop, headerLine, tvCurrent, tvError, tvShopName, tvSwitchShop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
