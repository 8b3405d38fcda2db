/*
 * Binds the layout_item_claim_detail resource, whose root is a MaterialCardView, to fourteen typed
 * children: ten text views, a linear layout, an image view, a plain View and a Barrier. The two
 * inflate methods create the view tree from the resource and defer to bind. bind resolves each
 * child id in declaration order. It either throws on the first missing one or passes all of them,
 * with the cast root, to the private constructor.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutItemClaimDetailBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView actionDetail;

  @NonNull
  public final TextView claim;

  @NonNull
  public final TextView claimBack;

  @NonNull
  public final TextView claimDone;

  @NonNull
  public final TextView claimPreview;

  @NonNull
  public final TextView claimReport;

  @NonNull
  public final LinearLayout layoutPercent;

  /**
   * Typed as plain View, so whatever view class sits under the line id is accepted by the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView percent;

  @NonNull
  public final TextView report;

  @NonNull
  public final ImageView sellerIc;

  @NonNull
  public final TextView shopName;

  /**
   * A Barrier is a ConstraintLayout helper view. bind still requires it among the card's
   * descendants like any other child.
   */
  @NonNull
  public final Barrier split;

  @NonNull
  public final TextView status;

  /**
   * Parameters follow the field order. The constructor stores them without checks, so their
   * presence rests entirely on bind.
   */
  private LayoutItemClaimDetailBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView actionDetail, @NonNull TextView claim, @NonNull TextView claimBack,
      @NonNull TextView claimDone, @NonNull TextView claimPreview, @NonNull TextView claimReport,
      @NonNull LinearLayout layoutPercent, @NonNull View line, @NonNull TextView percent,
      @NonNull TextView report, @NonNull ImageView sellerIc, @NonNull TextView shopName,
      @NonNull Barrier split, @NonNull TextView status) {
    this.rootView = rootView;
    this.actionDetail = actionDetail;
    this.claim = claim;
    this.claimBack = claimBack;
    this.claimDone = claimDone;
    this.claimPreview = claimPreview;
    this.claimReport = claimReport;
    this.layoutPercent = layoutPercent;
    this.line = line;
    this.percent = percent;
    this.report = report;
    this.sellerIc = sellerIc;
    this.shopName = shopName;
    this.split = split;
    this.status = status;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemClaimDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemClaimDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed, so the card root always comes from this layout. parent only
    // shapes its layout parameters here.
    View root = inflater.inflate(R.layout.layout_item_claim_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is a MaterialCardView whose descendants carry all fourteen ids. The
   * root's own id is not part of the search.
   */
  @NonNull
  public static LayoutItemClaimDetailBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // With many ids, the order decides what is reported. If claim and status are both absent,
    // claim is named, because it is looked up first and the block exits there.
    missingId: {
      id = R.id.action_detail;
      // findChildViewById is generic, so a view of the wrong class under this id fails with
      // ClassCastException at this assignment instead of being reported as missing.
      TextView actionDetail = ViewBindings.findChildViewById(rootView, id);
      if (actionDetail == null) {
        break missingId;
      }

      id = R.id.claim;
      TextView claim = ViewBindings.findChildViewById(rootView, id);
      if (claim == null) {
        break missingId;
      }

      id = R.id.claim_back;
      TextView claimBack = ViewBindings.findChildViewById(rootView, id);
      if (claimBack == null) {
        break missingId;
      }

      id = R.id.claim_done;
      TextView claimDone = ViewBindings.findChildViewById(rootView, id);
      if (claimDone == null) {
        break missingId;
      }

      id = R.id.claim_preview;
      TextView claimPreview = ViewBindings.findChildViewById(rootView, id);
      if (claimPreview == null) {
        break missingId;
      }

      id = R.id.claim_report;
      TextView claimReport = ViewBindings.findChildViewById(rootView, id);
      if (claimReport == null) {
        break missingId;
      }

      id = R.id.layout_percent;
      LinearLayout layoutPercent = ViewBindings.findChildViewById(rootView, id);
      if (layoutPercent == null) {
        break missingId;
      }

      id = R.id.line;
      // The local is declared as plain View, so no class mismatch can occur for this child; only
      // absence fails.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.report;
      TextView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.seller_ic;
      ImageView sellerIc = ViewBindings.findChildViewById(rootView, id);
      if (sellerIc == null) {
        break missingId;
      }

      id = R.id.shop_name;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.split;
      Barrier split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new LayoutItemClaimDetailBinding((MaterialCardView) rootView, actionDetail, claim,
          claimBack, claimDone, claimPreview, claimReport, layoutPercent, line, percent, report,
          sellerIc, shopName, split, status);
    }
    // The message uses the resource name, so an absent status view is reported by its
    // package-qualified name rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
