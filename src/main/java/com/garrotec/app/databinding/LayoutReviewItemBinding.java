/*
 * Binds one review list entry, a LinearLayout root holding a delete icon, a RatingBar, a
 * RelativeLayout and five TextViews. The inflate overloads load the layout and pass it to bind,
 * which resolves all eight children by id before the private constructor stores them, so a
 * returned instance has no null field.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

public final class LayoutReviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionDel;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView relateFlg;

  @NonNull
  public final TextView reviewBuyStatus;

  @NonNull
  public final TextView reviewContent;

  @NonNull
  public final RelativeLayout reviewOrder;

  @NonNull
  public final TextView reviewTitle;

  @NonNull
  public final TextView subTitle;

  /**
   * Parameters are positional and five share the TextView type, so swapping reviewTitle and
   * subTitle in the call from bind would still compile but put each text into the other's view.
   */
  private LayoutReviewItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionDel,
      @NonNull RatingBar rating, @NonNull TextView relateFlg, @NonNull TextView reviewBuyStatus,
      @NonNull TextView reviewContent, @NonNull RelativeLayout reviewOrder,
      @NonNull TextView reviewTitle, @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.actionDel = actionDel;
    this.rating = rating;
    this.relateFlg = relateFlg;
    this.reviewBuyStatus = reviewBuyStatus;
    this.reviewContent = reviewContent;
    this.reviewOrder = reviewOrder;
    this.reviewTitle = reviewTitle;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately lets the parent's layout params apply to
    // the root while attaching it only once; with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.layout_review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewItemBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it names the missing view; for
    // example, if action_del, rating, relate_flg and review_buy_status resolve but review_content
    // does not, the exception names review_content and the last three ids are never looked up.
    int id;
    missingId: {
      id = R.id.action_del;
      ImageView actionDel = ViewBindings.findChildViewById(rootView, id);
      if (actionDel == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.relate_flg;
      TextView relateFlg = ViewBindings.findChildViewById(rootView, id);
      if (relateFlg == null) {
        break missingId;
      }

      id = R.id.review_buy_status;
      TextView reviewBuyStatus = ViewBindings.findChildViewById(rootView, id);
      if (reviewBuyStatus == null) {
        break missingId;
      }

      id = R.id.review_content;
      TextView reviewContent = ViewBindings.findChildViewById(rootView, id);
      if (reviewContent == null) {
        break missingId;
      }

      id = R.id.review_order;
      RelativeLayout reviewOrder = ViewBindings.findChildViewById(rootView, id);
      if (reviewOrder == null) {
        break missingId;
      }

      id = R.id.review_title;
      TextView reviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitle == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      return new LayoutReviewItemBinding((LinearLayout) rootView, actionDel, rating, relateFlg,
          reviewBuyStatus, reviewContent, reviewOrder, reviewTitle, subTitle);
    }
    // getResourceName turns the int id into its resource name for the message; the
    // NullPointerException signals that the inflated layout lacks a view this class requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
