/*
 * Wraps one inflated keyword-search-volume list item and exposes its child views as typed final
 * fields, so callers fill the row without repeated id lookups. The inflate overloads build the
 * view tree from R.layout.layout_keyword_search_volume_item and then hand the root to bind. bind
 * resolves each required child in a fixed order and constructs the binding only when all of them
 * are found. If any is absent it fails at once with the resource name of the first missing id.
 * After construction the binding holds only references and has no other state.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;
import com.garrotec.app.widget.MediumBoldTextView;
import com.garrotec.app.widget.graph.ThumbnailChart;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Immutable holder: an instance exists only once bind has found all 24 child views, so none of the
 * public fields is ever null.
 */
public final class LayoutKeywordSearchVolumeItemBinding implements ViewBinding {
  /**
   * The root returned by getRoot; bind casts the given view to ConstraintLayout, so a layout with
   * a different root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final FlexboxLayout flex;

  @NonNull
  public final LinearLayout llFive;

  @NonNull
  public final LinearLayout llFour;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final ImageView more;

  @NonNull
  public final ThumbnailChart thumbnail;

  @NonNull
  public final AppCompatTextView thumbnailLabel;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvClick;

  @NonNull
  public final TextView tvConversion;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabelFive;

  @NonNull
  public final TextView tvLabelFour;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRankLabel;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearchLabel;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final TextView tvTranslation;

  /**
   * Private so that bind is the only way to build one; it stores the references and does no
   * checking of its own.
   */
  private LayoutKeywordSearchVolumeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout clItem, @NonNull FlexboxLayout flex,
      @NonNull LinearLayout llFive, @NonNull LinearLayout llFour, @NonNull LinearLayout llOne,
      @NonNull LinearLayout llThree, @NonNull LinearLayout llTwo, @NonNull ImageView more,
      @NonNull ThumbnailChart thumbnail, @NonNull AppCompatTextView thumbnailLabel,
      @NonNull TextView tvAction, @NonNull TextView tvClick, @NonNull TextView tvConversion,
      @NonNull TextView tvLabel1, @NonNull TextView tvLabel2, @NonNull TextView tvLabelFive,
      @NonNull TextView tvLabelFour, @NonNull TextView tvRank, @NonNull TextView tvRankLabel,
      @NonNull TextView tvSearch, @NonNull TextView tvSearchLabel,
      @NonNull MediumBoldTextView tvTitle, @NonNull TextView tvTranslation) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clItem = clItem;
    this.flex = flex;
    this.llFive = llFive;
    this.llFour = llFour;
    this.llOne = llOne;
    this.llThree = llThree;
    this.llTwo = llTwo;
    this.more = more;
    this.thumbnail = thumbnail;
    this.thumbnailLabel = thumbnailLabel;
    this.tvAction = tvAction;
    this.tvClick = tvClick;
    this.tvConversion = tvConversion;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabelFive = tvLabelFive;
    this.tvLabelFour = tvLabelFour;
    this.tvRank = tvRank;
    this.tvRankLabel = tvRankLabel;
    this.tvSearch = tvSearch;
    this.tvSearchLabel = tvSearchLabel;
    this.tvTitle = tvTitle;
    this.tvTranslation = tvTranslation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is left detached
   * for the caller to add.
   */
  @NonNull
  public static LayoutKeywordSearchVolumeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must not be null, because parent.addView is then called
   * on it directly.
   */
  @NonNull
  public static LayoutKeywordSearchVolumeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent's
    // type without adding the view yet. Attaching is done separately below, so the returned root
    // stays the item view itself rather than the parent.
    View root = inflater.inflate(R.layout.layout_keyword_search_volume_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child view is reported even when the row has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, for example by a list adapter, as long as its tree
   * carries all the required ids.
   */
  @NonNull
  public static LayoutKeywordSearchVolumeItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup breaks out it still holds the id that was not
    // found.
    int id;
    // Labelled block used as an early exit: each null check breaks to the error path below instead
    // of nesting 24 if statements. Lookups run in field order, so only the first missing id is
    // reported.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cl_item;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.flex;
      FlexboxLayout flex = ViewBindings.findChildViewById(rootView, id);
      if (flex == null) {
        break missingId;
      }

      id = R.id.ll_five;
      LinearLayout llFive = ViewBindings.findChildViewById(rootView, id);
      if (llFive == null) {
        break missingId;
      }

      id = R.id.ll_four;
      LinearLayout llFour = ViewBindings.findChildViewById(rootView, id);
      if (llFour == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.thumbnail;
      ThumbnailChart thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.thumbnail_label;
      AppCompatTextView thumbnailLabel = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailLabel == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_click;
      TextView tvClick = ViewBindings.findChildViewById(rootView, id);
      if (tvClick == null) {
        break missingId;
      }

      id = R.id.tv_conversion;
      TextView tvConversion = ViewBindings.findChildViewById(rootView, id);
      if (tvConversion == null) {
        break missingId;
      }

      id = R.id.tv_label1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_label2;
      TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_label_five;
      TextView tvLabelFive = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFive == null) {
        break missingId;
      }

      id = R.id.tv_label_four;
      TextView tvLabelFour = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFour == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_rank_label;
      TextView tvRankLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRankLabel == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_label;
      TextView tvSearchLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_translation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the root is cast here rather than
      // looked up because it is the container being searched.
      return new LayoutKeywordSearchVolumeItemBinding((ConstraintLayout) rootView, barrier,
          clItem, flex, llFive, llFour, llOne, llThree, llTwo, more, thumbnail, thumbnailLabel,
          tvAction, tvClick, tvConversion, tvLabel1, tvLabel2, tvLabelFive, tvLabelFour, tvRank,
          tvRankLabel, tvSearch, tvSearchLabel, tvTitle, tvTranslation);
    }
    // Turns the numeric id into its readable resource name. Example: if tv_click is absent, the
    // checks for barrier through tv_action pass, id still equals R.id.tv_click, and the exception
    // text ends with a name of the form package:id/tv_click.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
