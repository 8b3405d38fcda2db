/*
 * Wraps the layout_explore_pay view tree in an object that holds typed, final references to its
 * named child views, so callers reach them without repeated lookups. Callers either start from
 * inflate, which builds the tree and hands its root to bind, or call bind directly on a root that
 * is already inflated. bind looks up each required child in a fixed order and turns the three
 * cl_tip views into nested LayoutNotAuthTipBinding objects. It constructs the binding only after
 * every lookup has succeeded, and throws otherwise, so no instance ever holds a null reference.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.MediumBoldTextView;

/**
 * Instances are immutable: every field is final and is set once by the private constructor.
 */
public final class LayoutExplorePayBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, unlike the child views, which are
   * public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPackage;

  @NonNull
  public final ConstraintLayout clPackage1;

  @NonNull
  public final ConstraintLayout clPackage2;

  @NonNull
  public final ConstraintLayout clPackage3;

  /**
   * The tip slots hold bindings rather than views: bind passes the view found under cl_tip1,
   * cl_tip2 or cl_tip3 to LayoutNotAuthTipBinding.bind, so the views inside each tip are reached
   * through these objects.
   */
  @NonNull
  public final LayoutNotAuthTipBinding clTip1;

  @NonNull
  public final LayoutNotAuthTipBinding clTip2;

  @NonNull
  public final LayoutNotAuthTipBinding clTip3;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPoints;

  @NonNull
  public final TextView tvPointsNewUser;

  @NonNull
  public final TextView tvPointsPay;

  @NonNull
  public final MediumBoldTextView tvPointsQuota;

  @NonNull
  public final TextView tvPointsTip;

  @NonNull
  public final TextView tvStartupMonthPay;

  @NonNull
  public final MediumBoldTextView tvStartupMonthQuota;

  @NonNull
  public final TextView tvStartupMonthTip;

  @NonNull
  public final TextView tvStartupYearAmount;

  @NonNull
  public final TextView tvStartupYearPay;

  @NonNull
  public final MediumBoldTextView tvStartupYearQuota;

  @NonNull
  public final TextView tvStartupYearTip;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final MediumBoldTextView tvTip1;

  @NonNull
  public final MediumBoldTextView tvTitile;

  /**
   * Private, so an instance can only come from bind, directly or via inflate, which passes
   * arguments here only after checking that each one is non-null.
   */
  private LayoutExplorePayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPackage, @NonNull ConstraintLayout clPackage1,
      @NonNull ConstraintLayout clPackage2, @NonNull ConstraintLayout clPackage3,
      @NonNull LayoutNotAuthTipBinding clTip1, @NonNull LayoutNotAuthTipBinding clTip2,
      @NonNull LayoutNotAuthTipBinding clTip3, @NonNull ImageView emptyImage,
      @NonNull ImageView ivClose, @NonNull ImageView ivLogo, @NonNull ImageView ivPoints,
      @NonNull TextView tvPointsNewUser, @NonNull TextView tvPointsPay,
      @NonNull MediumBoldTextView tvPointsQuota, @NonNull TextView tvPointsTip,
      @NonNull TextView tvStartupMonthPay, @NonNull MediumBoldTextView tvStartupMonthQuota,
      @NonNull TextView tvStartupMonthTip, @NonNull TextView tvStartupYearAmount,
      @NonNull TextView tvStartupYearPay, @NonNull MediumBoldTextView tvStartupYearQuota,
      @NonNull TextView tvStartupYearTip, @NonNull TextView tvTip,
      @NonNull MediumBoldTextView tvTip1, @NonNull MediumBoldTextView tvTitile) {
    this.rootView = rootView;
    this.clPackage = clPackage;
    this.clPackage1 = clPackage1;
    this.clPackage2 = clPackage2;
    this.clPackage3 = clPackage3;
    this.clTip1 = clTip1;
    this.clTip2 = clTip2;
    this.clTip3 = clTip3;
    this.emptyImage = emptyImage;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.ivPoints = ivPoints;
    this.tvPointsNewUser = tvPointsNewUser;
    this.tvPointsPay = tvPointsPay;
    this.tvPointsQuota = tvPointsQuota;
    this.tvPointsTip = tvPointsTip;
    this.tvStartupMonthPay = tvStartupMonthPay;
    this.tvStartupMonthQuota = tvStartupMonthQuota;
    this.tvStartupMonthTip = tvStartupMonthTip;
    this.tvStartupYearAmount = tvStartupYearAmount;
    this.tvStartupYearPay = tvStartupYearPay;
    this.tvStartupYearQuota = tvStartupYearQuota;
    this.tvStartupYearTip = tvStartupYearTip;
    this.tvTip = tvTip;
    this.tvTip1 = tvTip1;
    this.tvTitile = tvTitile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, which is the view to add to a window
    // or a parent.
    return rootView;
  }

  @NonNull
  public static LayoutExplorePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExplorePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from the parent without adding the view, and makes it return the layout's own root rather
    // than the parent, which is what bind must receive; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.layout_explore_pay, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExplorePayBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the ID of
    // the lookup that failed and can be reported below.
    int id;
    // Each step sets id, searches rootView's children for that ID and breaks out of the block on
    // null; the order of the steps decides which view is reported when several are absent.
    missingId: {
      id = R.id.cl_package;
      ConstraintLayout clPackage = ViewBindings.findChildViewById(rootView, id);
      if (clPackage == null) {
        break missingId;
      }

      id = R.id.cl_package1;
      ConstraintLayout clPackage1 = ViewBindings.findChildViewById(rootView, id);
      if (clPackage1 == null) {
        break missingId;
      }

      id = R.id.cl_package2;
      ConstraintLayout clPackage2 = ViewBindings.findChildViewById(rootView, id);
      if (clPackage2 == null) {
        break missingId;
      }

      id = R.id.cl_package3;
      ConstraintLayout clPackage3 = ViewBindings.findChildViewById(rootView, id);
      if (clPackage3 == null) {
        break missingId;
      }

      id = R.id.cl_tip1;
      // Looked up as a plain View, since it is only checked for presence here before being wrapped
      // in a nested binding.
      View clTip1 = ViewBindings.findChildViewById(rootView, id);
      if (clTip1 == null) {
        break missingId;
      }
      LayoutNotAuthTipBinding binding_clTip1 = LayoutNotAuthTipBinding.bind(clTip1);

      id = R.id.cl_tip2;
      View clTip2 = ViewBindings.findChildViewById(rootView, id);
      if (clTip2 == null) {
        break missingId;
      }
      LayoutNotAuthTipBinding binding_clTip2 = LayoutNotAuthTipBinding.bind(clTip2);

      id = R.id.cl_tip3;
      View clTip3 = ViewBindings.findChildViewById(rootView, id);
      if (clTip3 == null) {
        break missingId;
      }
      LayoutNotAuthTipBinding binding_clTip3 = LayoutNotAuthTipBinding.bind(clTip3);

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_points;
      ImageView ivPoints = ViewBindings.findChildViewById(rootView, id);
      if (ivPoints == null) {
        break missingId;
      }

      id = R.id.tv_points_new_user;
      TextView tvPointsNewUser = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsNewUser == null) {
        break missingId;
      }

      id = R.id.tv_points_pay;
      TextView tvPointsPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsPay == null) {
        break missingId;
      }

      id = R.id.tv_points_quota;
      MediumBoldTextView tvPointsQuota = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsQuota == null) {
        break missingId;
      }

      id = R.id.tv_points_tip;
      TextView tvPointsTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsTip == null) {
        break missingId;
      }

      id = R.id.tv_startup_month_pay;
      TextView tvStartupMonthPay = ViewBindings.findChildViewById(rootView, id);
      if (tvStartupMonthPay == null) {
        break missingId;
      }

      id = R.id.tv_startup_month_quota;
      MediumBoldTextView tvStartupMonthQuota = ViewBindings.findChildViewById(rootView, id);
      if (tvStartupMonthQuota == null) {
        break missingId;
      }

      id = R.id.tv_startup_month_tip;
      TextView tvStartupMonthTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStartupMonthTip == null) {
        break missingId;
      }

      id = R.id.tv_startup_year_amount;
      TextView tvStartupYearAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvStartupYearAmount == null) {
        break missingId;
      }

      id = R.id.tv_startup_year_pay;
      TextView tvStartupYearPay = ViewBindings.findChildViewById(rootView, id);
      if (tvStartupYearPay == null) {
        break missingId;
      }

      id = R.id.tv_startup_year_quota;
      MediumBoldTextView tvStartupYearQuota = ViewBindings.findChildViewById(rootView, id);
      if (tvStartupYearQuota == null) {
        break missingId;
      }

      id = R.id.tv_startup_year_tip;
      TextView tvStartupYearTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStartupYearTip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      MediumBoldTextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_titile;
      MediumBoldTextView tvTitile = ViewBindings.findChildViewById(rootView, id);
      if (tvTitile == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type would fail
      // here with a ClassCastException, not with the missing-view message.
      return new LayoutExplorePayBinding((ConstraintLayout) rootView, clPackage, clPackage1,
          clPackage2, clPackage3, binding_clTip1, binding_clTip2, binding_clTip3, emptyImage,
          ivClose, ivLogo, ivPoints, tvPointsNewUser, tvPointsPay, tvPointsQuota, tvPointsTip,
          tvStartupMonthPay, tvStartupMonthQuota, tvStartupMonthTip, tvStartupYearAmount,
          tvStartupYearPay, tvStartupYearQuota, tvStartupYearTip, tvTip, tvTip1, tvTitile);
    }
    // Reached only through a break, with id naming the first absent view; getResourceName turns it
    // into the package:type/entry form, so a missing iv_close would be reported with a name ending
    // in :id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never have to check the
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
