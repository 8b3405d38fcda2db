/*
 * Binds the layout_item_claim_report_head resource, rooted in a ConstraintLayout, to ten typed
 * children: eight text views, a percent container and an image. inflate creates the view tree from
 * the resource and hands it to bind. bind looks each id up in turn and stops at the first absent
 * one to throw a NullPointerException naming it. Otherwise it constructs the binding with the root
 * cast to ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

/**
 * Shares many child ids with LayoutItemClaimDetailBinding, but has no action_detail, line, split
 * or status children, and its root is a ConstraintLayout rather than a card.
 */
public final class LayoutItemClaimReportHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final TextView percent;

  @NonNull
  public final TextView report;

  @NonNull
  public final ImageView sellerIc;

  @NonNull
  public final TextView shopName;

  private LayoutItemClaimReportHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView claim, @NonNull TextView claimBack, @NonNull TextView claimDone,
      @NonNull TextView claimPreview, @NonNull TextView claimReport,
      @NonNull LinearLayout layoutPercent, @NonNull TextView percent, @NonNull TextView report,
      @NonNull ImageView sellerIc, @NonNull TextView shopName) {
    this.rootView = rootView;
    this.claim = claim;
    this.claimBack = claimBack;
    this.claimDone = claimDone;
    this.claimPreview = claimPreview;
    this.claimReport = claimReport;
    this.layoutPercent = layoutPercent;
    this.percent = percent;
    this.report = report;
    this.sellerIc = sellerIc;
    this.shopName = shopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root with its concrete ConstraintLayout type, so callers can use
    // ConstraintLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static LayoutItemClaimReportHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemClaimReportHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call. When attachToParent is true, the root is added with
    // addView right after, which fails if parent is null.
    View root = inflater.inflate(R.layout.layout_item_claim_report_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemClaimReportHeadBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // The labelled block acts as an early exit: each failed lookup breaks out with id already
    // pointing at the missing view. The return inside the block is reached only when all ten
    // lookups succeed.
    missingId: {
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

      // layout_percent and percent are separate ids, so the percent text view needs its own lookup
      // and can be missing on its own.
      id = R.id.layout_percent;
      LinearLayout layoutPercent = ViewBindings.findChildViewById(rootView, id);
      if (layoutPercent == null) {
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

      // The cast fails with ClassCastException when the bound view is not a ConstraintLayout, even
      // if every child was found.
      return new LayoutItemClaimReportHeadBinding((ConstraintLayout) rootView, claim, claimBack,
          claimDone, claimPreview, claimReport, layoutPercent, percent, report, sellerIc, shopName);
    }
    // Resolving the name uses the root's Resources. An id they do not know would make
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
