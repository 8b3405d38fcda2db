/*
 * Wraps layout_affiliate_commissino, which has a LinearLayout root and two text views, in a typed
 * view holder. inflate builds the view tree and passes it to bind. bind finds
 * affiliate_commission_action and then affiliate_commission_content below the root, and either
 * returns the holder or throws naming the first id it could not find.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutAffiliateCommissinoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView affiliateCommissionAction;

  @NonNull
  public final TextView affiliateCommissionContent;

  /**
   * Only bind calls this, after both views have been located.
   */
  private LayoutAffiliateCommissinoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView affiliateCommissionAction, @NonNull TextView affiliateCommissionContent) {
    this.rootView = rootView;
    this.affiliateCommissionAction = affiliateCommissionAction;
    this.affiliateCommissionContent = affiliateCommissionContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAffiliateCommissinoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAffiliateCommissinoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; it receives the view through addView
    // below only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_affiliate_commissino, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAffiliateCommissinoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups search the root's descendants, not the root itself. If both ids are missing, the
    // action view is the one reported, because it is checked first.
    missingId: {
      id = R.id.affiliate_commission_action;
      TextView affiliateCommissionAction = ViewBindings.findChildViewById(rootView, id);
      if (affiliateCommissionAction == null) {
        break missingId;
      }

      id = R.id.affiliate_commission_content;
      TextView affiliateCommissionContent = ViewBindings.findChildViewById(rootView, id);
      if (affiliateCommissionContent == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutAffiliateCommissinoBinding((LinearLayout) rootView,
          affiliateCommissionAction, affiliateCommissionContent);
    }
    // getResourceName turns the numeric id into a package:type/name string, giving a message such
    // as "Missing required view with ID: <package>:id/affiliate_commission_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
