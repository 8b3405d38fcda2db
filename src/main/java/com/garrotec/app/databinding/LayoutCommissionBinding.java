/*
 * Gives typed access to the views of layout_commission, whose root is a LinearLayout. The two
 * inflate overloads build the tree and call bind. bind looks up each required child by ID in a
 * fixed order, wraps the empty subtree in a LayoutCommonEmptyBinding, and passes everything to the
 * private constructor. If any ID is absent, bind throws a NullPointerException naming the first
 * missing one, so a returned binding has every field set.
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

import com.garrotec.app.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCommissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountTip;

  @NonNull
  public final TextView accountValue;

  @NonNull
  public final TextView affiliateNow;

  @NonNull
  public final TextView allAffAmount;

  @NonNull
  public final TextView commissionTip;

  /**
   * Holds a nested binding for the subtree with ID empty; its views are reached through that
   * binding's fields rather than from here.
   */
  @NonNull
  public final LayoutCommonEmptyBinding empty;

  @NonNull
  public final View line;

  /**
   * Only the reference is stored; nothing in this class sets an adapter or layout manager on the
   * list.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView numTip;

  @NonNull
  public final TextView numValue;

  @NonNull
  public final TextView rankTip;

  @NonNull
  public final TextView rankValue;

  @NonNull
  public final TextView title;

  /**
   * Typed as MaterialCardView, so the view with ID top must be that class or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final MaterialCardView top;

  private LayoutCommissionBinding(@NonNull LinearLayout rootView, @NonNull TextView accountTip,
      @NonNull TextView accountValue, @NonNull TextView affiliateNow, @NonNull TextView allAffAmount,
      @NonNull TextView commissionTip, @NonNull LayoutCommonEmptyBinding empty, @NonNull View line,
      @NonNull RecyclerView list, @NonNull TextView numTip, @NonNull TextView numValue,
      @NonNull TextView rankTip, @NonNull TextView rankValue, @NonNull TextView title,
      @NonNull MaterialCardView top) {
    this.rootView = rootView;
    this.accountTip = accountTip;
    this.accountValue = accountValue;
    this.affiliateNow = affiliateNow;
    this.allAffAmount = allAffAmount;
    this.commissionTip = commissionTip;
    this.empty = empty;
    this.line = line;
    this.list = list;
    this.numTip = numTip;
    this.numValue = numValue;
    this.rankTip = rankTip;
    this.rankValue = rankValue;
    this.title = title;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent still supplies layout params while the inflater returns the root itself. A
    // true attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_commission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommissionBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here to the exception code. id keeps the last value assigned, which
    // is the ID that failed.
    missingId: {
      id = R.id.account_tip;
      TextView accountTip = ViewBindings.findChildViewById(rootView, id);
      if (accountTip == null) {
        break missingId;
      }

      id = R.id.account_value;
      TextView accountValue = ViewBindings.findChildViewById(rootView, id);
      if (accountValue == null) {
        break missingId;
      }

      id = R.id.affiliate_now;
      TextView affiliateNow = ViewBindings.findChildViewById(rootView, id);
      if (affiliateNow == null) {
        break missingId;
      }

      id = R.id.all_aff_amount;
      TextView allAffAmount = ViewBindings.findChildViewById(rootView, id);
      if (allAffAmount == null) {
        break missingId;
      }

      id = R.id.commission_tip;
      TextView commissionTip = ViewBindings.findChildViewById(rootView, id);
      if (commissionTip == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The found view is passed to LayoutCommonEmptyBinding.bind at once, and the result, not the
      // raw view, goes to the constructor.
      LayoutCommonEmptyBinding binding_empty = LayoutCommonEmptyBinding.bind(empty);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.num_tip;
      TextView numTip = ViewBindings.findChildViewById(rootView, id);
      if (numTip == null) {
        break missingId;
      }

      id = R.id.num_value;
      TextView numValue = ViewBindings.findChildViewById(rootView, id);
      if (numValue == null) {
        break missingId;
      }

      id = R.id.rank_tip;
      TextView rankTip = ViewBindings.findChildViewById(rootView, id);
      if (rankTip == null) {
        break missingId;
      }

      id = R.id.rank_value;
      TextView rankValue = ViewBindings.findChildViewById(rootView, id);
      if (rankValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      MaterialCardView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Unlike lookups of children, the root is cast directly; a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view exception.
      return new LayoutCommissionBinding((LinearLayout) rootView, accountTip, accountValue,
          affiliateNow, allAffAmount, commissionTip, binding_empty, line, list, numTip, numValue,
          rankTip, rankValue, title, top);
    }
    // Trace: if the view with ID account_tip is absent, bind stops at the first lookup, and the
    // message becomes "Missing required view with ID: " followed by the name ending in
    // id/account_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
