/*
 * Binds the region and site popup layout, a ConstraintLayout root, to fields for three flexbox
 * rows, a seller list, a divider view, a checkbox and eight text views. inflate builds the tree
 * from R.layout.layout_region_site_popup and passes it to bind. bind looks up each view by id in a
 * fixed order and constructs the binding only when all are found. The first missing id stops the
 * lookups and is reported in a NullPointerException, so a returned binding never holds a null
 * field.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotec.app.R;
import com.google.android.flexbox.FlexboxLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutRegionSitePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flAccount;

  @NonNull
  public final FlexboxLayout flBottomActions;

  @NonNull
  public final FlexboxLayout flSelect;

  /**
   * Typed as plain View, so the layout may use any view class for this id and bind applies no
   * cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvSeller;

  @NonNull
  public final TextView tvAccountName;

  /**
   * Held as a CheckBox, a TextView subclass, so besides text it carries a checked state.
   */
  @NonNull
  public final CheckBox tvAllShop;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSecondary;

  @NonNull
  public final TextView tvSite;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvSymbol;

  /**
   * Private; bind is the only caller and has null-checked every argument.
   */
  private LayoutRegionSitePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flAccount, @NonNull FlexboxLayout flBottomActions,
      @NonNull FlexboxLayout flSelect, @NonNull View line, @NonNull RecyclerView rvSeller,
      @NonNull TextView tvAccountName, @NonNull CheckBox tvAllShop, @NonNull TextView tvAuth,
      @NonNull TextView tvClose, @NonNull TextView tvConfirm, @NonNull TextView tvSecondary,
      @NonNull TextView tvSite, @NonNull TextView tvSwitch, @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.flAccount = flAccount;
    this.flBottomActions = flBottomActions;
    this.flSelect = flSelect;
    this.line = line;
    this.rvSeller = rvSeller;
    this.tvAccountName = tvAccountName;
    this.tvAllShop = tvAllShop;
    this.tvAuth = tvAuth;
    this.tvClose = tvClose;
    this.tvConfirm = tvConfirm;
    this.tvSecondary = tvSecondary;
    this.tvSite = tvSite;
    this.tvSwitch = tvSwitch;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegionSitePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegionSitePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only sets layout params. When attachToParent
    // is true the root is added by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_region_site_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegionSitePopupBinding bind(@NonNull View rootView) {
    // Each step stores its id here before the lookup, so a break leaves the failing id for the
    // message below.
    int id;
    // Lookups run from fl_account to tv_symbol; with several views missing, only the first in that
    // order is reported.
    missingId: {
      id = R.id.fl_account;
      FlexboxLayout flAccount = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (flAccount == null) {
        break missingId;
      }

      id = R.id.fl_bottom_actions;
      FlexboxLayout flBottomActions = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (flBottomActions == null) {
        break missingId;
      }

      id = R.id.fl_select;
      FlexboxLayout flSelect = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (flSelect == null) {
        break missingId;
      }

      id = R.id.line;
      // No cast, since findChildViewById already returns View.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv_seller;
      RecyclerView rvSeller = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSeller == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_all_shop;
      // A view with this id but of another type makes the cast throw ClassCastException instead of
      // taking the missing-id path.
      CheckBox tvAllShop = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (tvAllShop == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_secondary;
      TextView tvSecondary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSecondary == null) {
        break missingId;
      }

      id = R.id.tv_site;
      TextView tvSite = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSite == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      // This cast is the only check on the root's type. A root that is not a ConstraintLayout
      // throws ClassCastException here, after all lookups have succeeded.
      return new LayoutRegionSitePopupBinding((ConstraintLayout) rootView, flAccount,
          flBottomActions, flSelect, line, rvSeller, tvAccountName, tvAllShop, tvAuth, tvClose,
          tvConfirm, tvSecondary, tvSite, tvSwitch, tvSymbol);
    }
    // Yields a name such as "com.garrotec.app:id/fl_account" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and inflate need not declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
