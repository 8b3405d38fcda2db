/*
 * Binds the layout_package_info layout, rooted in a LinearLayout, to sixteen typed fields. These
 * are a MaterialButton, four text views, two LinearLayouts, five PackageItem views, a
 * SwipeRefreshLayout, a ScrollView, a ViewStub, and groupPk, which is itself a
 * LayoutAllPkContentBinding rather than a view. Both inflate overloads end in bind, which checks
 * the ids one at a time in a fixed order. It wraps the group_pk view in its own binding as soon as
 * that view is found, and throws a NullPointerException naming the first id with no view. Each
 * field is final, so a binding stays tied to the tree it was built from.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.PackageItem;
import com.google.android.material.button.MaterialButton;

public final class LayoutPackageInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionBuyGroup;

  @NonNull
  public final TextView actionOtherSeller;

  @NonNull
  public final TextView amountGroup;

  /**
   * Built from the view found under id group_pk; the views inside that part of the layout are
   * reached through this object, not through fields of this class.
   */
  @NonNull
  public final LayoutAllPkContentBinding groupPk;

  @NonNull
  public final LinearLayout groupPrice;

  @NonNull
  public final LinearLayout layoutPk;

  @NonNull
  public final SwipeRefreshLayout loading;

  /**
   * Holds the stub itself; once the stub is inflated it is removed from its parent, so this field
   * then refers to a detached view rather than to the inflated content.
   */
  @NonNull
  public final ViewStub mEmptyPackage;

  @NonNull
  public final PackageItem pkAd;

  @NonNull
  public final PackageItem pkAtSpy;

  @NonNull
  public final PackageItem pkOperate;

  @NonNull
  public final PackageItem pkReview;

  @NonNull
  public final PackageItem pkStore;

  @NonNull
  public final TextView pkToSeller;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView withH;

  private LayoutPackageInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionBuyGroup, @NonNull TextView actionOtherSeller,
      @NonNull TextView amountGroup, @NonNull LayoutAllPkContentBinding groupPk,
      @NonNull LinearLayout groupPrice, @NonNull LinearLayout layoutPk,
      @NonNull SwipeRefreshLayout loading, @NonNull ViewStub mEmptyPackage,
      @NonNull PackageItem pkAd, @NonNull PackageItem pkAtSpy, @NonNull PackageItem pkOperate,
      @NonNull PackageItem pkReview, @NonNull PackageItem pkStore, @NonNull TextView pkToSeller,
      @NonNull ScrollView scrollView, @NonNull TextView withH) {
    this.rootView = rootView;
    this.actionBuyGroup = actionBuyGroup;
    this.actionOtherSeller = actionOtherSeller;
    this.amountGroup = amountGroup;
    this.groupPk = groupPk;
    this.groupPrice = groupPrice;
    this.layoutPk = layoutPk;
    this.loading = loading;
    this.mEmptyPackage = mEmptyPackage;
    this.pkAd = pkAd;
    this.pkAtSpy = pkAtSpy;
    this.pkOperate = pkOperate;
    this.pkReview = pkReview;
    this.pkStore = pkStore;
    this.pkToSeller = pkToSeller;
    this.scrollView = scrollView;
    this.withH = withH;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPackageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays unattached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPackageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only lends layout params and the inflater returns the
    // layout's own root; the add, if requested, happens below.
    View root = inflater.inflate(R.layout.layout_package_info, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPackageInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.action_buy_group;
      // Each lookup's result is cast to the variable's type, so a view with a listed id but an
      // unexpected class throws ClassCastException rather than breaking out.
      MaterialButton actionBuyGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionBuyGroup == null) {
        break missingId;
      }

      id = R.id.action_other_seller;
      TextView actionOtherSeller = ViewBindings.findChildViewById(rootView, id);
      if (actionOtherSeller == null) {
        break missingId;
      }

      id = R.id.amount_group;
      TextView amountGroup = ViewBindings.findChildViewById(rootView, id);
      if (amountGroup == null) {
        break missingId;
      }

      id = R.id.group_pk;
      // Looked up as a plain View because it is only passed on to the nested binding below.
      View groupPk = ViewBindings.findChildViewById(rootView, id);
      if (groupPk == null) {
        break missingId;
      }
      // Runs right after the group_pk check and before the later ids are checked, so any exception
      // from this bind leaves the method before a missing later view could be reported.
      LayoutAllPkContentBinding binding_groupPk = LayoutAllPkContentBinding.bind(groupPk);

      id = R.id.group_price;
      LinearLayout groupPrice = ViewBindings.findChildViewById(rootView, id);
      if (groupPrice == null) {
        break missingId;
      }

      id = R.id.layout_pk;
      LinearLayout layoutPk = ViewBindings.findChildViewById(rootView, id);
      if (layoutPk == null) {
        break missingId;
      }

      id = R.id.loading;
      SwipeRefreshLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mEmptyPackage;
      ViewStub mEmptyPackage = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyPackage == null) {
        break missingId;
      }

      id = R.id.pk_ad;
      PackageItem pkAd = ViewBindings.findChildViewById(rootView, id);
      if (pkAd == null) {
        break missingId;
      }

      id = R.id.pk_at_spy;
      PackageItem pkAtSpy = ViewBindings.findChildViewById(rootView, id);
      if (pkAtSpy == null) {
        break missingId;
      }

      id = R.id.pk_operate;
      PackageItem pkOperate = ViewBindings.findChildViewById(rootView, id);
      if (pkOperate == null) {
        break missingId;
      }

      id = R.id.pk_review;
      PackageItem pkReview = ViewBindings.findChildViewById(rootView, id);
      if (pkReview == null) {
        break missingId;
      }

      id = R.id.pk_store;
      PackageItem pkStore = ViewBindings.findChildViewById(rootView, id);
      if (pkStore == null) {
        break missingId;
      }

      id = R.id.pk_to_seller;
      TextView pkToSeller = ViewBindings.findChildViewById(rootView, id);
      if (pkToSeller == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.with_h;
      TextView withH = ViewBindings.findChildViewById(rootView, id);
      if (withH == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout only after all sixteen lookups succeed, so a tree with
      // another root type fails here with ClassCastException.
      return new LayoutPackageInfoBinding((LinearLayout) rootView, actionBuyGroup, actionOtherSeller,
          amountGroup, binding_groupPk, groupPrice, layoutPk, loading, mEmptyPackage, pkAd, pkAtSpy,
          pkOperate, pkReview, pkStore, pkToSeller, scrollView, withH);
    }
    // Reached only through a break; with no view under layout_pk, for example, the message ends in
    // com.garrotec.app:id/layout_pk, and the ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
