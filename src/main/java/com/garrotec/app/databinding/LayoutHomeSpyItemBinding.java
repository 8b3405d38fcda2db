/*
 * Binds the eight required child views of the layout_home_spy_item layout, whose root is a
 * ConstraintLayout. inflate creates the layout and passes its root to bind. bind checks the
 * children in a fixed order, from category_rank to topimg, and the first one not found stops the
 * search and becomes the message of a NullPointerException. Only when every child is present is a
 * binding built, so no field is ever null.
 */
package com.garrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutHomeSpyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryRank;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView newTrend;

  @NonNull
  public final TextView newTrendTitle;

  @NonNull
  public final TextView price;

  /**
   * Typed as plain View, so bind takes it without a cast and any widget type with this id is
   * accepted.
   */
  @NonNull
  public final View splitLine;

  @NonNull
  public final ImageView topimg;

  private LayoutHomeSpyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryRank, @NonNull ImageView img, @NonNull TextView name,
      @NonNull TextView newTrend, @NonNull TextView newTrendTitle, @NonNull TextView price,
      @NonNull View splitLine, @NonNull ImageView topimg) {
    this.rootView = rootView;
    this.categoryRank = categoryRank;
    this.img = img;
    this.name = name;
    this.newTrend = newTrend;
    this.newTrendTitle = newTrendTitle;
    this.price = price;
    this.splitLine = splitLine;
    this.topimg = topimg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeSpyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeSpyItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; with attachToParent true the root
    // is added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_home_spy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeSpyItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a jump target: any break skips the constructor and falls through to
    // the throw below, with id still holding the value assigned just before the failed lookup, for
    // example R.id.price when price is absent.
    missingId: {
      id = R.id.category_rank;
      TextView categoryRank = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryRank == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.new_trend;
      TextView newTrend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newTrend == null) {
        break missingId;
      }

      id = R.id.new_trend_title;
      TextView newTrendTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newTrendTitle == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.topimg;
      ImageView topimg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topimg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups succeed, so a root of
      // another type throws ClassCastException rather than the missing-id error.
      return new LayoutHomeSpyItemBinding((ConstraintLayout) rootView, categoryRank, img, name,
          newTrend, newTrendTitle, price, splitLine, topimg);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message
    // identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
