/*
 * Binds the nine text views of layout_affiliate_mission_item, all under a ConstraintLayout root,
 * into one holder so they can be filled without repeated id lookups. inflate creates the tree from
 * the layout resource and delegates to bind. bind checks the ids one after another and stops at
 * the first that is absent. It then throws a NullPointerException carrying that id's resource
 * name; otherwise it builds the holder, whose fields stay fixed for its lifetime.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutAffiliateMissionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commissionTitle;

  @NonNull
  public final TextView missionMoney;

  @NonNull
  public final TextView mwsStatus;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView sellerId;

  @NonNull
  public final TextView sellerIdTitle;

  @NonNull
  public final TextView shareMoney;

  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final TextView time;

  /**
   * Private and fed only by bind, so every field is non-null once an instance exists.
   */
  private LayoutAffiliateMissionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commissionTitle, @NonNull TextView missionMoney,
      @NonNull TextView mwsStatus, @NonNull TextView name, @NonNull TextView sellerId,
      @NonNull TextView sellerIdTitle, @NonNull TextView shareMoney, @NonNull TextView shareTitle,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.commissionTitle = commissionTitle;
    this.missionMoney = missionMoney;
    this.mwsStatus = mwsStatus;
    this.name = name;
    this.sellerId = sellerId;
    this.sellerIdTitle = sellerIdTitle;
    this.shareMoney = shareMoney;
    this.shareTitle = shareTitle;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the root element's layout_ attributes, so the returned
   * root has no layout params until something adds it to a container.
   */
  @NonNull
  public static LayoutAffiliateMissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAffiliateMissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false to the inflater, which therefore returns the layout's own
    // root rather than the parent. Attaching, when asked, is done separately so that bind still
    // receives that root.
    View root = inflater.inflate(R.layout.layout_affiliate_mission_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAffiliateMissionItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The lookup order sets which id is reported when several are absent. For example, if both
    // name and time are missing, id is R.id.name at the break and the message names name.
    missingId: {
      id = R.id.commission_title;
      // findChildViewById is generic, so a view with this id but of a non-TextView class fails at
      // this assignment with ClassCastException, not with the missing-view error.
      TextView commissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (commissionTitle == null) {
        break missingId;
      }

      id = R.id.mission_money;
      TextView missionMoney = ViewBindings.findChildViewById(rootView, id);
      if (missionMoney == null) {
        break missingId;
      }

      id = R.id.mws_status;
      TextView mwsStatus = ViewBindings.findChildViewById(rootView, id);
      if (mwsStatus == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.seller_id;
      TextView sellerId = ViewBindings.findChildViewById(rootView, id);
      if (sellerId == null) {
        break missingId;
      }

      id = R.id.seller_id_title;
      TextView sellerIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (sellerIdTitle == null) {
        break missingId;
      }

      id = R.id.share_money;
      TextView shareMoney = ViewBindings.findChildViewById(rootView, id);
      if (shareMoney == null) {
        break missingId;
      }

      id = R.id.share_title;
      TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two same-typed TextView
      // arguments would still compile but bind the wrong views.
      return new LayoutAffiliateMissionItemBinding((ConstraintLayout) rootView, commissionTitle,
          missionMoney, mwsStatus, name, sellerId, sellerIdTitle, shareMoney, shareTitle, time);
    }
    // This path runs only after a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
