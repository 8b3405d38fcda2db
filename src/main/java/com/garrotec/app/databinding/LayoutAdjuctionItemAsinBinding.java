/*
 * Binds R.layout.layout_adjuction_item_asin, whose RelativeLayout root holds TextViews, a
 * LinearLayout and an ImageView, to one final field per view. The inflate overloads create the
 * tree and call bind. bind checks six children by id in declaration order and, at the first one
 * that is absent, turns its id into a resource name for the thrown exception. The root serves
 * twice, as the value returned by getRoot and as mAsinContent.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAdjuctionItemAsinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mAsin;

  /**
   * Same object as rootView: bind assigns it from the root rather than from a lookup, so no
   * missing-view check covers it.
   */
  @NonNull
  public final RelativeLayout mAsinContent;

  @NonNull
  public final TextView mAsinTitle;

  @NonNull
  public final LinearLayout mImageLayout;

  @NonNull
  public final TextView mParentAsin;

  @NonNull
  public final ImageView mPoolImage;

  @NonNull
  public final TextView mSelected;

  private LayoutAdjuctionItemAsinBinding(@NonNull RelativeLayout rootView, @NonNull TextView mAsin,
      @NonNull RelativeLayout mAsinContent, @NonNull TextView mAsinTitle,
      @NonNull LinearLayout mImageLayout, @NonNull TextView mParentAsin,
      @NonNull ImageView mPoolImage, @NonNull TextView mSelected) {
    this.rootView = rootView;
    this.mAsin = mAsin;
    this.mAsinContent = mAsinContent;
    this.mAsinTitle = mAsinTitle;
    this.mImageLayout = mImageLayout;
    this.mParentAsin = mParentAsin;
    this.mPoolImage = mPoolImage;
    this.mSelected = mSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdjuctionItemAsinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdjuctionItemAsinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call. parent, when given, only shapes the root's layout
    // parameters, and the addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_adjuction_item_asin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdjuctionItemAsinBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.mAsin;
      TextView mAsin = ViewBindings.findChildViewById(rootView, id);
      if (mAsin == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with a ClassCastException, after mAsin
      // was found and before the remaining lookups run.
      RelativeLayout mAsinContent = (RelativeLayout) rootView;

      id = R.id.mAsinTitle;
      TextView mAsinTitle = ViewBindings.findChildViewById(rootView, id);
      if (mAsinTitle == null) {
        break missingId;
      }

      id = R.id.mImageLayout;
      LinearLayout mImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (mImageLayout == null) {
        break missingId;
      }

      id = R.id.mParentAsin;
      TextView mParentAsin = ViewBindings.findChildViewById(rootView, id);
      if (mParentAsin == null) {
        break missingId;
      }

      id = R.id.mPoolImage;
      ImageView mPoolImage = ViewBindings.findChildViewById(rootView, id);
      if (mPoolImage == null) {
        break missingId;
      }

      id = R.id.mSelected;
      TextView mSelected = ViewBindings.findChildViewById(rootView, id);
      if (mSelected == null) {
        break missingId;
      }

      return new LayoutAdjuctionItemAsinBinding((RelativeLayout) rootView, mAsin, mAsinContent,
          mAsinTitle, mImageLayout, mParentAsin, mPoolImage, mSelected);
    }
    // id holds the last id tried, which is the one that returned null. For example, if mParentAsin
    // is absent, then mAsin, mAsinTitle and mImageLayout were found, and the message names
    // mParentAsin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
