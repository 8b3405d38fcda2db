/*
 * Holds direct references to the eight child views of the layout_keyword_item_at layout, whose
 * root is a MaterialCardView, so callers skip repeated view lookups. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up each child by id, stops at the first one
 * that is absent, and reports it by resource name in a NullPointerException. The fields are final
 * and set only by the private constructor, so an instance exists only once every view has been
 * found.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutKeywordItemAtBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView keywordName;

  @NonNull
  public final TextView keywordRankUp;

  @NonNull
  public final ImageView keywordRankUpOrDown;

  @NonNull
  public final ImageView moreImg;

  @NonNull
  public final ProgressBar percent;

  @NonNull
  public final TextView rankInfo;

  @NonNull
  public final TextView searchHot;

  @NonNull
  public final TextView searchHotValue;

  private LayoutKeywordItemAtBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView keywordName, @NonNull TextView keywordRankUp,
      @NonNull ImageView keywordRankUpOrDown, @NonNull ImageView moreImg,
      @NonNull ProgressBar percent, @NonNull TextView rankInfo, @NonNull TextView searchHot,
      @NonNull TextView searchHotValue) {
    this.rootView = rootView;
    this.keywordName = keywordName;
    this.keywordRankUp = keywordRankUp;
    this.keywordRankUpOrDown = keywordRankUpOrDown;
    this.moreImg = moreImg;
    this.percent = percent;
    this.rankInfo = rankInfo;
    this.searchHot = searchHot;
    this.searchHotValue = searchHotValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeywordItemAtBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, any layout_* attributes on the root element are not turned into
    // LayoutParams, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeywordItemAtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its LayoutParams be generated for the root, but attach is always false
    // here. The three-argument inflate with true would return the parent rather than this layout's
    // root, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_keyword_item_at, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeywordItemAtBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup tried last, so after a break it names the view that was
    // missing.
    int id;
    // Each lookup breaks out of this labelled block on null, and falling through to the return
    // means all eight were found. Example: if keyword_name and rank_info are both absent, binding
    // stops at keyword_name, the first in order, and only that one is reported.
    missingId: {
      id = R.id.keyword_name;
      // findChildViewById searches the root's descendants. A view with this id but of another type
      // makes the cast throw ClassCastException instead of being reported as missing.
      TextView keywordName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (keywordName == null) {
        break missingId;
      }

      id = R.id.keyword_rank_up;
      TextView keywordRankUp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (keywordRankUp == null) {
        break missingId;
      }

      id = R.id.keyword_rank_up_or_down;
      ImageView keywordRankUpOrDown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (keywordRankUpOrDown == null) {
        break missingId;
      }

      id = R.id.more_img;
      ImageView moreImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (moreImg == null) {
        break missingId;
      }

      id = R.id.percent;
      ProgressBar percent = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.rank_info;
      TextView rankInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rankInfo == null) {
        break missingId;
      }

      id = R.id.search_hot;
      TextView searchHot = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchHot == null) {
        break missingId;
      }

      id = R.id.search_hot_value;
      TextView searchHotValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchHotValue == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, matching getRoot's return type; any other root
      // element makes this cast throw ClassCastException.
      return new LayoutKeywordItemAtBinding((MaterialCardView) rootView, keywordName,
          keywordRankUp, keywordRankUpOrDown, moreImg, percent, rankInfo, searchHot,
          searchHotValue);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message names
    // the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
