/*
 * Binds an account list item built on a ConstraintLayout root and exposes fifteen required
 * children as typed fields. They are a Barrier, two plain View dividers, a nested
 * ConstraintLayout, a FlexboxLayout, a RecyclerView and nine text views. bind looks up each id
 * under the root in a fixed order and builds the binding only when every one is found. The first
 * absent id stops the remaining lookups and becomes the exception message. Both inflate overloads
 * lead to bind after an optional manual attach.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.flexbox.FlexboxLayout;

public final class LayoutUserAccountItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The barrier is looked up first, so a layout that lacks it reports barrier even when other ids
   * are also missing.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Typed only as View, like line, so callers get no widget-specific methods from this field
   * without a cast.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final ConstraintLayout clSeller;

  @NonNull
  public final FlexboxLayout flAccount;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvSeller;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvPackUp;

  @NonNull
  public final TextView tvSecondary;

  @NonNull
  public final TextView tvSecondaryTip;

  @NonNull
  public final TextView tvSite;

  @NonNull
  public final TextView tvSiteNum;

  @NonNull
  public final TextView tvSwitch;

  /**
   * bind passes the arguments in lookup order. Nine TextView parameters run back to back here, so
   * swapping two of them still compiles and silently binds the wrong text view to a field.
   */
  private LayoutUserAccountItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull View bottom, @NonNull ConstraintLayout clSeller, @NonNull FlexboxLayout flAccount,
      @NonNull View line, @NonNull RecyclerView rvSeller, @NonNull TextView tvAccountName,
      @NonNull TextView tvAuth, @NonNull TextView tvCurrent, @NonNull TextView tvPackUp,
      @NonNull TextView tvSecondary, @NonNull TextView tvSecondaryTip, @NonNull TextView tvSite,
      @NonNull TextView tvSiteNum, @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bottom = bottom;
    this.clSeller = clSeller;
    this.flAccount = flAccount;
    this.line = line;
    this.rvSeller = rvSeller;
    this.tvAccountName = tvAccountName;
    this.tvAuth = tvAuth;
    this.tvCurrent = tvCurrent;
    this.tvPackUp = tvPackUp;
    this.tvSecondary = tvSecondary;
    this.tvSecondaryTip = tvSecondaryTip;
    this.tvSite = tvSite;
    this.tvSiteNum = tvSiteNum;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view the item's own ConstraintLayout, which bind casts
    // to below.
    View root = inflater.inflate(R.layout.layout_user_account_item, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserAccountItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name below.
    int id;
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches each child of rootView and that child's descendants, but never
      // rootView itself. A barrier id placed on the root would therefore not be found.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.cl_seller;
      // findChildViewById is generic, so the declared local type drives an unchecked cast. If a
      // view with this id is not a ConstraintLayout, the assignment throws ClassCastException
      // instead of taking the missing-view path.
      ConstraintLayout clSeller = ViewBindings.findChildViewById(rootView, id);
      if (clSeller == null) {
        break missingId;
      }

      id = R.id.fl_account;
      FlexboxLayout flAccount = ViewBindings.findChildViewById(rootView, id);
      if (flAccount == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv_seller;
      // The RecyclerView is bound as found; no adapter or layout manager is set on it here.
      RecyclerView rvSeller = ViewBindings.findChildViewById(rootView, id);
      if (rvSeller == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_pack_up;
      TextView tvPackUp = ViewBindings.findChildViewById(rootView, id);
      if (tvPackUp == null) {
        break missingId;
      }

      id = R.id.tv_secondary;
      TextView tvSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondary == null) {
        break missingId;
      }

      id = R.id.tv_secondary_tip;
      TextView tvSecondaryTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryTip == null) {
        break missingId;
      }

      id = R.id.tv_site;
      TextView tvSite = ViewBindings.findChildViewById(rootView, id);
      if (tvSite == null) {
        break missingId;
      }

      id = R.id.tv_site_num;
      TextView tvSiteNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteNum == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      // Control reaches here only when all fifteen lookups are non-null. The root must be a
      // ConstraintLayout or the cast throws.
      return new LayoutUserAccountItemBinding((ConstraintLayout) rootView, barrier, bottom,
          clSeller, flAccount, line, rvSeller, tvAccountName, tvAuth, tvCurrent, tvPackUp,
          tvSecondary, tvSecondaryTip, tvSite, tvSiteNum, tvSwitch);
    }
    // The failing id is named by resource. For example, with tv_site and tv_switch both missing,
    // only tv_site is reported because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
