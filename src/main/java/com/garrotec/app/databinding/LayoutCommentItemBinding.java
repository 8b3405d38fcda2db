/*
 * Wraps a comment list item rooted at a LinearLayout and exposes nine child views: two ImageViews,
 * three TextViews, two LinearLayouts, a Button and a plain View. The inflate overloads create the
 * item and pass its root to bind. bind looks up the nine in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Holders of the binding read the views
 * through public final fields set once by the private constructor.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionDel;

  @NonNull
  public final TextView commentAsin;

  @NonNull
  public final ImageView commentImage;

  @NonNull
  public final TextView commentTitle;

  @NonNull
  public final LinearLayout imageLayout;

  /**
   * Typed as a plain View, so any view class carrying more_split satisfies the lookup.
   */
  @NonNull
  public final View moreSplit;

  @NonNull
  public final TextView negCommentNum;

  @NonNull
  public final Button pageViewAmazon;

  /**
   * A child LinearLayout found by id, separate from the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout total;

  private LayoutCommentItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionDel,
      @NonNull TextView commentAsin, @NonNull ImageView commentImage,
      @NonNull TextView commentTitle, @NonNull LinearLayout imageLayout,
      @NonNull View moreSplit, @NonNull TextView negCommentNum,
      @NonNull Button pageViewAmazon, @NonNull LinearLayout total) {
    this.rootView = rootView;
    this.actionDel = actionDel;
    this.commentAsin = commentAsin;
    this.commentImage = commentImage;
    this.commentTitle = commentTitle;
    this.imageLayout = imageLayout;
    this.moreSplit = moreSplit;
    this.negCommentNum = negCommentNum;
    this.pageViewAmazon = pageViewAmazon;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind sees the item's own root. The parent only supplies layout params
    // unless attachToParent asks for the addView below.
    View root = inflater.inflate(R.layout.layout_comment_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action_del;
      // If a view with this id exists but is not an ImageView, the generic lookup fails with
      // ClassCastException, not with the missing-view error.
      ImageView actionDel = ViewBindings.findChildViewById(rootView, id);
      if (actionDel == null) {
        break missingId;
      }

      id = R.id.comment_asin;
      TextView commentAsin = ViewBindings.findChildViewById(rootView, id);
      if (commentAsin == null) {
        break missingId;
      }

      id = R.id.comment_image;
      ImageView commentImage = ViewBindings.findChildViewById(rootView, id);
      if (commentImage == null) {
        break missingId;
      }

      id = R.id.comment_title;
      TextView commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }

      id = R.id.image_layout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.more_split;
      // Any view type is accepted here; only absence fails.
      View moreSplit = ViewBindings.findChildViewById(rootView, id);
      if (moreSplit == null) {
        break missingId;
      }

      id = R.id.neg_comment_num;
      TextView negCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (negCommentNum == null) {
        break missingId;
      }

      id = R.id.page_view_amazon;
      // The declared type is Button, so a view with this id of another class throws
      // ClassCastException at this assignment.
      Button pageViewAmazon = ViewBindings.findChildViewById(rootView, id);
      if (pageViewAmazon == null) {
        break missingId;
      }

      id = R.id.total;
      // total is looked up last, so an item missing only this container passes eight lookups
      // before failing.
      LinearLayout total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine lookups succeed; a different root
      // type throws ClassCastException here.
      return new LayoutCommentItemBinding((LinearLayout) rootView, actionDel, commentAsin,
          commentImage, commentTitle, imageLayout, moreSplit, negCommentNum, pageViewAmazon, total);
    }
    // For example, an item whose layout lacks neg_comment_num throws with a message ending in
    // "com.garrotec.app:id/neg_comment_num".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
