/*
 * Turns the layout_affiliate layout into a holder of typed view references: a ConstraintLayout
 * root, two text views, a ShadowButton, an image view and a RecyclerView. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up each child by id in a fixed order
 * and creates the holder only when all five are found. Callers then reach the views through the
 * public final fields and the root through getRoot, and none of these references change after
 * construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.ShadowButton;

public final class LayoutAffiliateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView affiliateRules;

  @NonNull
  public final ShadowButton affiliateShare;

  @NonNull
  public final TextView affiliateWarning;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RecyclerView topList;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private LayoutAffiliateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView affiliateRules, @NonNull ShadowButton affiliateShare,
      @NonNull TextView affiliateWarning, @NonNull ImageView img,
      @NonNull RecyclerView topList) {
    this.rootView = rootView;
    this.affiliateRules = affiliateRules;
    this.affiliateShare = affiliateShare;
    this.affiliateWarning = affiliateWarning;
    this.img = img;
    this.topList = topList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAffiliateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only to build layout params and is told not to attach. Attaching
   * happens here through addView when attachToParent is true, so that case needs a non-null
   * parent.
   */
  @NonNull
  public static LayoutAffiliateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_affiliate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAffiliateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step sets id before searching, so a break leaves id on the first view not found. For
    // example, with affiliate_rules present and affiliate_share absent, the thrown message names
    // <package>:id/affiliate_share and the later three ids are never checked.
    missingId: {
      id = R.id.affiliate_rules;
      TextView affiliateRules = ViewBindings.findChildViewById(rootView, id);
      if (affiliateRules == null) {
        break missingId;
      }

      id = R.id.affiliate_share;
      ShadowButton affiliateShare = ViewBindings.findChildViewById(rootView, id);
      if (affiliateShare == null) {
        break missingId;
      }

      id = R.id.affiliate_warning;
      TextView affiliateWarning = ViewBindings.findChildViewById(rootView, id);
      if (affiliateWarning == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.top_list;
      RecyclerView topList = ViewBindings.findChildViewById(rootView, id);
      if (topList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new LayoutAffiliateBinding((ConstraintLayout) rootView, affiliateRules,
          affiliateShare, affiliateWarning, img, topList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
