/*
 * Gives typed access to the views of the layout_item_cpa layout, rooted at a ConstraintLayout,
 * through sixteen child references: a Barrier, an image, a RatingBar, three plain View lines and
 * ten text views. Both inflate overloads end in bind, and bind can also be used on a root inflated
 * elsewhere. bind does the lookups in a fixed order and stops at the first absent id with a
 * NullPointerException that names it. It casts the root only after all sixteen lookups succeed.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotec.app.R;

/**
 * Each field is the view found under the id made of the same words in snake case; for example,
 * categoryRank is found under category_rank.
 */
public final class LayoutItemCpaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind requires this like any other child. Without a barrier_rate id under the root, binding
   * fails before any other lookup runs.
   */
  @NonNull
  public final Barrier barrierRate;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView categoryRank;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView keyword;

  @NonNull
  public final TextView keywordRank;

  @NonNull
  public final TextView keywordTitle;

  /**
   * Typed as plain View, so a widget of any class under the line id is accepted, and only its
   * absence fails bind; line2 and line3 work the same way.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameThree;

  @NonNull
  public final TextView nameTwo;

  @NonNull
  public final TextView price;

  @NonNull
  public final RatingBar rate;

  private LayoutItemCpaBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierRate,
      @NonNull TextView category, @NonNull TextView categoryRank, @NonNull TextView categoryTitle,
      @NonNull ImageView img, @NonNull TextView keyword, @NonNull TextView keywordRank,
      @NonNull TextView keywordTitle, @NonNull View line, @NonNull View line2, @NonNull View line3,
      @NonNull TextView name, @NonNull TextView nameThree, @NonNull TextView nameTwo,
      @NonNull TextView price, @NonNull RatingBar rate) {
    this.rootView = rootView;
    this.barrierRate = barrierRate;
    this.category = category;
    this.categoryRank = categoryRank;
    this.categoryTitle = categoryTitle;
    this.img = img;
    this.keyword = keyword;
    this.keywordRank = keywordRank;
    this.keywordTitle = keywordTitle;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.name = name;
    this.nameThree = nameThree;
    this.nameTwo = nameTwo;
    this.price = price;
    this.rate = rate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCpaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach; the caller must add the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCpaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only lets the inflater build layout params for the root. Attaching
    // stays false so the layout's own root is returned, and a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_item_cpa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCpaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barrier_rate;
      // The result takes the variable's type, so a view under barrier_rate that is not a Barrier
      // throws ClassCastException here, while a missing one only leaves the block.
      Barrier barrierRate = ViewBindings.findChildViewById(rootView, id);
      if (barrierRate == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.category_rank;
      TextView categoryRank = ViewBindings.findChildViewById(rootView, id);
      if (categoryRank == null) {
        break missingId;
      }

      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.keyword;
      TextView keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.keyword_rank;
      TextView keywordRank = ViewBindings.findChildViewById(rootView, id);
      if (keywordRank == null) {
        break missingId;
      }

      id = R.id.keyword_title;
      TextView keywordTitle = ViewBindings.findChildViewById(rootView, id);
      if (keywordTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_three;
      TextView nameThree = ViewBindings.findChildViewById(rootView, id);
      if (nameThree == null) {
        break missingId;
      }

      id = R.id.name_two;
      TextView nameTwo = ViewBindings.findChildViewById(rootView, id);
      if (nameTwo == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.rate;
      RatingBar rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all sixteen lookups succeed, and it throws
      // ClassCastException if the root is of another class.
      return new LayoutItemCpaBinding((ConstraintLayout) rootView, barrierRate, category,
          categoryRank, categoryTitle, img, keyword, keywordRank, keywordTitle, line, line2, line3,
          name, nameThree, nameTwo, price, rate);
    }
    // Example: if only rate is missing, fifteen lookups pass, the break leaves id at rate's id,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
