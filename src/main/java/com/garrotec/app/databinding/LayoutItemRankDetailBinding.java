/*
 * Wraps one inflated rank-detail list item. It finds the item's twelve required child views once,
 * keeps them as final fields and hands out the MaterialCardView as the root. Callers can inflate
 * the layout through inflate, which passes the result to bind, or they can give an already
 * inflated view straight to bind. bind checks the ids in a fixed order and throws on the first one
 * that is absent, so a finished instance holds a non-null reference in every field.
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

import com.garrotec.app.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutItemRankDetailBinding implements ViewBinding {
  /**
   * Root of the item. bind casts the view it receives to MaterialCardView, so the layout's top
   * element must be of that type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView actionDel;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final TextView rankDeAsin;

  @NonNull
  public final TextView rankDeTitle;

  @NonNull
  public final ImageView rankDetailImage;

  @NonNull
  public final ImageView rankDetailNum;

  @NonNull
  public final TextView rankDetailNumText;

  @NonNull
  public final TextView rankDetailSales;

  @NonNull
  public final TextView rankDetailSalesVolume;

  @NonNull
  public final TextView rankDetailTitle;

  @NonNull
  public final LinearLayout rankNumLayout;

  @NonNull
  public final TextView textView;

  /**
   * Private, so instances come only from bind, which has already checked every view for null
   * before calling it.
   */
  private LayoutItemRankDetailBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView actionDel, @NonNull LinearLayout imageLayout,
      @NonNull TextView rankDeAsin, @NonNull TextView rankDeTitle,
      @NonNull ImageView rankDetailImage, @NonNull ImageView rankDetailNum,
      @NonNull TextView rankDetailNumText, @NonNull TextView rankDetailSales,
      @NonNull TextView rankDetailSalesVolume, @NonNull TextView rankDetailTitle,
      @NonNull LinearLayout rankNumLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.actionDel = actionDel;
    this.imageLayout = imageLayout;
    this.rankDeAsin = rankDeAsin;
    this.rankDeTitle = rankDeTitle;
    this.rankDetailImage = rankDetailImage;
    this.rankDetailNum = rankDetailNum;
    this.rankDetailNumText = rankDetailNumText;
    this.rankDetailSales = rankDetailSales;
    this.rankDetailSalesVolume = rankDetailSalesVolume;
    this.rankDetailTitle = rankDetailTitle;
    this.rankNumLayout = rankNumLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemRankDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from any container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemRankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that container without
    // attaching. Attaching is done separately below, so bind always receives this layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.layout_item_rank_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemRankDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // Each step sets id before its lookup. On the first null result the labelled block is left, so
    // later views are not searched and the exception names that id. For example, if rank_de_title
    // is absent, id still holds R.id.rank_de_title when control reaches the throw.
    missingId: {
      id = R.id.action_del;
      ImageView actionDel = ViewBindings.findChildViewById(rootView, id);
      if (actionDel == null) {
        break missingId;
      }

      id = R.id.image_layout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.rank_de_asin;
      TextView rankDeAsin = ViewBindings.findChildViewById(rootView, id);
      if (rankDeAsin == null) {
        break missingId;
      }

      id = R.id.rank_de_title;
      TextView rankDeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rankDeTitle == null) {
        break missingId;
      }

      id = R.id.rank_detail_image;
      ImageView rankDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (rankDetailImage == null) {
        break missingId;
      }

      id = R.id.rank_detail_num;
      ImageView rankDetailNum = ViewBindings.findChildViewById(rootView, id);
      if (rankDetailNum == null) {
        break missingId;
      }

      id = R.id.rank_detail_num_text;
      TextView rankDetailNumText = ViewBindings.findChildViewById(rootView, id);
      if (rankDetailNumText == null) {
        break missingId;
      }

      id = R.id.rank_detail_sales;
      TextView rankDetailSales = ViewBindings.findChildViewById(rootView, id);
      if (rankDetailSales == null) {
        break missingId;
      }

      id = R.id.rank_detail_sales_volume;
      TextView rankDetailSalesVolume = ViewBindings.findChildViewById(rootView, id);
      if (rankDetailSalesVolume == null) {
        break missingId;
      }

      id = R.id.rank_detail_title;
      TextView rankDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (rankDetailTitle == null) {
        break missingId;
      }

      id = R.id.rank_num_layout;
      LinearLayout rankNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankNumLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast throws ClassCastException if the
      // root is not a MaterialCardView.
      return new LayoutItemRankDetailBinding((MaterialCardView) rootView, actionDel, imageLayout,
          rankDeAsin, rankDeTitle, rankDetailImage, rankDetailNum, rankDetailNumText,
          rankDetailSales, rankDetailSalesVolume, rankDetailTitle, rankNumLayout, textView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
