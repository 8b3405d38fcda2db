/*
 * Binds one comparison item layout, a ConstraintLayout root with fifteen required children, to
 * typed final fields. inflate builds the tree from its layout resource and passes the root to
 * bind. bind looks up every child by id, including clItem, which is searched for rather than taken
 * from the root. It calls the private constructor only when all fifteen are present; otherwise it
 * throws a NullPointerException that names the first absent id in lookup order. The root is cast
 * to ConstraintLayout only after every lookup succeeds.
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

public final class LayoutAsinContrastItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout actionLayout;

  /**
   * Unlike the root-aliased fields elsewhere in this document, this is a separate child found by
   * the cl_item id, so it and getRoot() are different objects.
   */
  @NonNull
  public final ConstraintLayout clItem;

  /**
   * This is declared as ConstraintLayout, so the view carrying the ll_one id must be that class,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llOne;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView tvAd1;

  @NonNull
  public final TextView tvAd2;

  @NonNull
  public final TextView tvFirstTag;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvNatural1;

  @NonNull
  public final TextView tvNatural2;

  @NonNull
  public final TextView tvOneTip;

  @NonNull
  public final TextView tvSecondTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * This is the inflated root returned by getRoot(). Callers attach this object, not any of the
   * child fields, to a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * It takes sixteen positional parameters, eleven of them TextViews. Swapping two same-typed
   * arguments at the call in bind still compiles but binds the wrong views, so the argument order
   * there must match this list.
   */
  private LayoutAsinContrastItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull ConstraintLayout clItem,
      @NonNull ConstraintLayout llOne, @NonNull LinearLayout llThree, @NonNull LinearLayout llTwo,
      @NonNull ImageView more, @NonNull TextView tvAd1, @NonNull TextView tvAd2,
      @NonNull TextView tvFirstTag, @NonNull TextView tvMonth, @NonNull TextView tvNatural1,
      @NonNull TextView tvNatural2, @NonNull TextView tvOneTip, @NonNull TextView tvSecondTag,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.clItem = clItem;
    this.llOne = llOne;
    this.llThree = llThree;
    this.llTwo = llTwo;
    this.more = more;
    this.tvAd1 = tvAd1;
    this.tvAd2 = tvAd2;
    this.tvFirstTag = tvFirstTag;
    this.tvMonth = tvMonth;
    this.tvNatural1 = tvNatural1;
    this.tvNatural2 = tvNatural2;
    this.tvOneTip = tvOneTip;
    this.tvSecondTag = tvSecondTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAsinContrastItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item is inflated detached and without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAsinContrastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view, while a non-null parent still supplies
    // layout params. Attaching, if requested, happens once in the branch below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_asin_contrast_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAsinContrastItemBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, leave the block with its id.
    int id;
    // All fifteen lookups run in the order written, and each one records its id before searching.
    // A tree missing several views reports only the earliest in this order.
    missingId: {
      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.cl_item;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.ll_one;
      ConstraintLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_three;
      LinearLayout llThree = ViewBindings.findChildViewById(rootView, id);
      if (llThree == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.tv_ad1;
      // A view with this id that is not a TextView throws ClassCastException on assignment; only a
      // null result counts as missing.
      TextView tvAd1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAd1 == null) {
        break missingId;
      }

      id = R.id.tv_ad2;
      TextView tvAd2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAd2 == null) {
        break missingId;
      }

      id = R.id.tv_first_tag;
      TextView tvFirstTag = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTag == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_natural1;
      TextView tvNatural1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNatural1 == null) {
        break missingId;
      }

      id = R.id.tv_natural2;
      TextView tvNatural2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNatural2 == null) {
        break missingId;
      }

      id = R.id.tv_one_tip;
      TextView tvOneTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTip == null) {
        break missingId;
      }

      id = R.id.tv_second_tag;
      TextView tvSecondTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens here, after every lookup, so a root of another class
      // throws ClassCastException instead of the missing-id error.
      return new LayoutAsinContrastItemBinding((ConstraintLayout) rootView, actionLayout, clItem,
          llOne, llThree, llTwo, more, tvAd1, tvAd2, tvFirstTag, tvMonth, tvNatural1, tvNatural2,
          tvOneTip, tvSecondTag, tvTitle);
    }
    // id holds the id of the failed lookup. For example, if every view up to tv_month is found but
    // tv_natural1 is absent, the message carries tv_natural1's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
