/*
 * Holds typed references to the eleven child views of a history item layout whose root is a
 * ConstraintLayout: a card, a product image, several text views, two layout containers and two
 * buttons. inflate creates the view tree and hands its root to bind, while bind alone can wrap a
 * root that already exists. bind checks each child in a fixed order and, on the first one missing,
 * stops and throws a NullPointerException whose message carries that child's resource name. The
 * root view and the eleven children are fixed at construction and reached through the public final
 * fields and getRoot.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class LayoutNewCompetitorHistoryItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so a layout with another top
   * view type fails with a ClassCastException instead of the missing-id error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRemove;

  @NonNull
  public final MaterialButton btnRestore;

  @NonNull
  public final LinearLayout coverTracker;

  @NonNull
  public final MaterialCardView cvItem;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvAsin;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private LayoutNewCompetitorHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnRemove, @NonNull MaterialButton btnRestore,
      @NonNull LinearLayout coverTracker, @NonNull MaterialCardView cvItem,
      @NonNull ImageView ivProduct, @NonNull LinearLayout llContent, @NonNull TextView tvAsin,
      @NonNull TextView tvChange, @NonNull TextView tvProductName, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.btnRestore = btnRestore;
    this.coverTracker = coverTracker;
    this.cvItem = cvItem;
    this.ivProduct = ivProduct;
    this.llContent = llContent;
    this.tvAsin = tvAsin;
    this.tvChange = tvChange;
    this.tvProductName = tvProductName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewCompetitorHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewCompetitorHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so the returned view is the item root itself, not the
    // parent; bind must receive the root for its child lookups and the final cast to work.
    View root = inflater.inflate(R.layout.layout_new_competitor_history_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewCompetitorHistoryItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step stores the id it is about to search for before the lookup, so a break leaves id
    // naming the view that was absent. For example, if btn_remove is found but btn_restore is not,
    // id holds R.id.btn_restore and the message names btn_restore. If every child is missing, only
    // btn_remove is reported, because the first lookup already breaks out.
    missingId: {
      id = R.id.btn_remove;
      MaterialButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btn_restore;
      MaterialButton btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.cover_tracker;
      LinearLayout coverTracker = ViewBindings.findChildViewById(rootView, id);
      if (coverTracker == null) {
        break missingId;
      }

      id = R.id.cv_item;
      MaterialCardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_asin;
      TextView tvAsin = ViewBindings.findChildViewById(rootView, id);
      if (tvAsin == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all eleven lookups returned a view, so none of the constructor arguments
      // can be null.
      return new LayoutNewCompetitorHistoryItemBinding((ConstraintLayout) rootView, btnRemove,
          btnRestore, coverTracker, cvItem, ivProduct, llContent, tvAsin, tvChange, tvProductName,
          tvTime, tvTitle);
    }
    // The resource name gives the message a readable package:type/entry form instead of a bare
    // integer; an id the resources do not know makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
