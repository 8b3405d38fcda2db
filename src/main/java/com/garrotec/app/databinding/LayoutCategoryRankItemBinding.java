/*
 * Holds direct references to the views of a category rank list item whose root is a
 * ConstraintLayout, so callers need not search the tree again. It has 25 public view fields, and
 * container is the root itself. inflate builds the view tree from the layout resource and passes
 * its root to bind. bind looks up each required child in a fixed order, casts it to its declared
 * widget type, and hands them all to the private constructor. An absent child stops binding at
 * that point with a NullPointerException naming its id, so no instance is ever built with a null
 * field.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCategoryRankItemBinding implements ViewBinding {
  /**
   * Backs getRoot. The same object is also stored in container, so the two always refer to one
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionDel;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final MaterialButton actionRemove;

  @NonNull
  public final MaterialButton actionRestore;

  @NonNull
  public final LinearLayout baseInfo;

  /**
   * Declared as a plain View, so bind applies no cast to it; split is the same.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView categoryChange;

  @NonNull
  public final TextView categoryRankFatherAsin;

  @NonNull
  public final ImageView categoryRankImage;

  @NonNull
  public final TextView categoryRankNew;

  @NonNull
  public final TextView categoryRankSku;

  @NonNull
  public final TextView categoryRankSubAsin;

  @NonNull
  public final TextView categoryRankTitle;

  @NonNull
  public final TextView categoryRankYesterday;

  @NonNull
  public final ImageView categoryUpOrDown;

  /**
   * Not found by id: bind fills it with the root itself, so container and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout coverTracker;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final LinearLayout newLayout;

  @NonNull
  public final RelativeLayout rankLayout;

  @NonNull
  public final LinearLayout skuContent;

  @NonNull
  public final View split;

  @NonNull
  public final TextView tipTrack;

  @NonNull
  public final ImageView top;

  @NonNull
  public final LinearLayout yesterdayLayout;

  /**
   * Only bind calls this, and only after all 24 looked-up children are non-null; it stores each
   * argument in the field of the same name.
   */
  private LayoutCategoryRankItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionDel, @NonNull LinearLayout actionLayout,
      @NonNull MaterialButton actionRemove, @NonNull MaterialButton actionRestore,
      @NonNull LinearLayout baseInfo, @NonNull View bottomLine, @NonNull TextView categoryChange,
      @NonNull TextView categoryRankFatherAsin, @NonNull ImageView categoryRankImage,
      @NonNull TextView categoryRankNew, @NonNull TextView categoryRankSku,
      @NonNull TextView categoryRankSubAsin, @NonNull TextView categoryRankTitle,
      @NonNull TextView categoryRankYesterday, @NonNull ImageView categoryUpOrDown,
      @NonNull ConstraintLayout container, @NonNull LinearLayout coverTracker,
      @NonNull ConstraintLayout imageLayout, @NonNull LinearLayout newLayout,
      @NonNull RelativeLayout rankLayout, @NonNull LinearLayout skuContent, @NonNull View split,
      @NonNull TextView tipTrack, @NonNull ImageView top, @NonNull LinearLayout yesterdayLayout) {
    this.rootView = rootView;
    this.actionDel = actionDel;
    this.actionLayout = actionLayout;
    this.actionRemove = actionRemove;
    this.actionRestore = actionRestore;
    this.baseInfo = baseInfo;
    this.bottomLine = bottomLine;
    this.categoryChange = categoryChange;
    this.categoryRankFatherAsin = categoryRankFatherAsin;
    this.categoryRankImage = categoryRankImage;
    this.categoryRankNew = categoryRankNew;
    this.categoryRankSku = categoryRankSku;
    this.categoryRankSubAsin = categoryRankSubAsin;
    this.categoryRankTitle = categoryRankTitle;
    this.categoryRankYesterday = categoryRankYesterday;
    this.categoryUpOrDown = categoryUpOrDown;
    this.container = container;
    this.coverTracker = coverTracker;
    this.imageLayout = imageLayout;
    this.newLayout = newLayout;
    this.rankLayout = rankLayout;
    this.skuContent = skuContent;
    this.split = split;
    this.tipTrack = tipTrack;
    this.top = top;
    this.yesterdayLayout = yesterdayLayout;
  }

  /**
   * Returns the ConstraintLayout that bind received, narrowing the ViewBinding return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutCategoryRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryRankItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps the returned root equal
    // to the item layout, which bind needs. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_category_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of layout_category_rank_item. Its descendants are searched by id,
   * and rootView itself is cast to ConstraintLayout.
   */
  @NonNull
  public static LayoutCategoryRankItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups follow the field order, from action_del through yesterday_layout. Only the first
    // missing id is reported. For example, if both split and top are absent, the lookups stop at
    // split with id still set to it, and top is never checked.
    missingId: {
      id = R.id.action_del;
      // Each cast assumes the layout declares that widget type under the id. A different type
      // throws ClassCastException rather than the NullPointerException below.
      ImageView actionDel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionDel == null) {
        break missingId;
      }

      id = R.id.action_layout;
      LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.action_remove;
      MaterialButton actionRemove = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionRemove == null) {
        break missingId;
      }

      id = R.id.action_restore;
      MaterialButton actionRestore = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionRestore == null) {
        break missingId;
      }

      id = R.id.base_info;
      LinearLayout baseInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (baseInfo == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      // No cast here because bottomLine is kept as a plain View.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.category_change;
      TextView categoryChange = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryChange == null) {
        break missingId;
      }

      id = R.id.category_rank_father_asin;
      TextView categoryRankFatherAsin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryRankFatherAsin == null) {
        break missingId;
      }

      id = R.id.category_rank_image;
      ImageView categoryRankImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (categoryRankImage == null) {
        break missingId;
      }

      id = R.id.category_rank_new;
      TextView categoryRankNew = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryRankNew == null) {
        break missingId;
      }

      id = R.id.category_rank_sku;
      TextView categoryRankSku = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryRankSku == null) {
        break missingId;
      }

      id = R.id.category_rank_sub_asin;
      TextView categoryRankSubAsin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryRankSubAsin == null) {
        break missingId;
      }

      id = R.id.category_rank_title;
      TextView categoryRankTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryRankTitle == null) {
        break missingId;
      }

      id = R.id.category_rank_yesterday;
      TextView categoryRankYesterday = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryRankYesterday == null) {
        break missingId;
      }

      id = R.id.category_up_or_down;
      ImageView categoryUpOrDown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (categoryUpOrDown == null) {
        break missingId;
      }

      // Taken from the root, so it needs no null check and leaves id unchanged. If a later lookup
      // fails, the error still names that later view.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.cover_tracker;
      LinearLayout coverTracker = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (coverTracker == null) {
        break missingId;
      }

      id = R.id.image_layout;
      ConstraintLayout imageLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.new_layout;
      LinearLayout newLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (newLayout == null) {
        break missingId;
      }

      id = R.id.rank_layout;
      RelativeLayout rankLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rankLayout == null) {
        break missingId;
      }

      id = R.id.sku_content;
      LinearLayout skuContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (skuContent == null) {
        break missingId;
      }

      id = R.id.split;
      View split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.tip_track;
      TextView tipTrack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipTrack == null) {
        break missingId;
      }

      id = R.id.top;
      ImageView top = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.yesterday_layout;
      LinearLayout yesterdayLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (yesterdayLayout == null) {
        break missingId;
      }

      // The root is cast a second time here for the rootView field. Both casts fail alike if the
      // layout root is not a ConstraintLayout.
      return new LayoutCategoryRankItemBinding((ConstraintLayout) rootView, actionDel, actionLayout,
          actionRemove, actionRestore, baseInfo, bottomLine, categoryChange, categoryRankFatherAsin,
          categoryRankImage, categoryRankNew, categoryRankSku, categoryRankSubAsin,
          categoryRankTitle, categoryRankYesterday, categoryUpOrDown, container, coverTracker,
          imageLayout, newLayout, rankLayout, skuContent, split, tipTrack, top, yesterdayLayout);
    }
    // getResourceName gives the "package:type/entry" form. For example, a missing tip_track yields
    // "Missing required view with ID: com.garrotec.app:id/tip_track".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
