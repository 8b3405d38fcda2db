/*
 * Binds the layout_order_region_item layout, a ConstraintLayout root with one ImageView and seven
 * text views of three classes: MediumBoldTextView, AppCompatTextView and plain TextView. inflate
 * creates the tree and passes its root to bind. bind finds each child by id in a fixed order and
 * aborts at the first missing one with a NullPointerException naming it. Otherwise it casts the
 * root and stores all eight references in a new binding.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;
import com.garrotec.app.widget.MediumBoldTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutOrderRegionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDetail;

  /**
   * Each field type must match the view's class in the layout. A mismatch surfaces as a
   * ClassCastException in bind, not as a missing-view error.
   */
  @NonNull
  public final MediumBoldTextView tvOrder;

  @NonNull
  public final MediumBoldTextView tvPercent;

  @NonNull
  public final AppCompatTextView tvProportion;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRegionName;

  @NonNull
  public final MediumBoldTextView tvSale;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutOrderRegionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDetail, @NonNull MediumBoldTextView tvOrder,
      @NonNull MediumBoldTextView tvPercent, @NonNull AppCompatTextView tvProportion,
      @NonNull TextView tvRank, @NonNull TextView tvRegionName, @NonNull MediumBoldTextView tvSale,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivDetail = ivDetail;
    this.tvOrder = tvOrder;
    this.tvPercent = tvPercent;
    this.tvProportion = tvProportion;
    this.tvRank = tvRank;
    this.tvRegionName = tvRegionName;
    this.tvSale = tvSale;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderRegionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached, and the root has no parent-derived layout params
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderRegionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, and the optional attach below lets the method return the
    // layout root for bind in both cases.
    View root = inflater.inflate(R.layout.layout_order_region_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderRegionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_detail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.tv_order;
      // The local's type fixes the generic type of findChildViewById, so the returned view is cast
      // to MediumBoldTextView at this assignment.
      MediumBoldTextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      MediumBoldTextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_proportion;
      AppCompatTextView tvProportion = ViewBindings.findChildViewById(rootView, id);
      if (tvProportion == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_region_name;
      TextView tvRegionName = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionName == null) {
        break missingId;
      }

      id = R.id.tv_sale;
      MediumBoldTextView tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a layout whose root is not a
      // ConstraintLayout fails here even when all ids exist.
      return new LayoutOrderRegionItemBinding((ConstraintLayout) rootView, ivDetail, tvOrder,
          tvPercent, tvProportion, tvRank, tvRegionName, tvSale, tvTitle);
    }
    // For example, a missing tv_percent yields "Missing required view with ID:
    // com.garrotec.app:id/tv_percent".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
