/*
 * Holds typed references to the twelve PackageSubItem children of the layout_pk_at_fragment tree,
 * under a LinearLayout root kept private behind getRoot. inflate builds the tree, optionally adds
 * it to a parent, and delegates to bind. bind looks up each child by id in declaration order and
 * constructs the holder only when all twelve exist. The fields are final and set once, so a
 * binding stays tied to the tree it was created from, and a fresh tree needs a fresh bind call.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.PackageSubItem;

public final class LayoutPkAtFragmentBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, narrowing the View type that ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PackageSubItem pkAsin;

  @NonNull
  public final PackageSubItem pkCategory;

  @NonNull
  public final PackageSubItem pkCmp;

  @NonNull
  public final PackageSubItem pkHistoryPrice;

  @NonNull
  public final PackageSubItem pkKeyword;

  @NonNull
  public final PackageSubItem pkListing;

  @NonNull
  public final PackageSubItem pkNewTrend;

  @NonNull
  public final PackageSubItem pkRankAssis;

  @NonNull
  public final PackageSubItem pkRankKeyword;

  @NonNull
  public final PackageSubItem pkRankKeywordReport;

  @NonNull
  public final PackageSubItem pkReview;

  @NonNull
  public final PackageSubItem pkSpy;

  /**
   * Only bind calls this, after checking each view. All twelve PackageSubItem parameters share one
   * type, so their order must be kept matching the call in bind by hand.
   */
  private LayoutPkAtFragmentBinding(@NonNull LinearLayout rootView, @NonNull PackageSubItem pkAsin,
      @NonNull PackageSubItem pkCategory, @NonNull PackageSubItem pkCmp,
      @NonNull PackageSubItem pkHistoryPrice, @NonNull PackageSubItem pkKeyword,
      @NonNull PackageSubItem pkListing, @NonNull PackageSubItem pkNewTrend,
      @NonNull PackageSubItem pkRankAssis, @NonNull PackageSubItem pkRankKeyword,
      @NonNull PackageSubItem pkRankKeywordReport, @NonNull PackageSubItem pkReview,
      @NonNull PackageSubItem pkSpy) {
    this.rootView = rootView;
    this.pkAsin = pkAsin;
    this.pkCategory = pkCategory;
    this.pkCmp = pkCmp;
    this.pkHistoryPrice = pkHistoryPrice;
    this.pkKeyword = pkKeyword;
    this.pkListing = pkListing;
    this.pkNewTrend = pkNewTrend;
    this.pkRankAssis = pkRankAssis;
    this.pkRankKeyword = pkRankKeyword;
    this.pkRankKeywordReport = pkRankKeywordReport;
    this.pkReview = pkReview;
    this.pkSpy = pkSpy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkAtFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to build LayoutParams from, so the root's
    // layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkAtFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root instead of the parent, and
    // that root is the view bind must receive.
    View root = inflater.inflate(R.layout.layout_pk_at_fragment, parent, false);
    if (attachToParent) {
      // The attach happens before binding. A true flag with a null parent fails here on the
      // addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkAtFragmentBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the exception can name the missing one.
    int id;
    missingId: {
      id = R.id.pk_asin;
      // findChildViewById searches rootView's subtree for the id. The result is cast to
      // PackageSubItem on assignment, so a view of another class raises ClassCastException rather
      // than the missing-view error below.
      PackageSubItem pkAsin = ViewBindings.findChildViewById(rootView, id);
      if (pkAsin == null) {
        break missingId;
      }

      id = R.id.pk_category;
      PackageSubItem pkCategory = ViewBindings.findChildViewById(rootView, id);
      if (pkCategory == null) {
        break missingId;
      }

      id = R.id.pk_cmp;
      PackageSubItem pkCmp = ViewBindings.findChildViewById(rootView, id);
      if (pkCmp == null) {
        break missingId;
      }

      id = R.id.pk_history_price;
      PackageSubItem pkHistoryPrice = ViewBindings.findChildViewById(rootView, id);
      if (pkHistoryPrice == null) {
        break missingId;
      }

      id = R.id.pk_keyword;
      PackageSubItem pkKeyword = ViewBindings.findChildViewById(rootView, id);
      if (pkKeyword == null) {
        break missingId;
      }

      id = R.id.pk_listing;
      PackageSubItem pkListing = ViewBindings.findChildViewById(rootView, id);
      if (pkListing == null) {
        break missingId;
      }

      id = R.id.pk_new_trend;
      PackageSubItem pkNewTrend = ViewBindings.findChildViewById(rootView, id);
      if (pkNewTrend == null) {
        break missingId;
      }

      id = R.id.pk_rank_assis;
      PackageSubItem pkRankAssis = ViewBindings.findChildViewById(rootView, id);
      if (pkRankAssis == null) {
        break missingId;
      }

      id = R.id.pk_rank_keyword;
      PackageSubItem pkRankKeyword = ViewBindings.findChildViewById(rootView, id);
      if (pkRankKeyword == null) {
        break missingId;
      }

      id = R.id.pk_rank_keyword_report;
      PackageSubItem pkRankKeywordReport = ViewBindings.findChildViewById(rootView, id);
      if (pkRankKeywordReport == null) {
        break missingId;
      }

      id = R.id.pk_review;
      PackageSubItem pkReview = ViewBindings.findChildViewById(rootView, id);
      if (pkReview == null) {
        break missingId;
      }

      id = R.id.pk_spy;
      PackageSubItem pkSpy = ViewBindings.findChildViewById(rootView, id);
      if (pkSpy == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup has passed. A root that is not a
      // LinearLayout fails with ClassCastException rather than the missing-view message.
      return new LayoutPkAtFragmentBinding((LinearLayout) rootView, pkAsin, pkCategory, pkCmp,
          pkHistoryPrice, pkKeyword, pkListing, pkNewTrend, pkRankAssis, pkRankKeyword,
          pkRankKeywordReport, pkReview, pkSpy);
    }
    // Lookups stop at the first absent view. If pk_cmp and pk_spy are both absent, only pk_cmp is
    // named, e.g. "com.garrotec.app:id/pk_cmp".
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type is used for every absent view, so only the message tells which id
    // failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
